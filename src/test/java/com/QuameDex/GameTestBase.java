/*
 * Base for the game tests: before each test it resets the statics that outlive the last test,
 * builds GameActivity, takes its GameView and gives it an 800x480 bitmap canvas that records every
 * drawText string. Frame lets the main looper run for one frame time, then draws the view into
 * that canvas; each draw runs one game step. Press, Release and Touch send MotionEvents through
 * Define's design-to-screen mapping, and the To helpers chain them from the title into the menus.
 */
package com.QuameDex;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// GameActivity run frame by frame through its GameView; touches in the 800x480 design space, scaled to the screen
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", instrumentedPackages = "com.QuameDex")
public abstract class GameTestBase
{
	ActivityController<GameActivity> m_Controller;
	GameActivity m_Activity;
	GameView m_View;
	Canvas m_Canvas;
	List<String> m_Texts = new ArrayList<>();
	Bitmap m_Bitmap;

	// the game's statics outlive a test, so its clock goes on from where the last test left it
	static long s_lClock;

	@After
	public void KeepClock()
	{
		// A new test's looper clock starts over, so SetUpGame idles forward by this much before
		// the game runs again.
		s_lClock = SystemClock.uptimeMillis();
	}

	@Before
	public void SetUpGame()
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(s_lClock));
		// Every MediaPlayer source reports one hour of length and no preparation delay, so music
		// can prepare and play in the test.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		// State 0 with loading order 0 makes the first frames load again; the seeded Random makes
		// each test's random picks repeat, and the mouse array is reset for two pointers.
		GameMain.m_iGameState = 0;
		GameMain.GetInstance().m_iLoadingOrder = 0;
		GameMain.GetInstance().m_bPause = false;
		MusicPlayer.getInstance().m_iNowBGM = -1;
		GameTimer.GetInstance().InitFrame(50);
		GameValue.GetInstance().m_Random = new java.util.Random(1);
		GameValue.GetInstance().m_bMouseDown = new boolean[2];
		KeyCommand.GetInstance().InitCommand();
		m_Controller = Robolectric.buildActivity(GameActivity.class).setup();
		m_Activity = m_Controller.get();
		// The GameView is the first child of the activity's content view.
		m_View = (GameView)((android.view.ViewGroup)m_Activity.findViewById(android.R.id.content)).getChildAt(0);
		m_Bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		// drawText is overridden so tests can check which strings the last frame drew; Frame
		// clears the list before each draw.
		m_Canvas = new Canvas(m_Bitmap)
		{
			@Override
			public void drawText(String text, float x, float y, Paint paint)
			{
				m_Texts.add(text);
				super.drawText(text, x, y, paint);
			}
		};
	}

	void Frame()
	{
		// Idling one frame time lets posted work, such as the view's delayed invalidate, run
		// before the direct draw below.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameTimer.GetInstance().GetFrameTime()));
		m_Bitmap.eraseColor(Color.BLACK);
		m_Texts.clear();
		m_View.draw(m_Canvas);
	}

	void Frames(int iCount)
	{
		for(int i = 0; i < iCount; i++)
			Frame();
	}

	// frames until the check holds, at most iMax
	boolean FramesUntil(java.util.function.BooleanSupplier check, int iMax)
	{
		for(int i = 0; i < iMax && !check.getAsBoolean(); i++)
			Frame();
		// Checked once more after the loop, so a check that the last frame made true still passes;
		// an iMax of 0 only checks.
		return check.getAsBoolean();
	}

	void Send(int iAction, float fX, float fY)
	{
		long lNow = SystemClock.uptimeMillis();
		// Down time and event time are both now; the point is mapped from design units to screen
		// pixels, so the same numbers hit the same spot on any screen size.
		MotionEvent event = MotionEvent.obtain(lNow, lNow, iAction, Define.GetInstance().GetScreenPosX(fX), Define.GetInstance().GetScreenPosY(fY), 0);
		m_View.dispatchTouchEvent(event);
		event.recycle();
	}

	// two pointers at once: pointer 1 goes down or up while pointer 0 is held
	void SendTwo(int iAction, float fX0, float fY0, float fX1, float fY1)
	{
		MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		props[0].id = 0;
		props[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		coords[0].x = Define.GetInstance().GetScreenPosX(fX0);
		coords[0].y = Define.GetInstance().GetScreenPosY(fY0);
		coords[1].x = Define.GetInstance().GetScreenPosX(fX1);
		coords[1].y = Define.GetInstance().GetScreenPosY(fY1);
		long lNow = SystemClock.uptimeMillis();
		// Pointer index 1 is shifted into the action's index bits, making the second pointer the
		// one going down or up; both pointers carry their coordinates.
		MotionEvent event = MotionEvent.obtain(lNow, lNow, iAction | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		m_View.dispatchTouchEvent(event);
		event.recycle();
	}

	void Press(float fX, float fY)
	{
		Send(MotionEvent.ACTION_DOWN, fX, fY);
	}

	void Release(float fX, float fY)
	{
		Send(MotionEvent.ACTION_UP, fX, fY);
		// The frame after the up lets the game see the release before the next input.
		Frame();
	}

	void Touch(float fX, float fY)
	{
		Press(fX, fY);
		// One frame between down and up, so the game sees the press held for a frame.
		Frame();
		Release(fX, fY);
	}

	void ToTitle()
	{
		// Waits up to 2000 frames for state 2 and does not fail if it never comes; callers check
		// the result themselves.
		FramesUntil(() -> GameMain.m_iGameState == 2, 2000);
	}

	// the title's menu, its items in place
	void ToMenu()
	{
		ToTitle();
		Touch(400, 240);
		ItemsInPlace();
	}

	// menu item, then Sakura (3), then GAME START
	void ToStartBoard(float fMenuY)
	{
		ToStartBoard(fMenuY, 355, 293);
	}

	// menu item, then the character at that point, then GAME START
	void ToStartBoard(float fMenuY, float fCharacterX, float fCharacterY)
	{
		// Set before the menu, so every test using the start board begins on easy.
		GameMain.GetInstance().m_iDifficult = GameMain._DIFFICULT_EASY;
		ToMenu();
		Touch(400, fMenuY);
		Touch(fCharacterX, fCharacterY);
		Touch(400, 455);
	}

	void ItemsInPlace()
	{
		// Up to 300 frames until each of the six m_fTitleX values is exactly 400.
		FramesUntil(() -> java.util.stream.IntStream.range(0, 6).allMatch(i -> GameMain.GetInstance().m_fTitleX[i] == 400), 300);
	}
}
