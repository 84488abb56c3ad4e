/*
 * Tests of the title menu through touches at design points: the six items slide in and ignore
 * touches until placed, labels follow the device language, the options page cycles difficulty and
 * toggles sound and music, credit and back return, exit releases the music and calls System.exit,
 * and pause holds the game until a touch. The menu items sit 40 units apart from y 148 (options at
 * 228, credit at 308, exit at 348).
 */
package com.QuameDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

public class MenuTest extends GameTestBase
{
	@DoNotInstrument
	@SuppressWarnings("removal")
	static class NoExit extends SecurityManager
	{
		@Override
		public void checkExit(int status)
		{
			throw new SecurityException("exit " + status);
		}
		@Override
		public void checkPermission(Permission perm)
		{
		}
	}

	@Test
	public void TouchBringsTheSixItemsWhichTakeNoTouchWhileSliding()
	{
		ToTitle();
		assertTrue(m_Texts.contains("Touch Screen"));
		Touch(400, 240);
		// The first touch starts the items sliding with menu order 1; a touch on the options spot
		// while they slide leaves the order at 1.
		assertEquals(1, GameMain.GetInstance().m_iMenuOrder);
		Touch(400, 228);
		assertEquals(1, GameMain.GetInstance().m_iMenuOrder);
		ItemsInPlace();
		// STATE_OTHER on the default test device, against STATE_KOREA with the Korean qualifier
		// below.
		assertEquals(GameMain.STATE_OTHER, GameMain.GetInstance().m_iSTATE);
		assertTrue(m_Texts.containsAll(java.util.List.of("ARCADE MODE START", "VS MODE START", "OPTION", "PRACTICE", "CREDIT", "EXIT")));
		Touch(400, 228);
		assertEquals(2, GameMain.GetInstance().m_iMenuOrder);
	}

	@Test
	@Config(qualifiers = "+ko")
	public void KoreanDeviceGetsKoreanLabels()
	{
		ToMenu();
		assertEquals(GameMain.STATE_KOREA, GameMain.GetInstance().m_iSTATE);
		assertTrue(m_Texts.contains("아케이드모드"));
	}

	void ToOptions()
	{
		ToMenu();
		Touch(400, 228);
		ItemsInPlace();
	}

	@Test
	public void DifficultyCyclesAndBackReturns()
	{
		ToOptions();
		// Set to easy, so the first touch gives NORMAL and the fourth wraps back to EASY.
		GameMain.GetInstance().m_iDifficult = GameMain._DIFFICULT_EASY;
		String[] szNames = { "NORMAL", "HARD", "VERYHARD", "EASY" };
		int[] iValues = { GameMain._DIFFICULT_NORMAL, GameMain._DIFFICULT_HARD, GameMain._DIFFICULT_VERYHARD, GameMain._DIFFICULT_EASY };
		for(int i = 0; i < 4; i++)
		{
			Touch(400, 148);
			assertEquals(iValues[i], GameMain.GetInstance().m_iDifficult);
			assertTrue(m_Texts.contains("DIFFICULTY  " + szNames[i]));
		}
		// The item at 348 returns the menu order to 1.
		Touch(400, 348);
		assertEquals(1, GameMain.GetInstance().m_iMenuOrder);
	}

	@Test
	public void SoundAndBgmToggleOff()
	{
		ToOptions();
		// Touches at 188 and 228 switch BGM and sound off; a sound and a track are then requested
		// while off, before both are switched on again.
		Touch(400, 188);
		Touch(400, 228);
		assertTrue(m_Texts.contains("BGM  OFF"));
		assertTrue(m_Texts.contains("SOUND  OFF"));
		SoundManager.getInstance().PlaySound("GO");
		MusicPlayer.getInstance().BgmPlay(R.raw.select);
		Touch(400, 188);
		Touch(400, 228);
		assertTrue(m_Texts.contains("SOUND  ON"));
		// m_iNowBGM is the menu music, not the select track asked for while music was off.
		assertEquals(R.raw.bgm, MusicPlayer.getInstance().m_iNowBGM);
		// The pool is a private field, read by reflection; the GO sound shows no play from the
		// call made while sound was off, and one after sound is on.
		SoundPool pool = ReflectionHelpers.getField(SoundManager.getInstance(), "_SoundPool");
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.go));
		SoundManager.getInstance().PlaySound("GO");
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.go));
	}

	@Test
	public void CreditShowsItsLinesAndBackReturns()
	{
		ToMenu();
		Touch(400, 308);
		ItemsInPlace();
		assertEquals(4, GameMain.GetInstance().m_iMenuOrder);
		assertTrue(m_Texts.containsAll(java.util.List.of("STARLIGHT CREW", "TEAM LEADER", "MAIN PROGRAM", "BACK")));
		Touch(400, 348);
		assertEquals(1, GameMain.GetInstance().m_iMenuOrder);
	}

	@Test
	@SuppressWarnings("removal")
	public void ExitReleasesSoundAndEnds()
	{
		ToMenu();
		MediaPlayer mp = MusicPlayer.getInstance().mp;
		// The old security manager is put back in finally, whatever the touch does.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new NoExit());
		try
		{
			Touch(400, 348);
			// Reaching this line means no exit was tried.
			fail("no exit");
		}
		catch(SecurityException e)
		{
			assertEquals("exit 0", e.getMessage());
		}
		finally
		{
			System.setSecurityManager(old);
		}
		// After exit the old player is in END; with invalid-state handling set to EMULATE, BgmPlay
		// must still give a player that is playing.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
		shadowOf(mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		MusicPlayer.getInstance().BgmPlay(R.raw.select);
		assertTrue(MusicPlayer.getInstance().mp.isPlaying());
	}

	@Test
	public void PauseHoldsTheScreenUntilATouch()
	{
		ToStartBoard(268);
		User user = GameMain.GetInstance().m_pUser;
		Press(250, 390);
		Frames(10);
		Release(250, 390);
		// Pausing the activity sets the game's pause flag; twenty frames later the user's position
		// and motion are unchanged and the pause text is drawn.
		m_Controller.pause();
		float fX = user.m_fX;
		int iMotion = user._PlayerAni.GetNow_Motion();
		Frames(20);
		assertTrue(GameMain.GetInstance().m_bPause);
		assertEquals(fX, user.m_fX, 0);
		assertEquals(iMotion, user._PlayerAni.GetNow_Motion());
		assertTrue(m_Texts.containsAll(java.util.List.of("GAME PAUSE", "TOUCH TO CONTINUE GAME")));
		Touch(400, 240);
		assertFalse(GameMain.GetInstance().m_bPause);
		// The touch that ends the pause lets the animation run again without moving the user.
		assertTrue(FramesUntil(() -> user._PlayerAni.GetNow_Motion() != iMotion, 20));
		assertEquals(fX, user.m_fX, 0);
	}
}
