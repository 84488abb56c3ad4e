/*
 * Singleton holding shared paint, tint filters, a random source and touch state for pointers 0 and
 * 1; releases latch until SetMouseButtonUp clears them.
 */
package com.QuameDex;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.Random;

public class GameValue
{
	private static GameValue m_Instance = new GameValue();
	public static GameValue GetInstance()
	{
		return m_Instance;
	}
	Paint paint = new Paint();
	/**
	 * SRC_ATOP tints only the drawn pixels of a bitmap, keeping its transparency.
	 */
	ColorFilter DarkGrayFilter = new PorterDuffColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_ATOP);
	ColorFilter WhiteFilter = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
	ColorFilter RedFilter = new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);

	Random m_Random = new Random();
	boolean[] m_bMouseDown = new boolean[2];
	boolean[] m_bMouseUp = new boolean[2];
	float[] m_fMouseX = new float[2];
	float[] m_fMouseY = new float[2];

	int GetRandom(int iMax)
	{
		// Returns 0 to iMax-1; iMax must be positive or nextInt throws.
		return m_Random.nextInt(iMax);
	}
	boolean GetProbabilty(double dChance)
	{
		// Chance 0.25 succeeds about a quarter of the time; 1 or more always does.
		return m_Random.nextDouble() < dChance;
	}
	// pointer index 0 or 1, position in screen pixels
	void SetMouse(int index, float fX, float fY, boolean bDown)
	{
		m_fMouseX[index] = fX;
		m_fMouseY[index] = fY;
		// A release is latched only on a down-to-up change, so repeated up events don't set it.
		if(m_bMouseDown[index] && !bDown)
			m_bMouseUp[index] = true;
		m_bMouseDown[index] = bDown;
	}
	boolean GetMouseButtonDown(int index)
	{
		return m_bMouseDown[index];
	}
	boolean GetMouseButtonUp(int index)
	{
		return m_bMouseUp[index];
	}
	void SetMouseButtonUp(int index, boolean bUp)
	{
		m_bMouseUp[index] = bUp;
	}
	float GetMouseX(int index)
	{
		return m_fMouseX[index];
	}
	float GetMouseY(int index)
	{
		return m_fMouseY[index];
	}
}
