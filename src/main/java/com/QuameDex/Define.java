/*
 * Keeps one shared instance holding the screen size and the scale factors that map an 800x480
 * layout onto it. It also offers helpers for logging, drawing text onto a shared canvas and
 * testing whether two rectangles overlap. SetScreen needs GameView.mContext to be set first.
 * GetScreenPosX and GetScreenPosY return zero until SetScreen runs, and PutText needs canvas
 * assigned before it is called.
 */
package com.QuameDex;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class Define {
	private static Define m_Instance = new Define();
	static public Define GetInstance() {
		return m_Instance;
	}
	Canvas canvas = null;
	private static final String DEBUG_TAG = "MyLog";
	float Screen_X, Screen_Y, m_Width, m_Height;
	
	void DebugLog(String str) {
		Log.v(DEBUG_TAG, str);
	}
	
	
	void SetScreen() 
	{
		Display display = ((WindowManager)GameView.mContext.getSystemService( 
			    Context.WINDOW_SERVICE)) 
			      .getDefaultDisplay(); 

		GetInstance().Screen_X = display.getWidth();
		GetInstance().Screen_Y = display.getHeight();
		// A 1600-pixel-wide screen gives m_Width 2.0, so GetScreenPosX(100) returns 200.
		m_Width = Screen_X / 800.0f;
		m_Height = Screen_Y / 480.0f;
	}
	
	float GetScreenX() { return Screen_X; }
	float GetScreenY() { return Screen_Y; }
	
	float GetWidth() { return m_Width; }
	float GetHeight() { return m_Height; }
	
	float GetScreenPosX(float pPosX) {
		return GetWidth() * pPosX;
	}
	
	float GetScreenPosY(float pPosY) {
		return GetHeight() * pPosY;
	}
	
	
	void PutText(int x, int y, String s, int iSize, int color, boolean bCenter)
	{
		// Centering estimates each character as half the font size wide. For "HELLO" at size 20
		// this gives (5*20/2)/2 = 25, so the text starts 25 pixels left of x and 10 pixels above
		// y.
		int ilength = (s.length() * iSize / 2) / 2;
		int ilengthy = iSize / 2;
		
		GameValue.GetInstance().paint.setColor(color);
		GameValue.GetInstance().paint.setTextSize(iSize);
		if(bCenter)
			canvas.drawText(s, x - ilength, y- ilengthy, GameValue.GetInstance().paint);
		else
			canvas.drawText(s, x, y, GameValue.GetInstance().paint);
	}
	
	boolean HITCHECK(float x11, float y11, float x12, float y12, float x21, float y21, float x22, float y22)
	{
		boolean bCrash = false;
		// The comparisons are strict, so rectangles that only share an edge do not count. For x
		// spans 0..10 and 10..20, the test 10 < 10 fails.
		if( x11 < x22 && 
		      x21 < x12 && 
		      y11 < y22 && 
		      y21 < y12   ) {
			bCrash = true;
		}
		
		return bCrash;
	}
	
	
}
