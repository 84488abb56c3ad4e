/*
 * A View that runs the game by drawing: each onDraw runs one game step, hands the canvas to
 * Define, draws the game and asks for the next draw after the timer's frame time. Touches go to
 * GameValue as the held or released state of up to two pointers.
 */
package com.QuameDex;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class GameView extends View
{
	static Context mContext;

	public GameView(Context context)
	{
		super(context);
		mContext = context;
		Define.GetInstance().SetScreen();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		GameMain.GetInstance().GameProc();
		Define.GetInstance().canvas = canvas;
		GameMain.GetInstance().GameDraw();
		postInvalidateDelayed(GameTimer.GetInstance().GetFrameTime());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int iAction = event.getActionMasked();
		for(int i = 0; i < event.getPointerCount(); i++)
		{
			int iPointer = event.getPointerId(i);
			// Only pointer ids 0 and 1 are passed on, so a third finger is ignored.
			if(iPointer > 1)
				continue;
			// A pointer counts as up on a cancel, or when it is the pointer lifting in an UP or
			// POINTER_UP event; every other pointer in the event is reported as held.
			boolean bUp = iAction == MotionEvent.ACTION_CANCEL || (iAction == MotionEvent.ACTION_UP || iAction == MotionEvent.ACTION_POINTER_UP) && i == event.getActionIndex();
			GameValue.GetInstance().SetMouse(iPointer, event.getX(i), event.getY(i), !bUp);
		}
		return true;
	}
}
