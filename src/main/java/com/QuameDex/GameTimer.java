/*
 * Singleton timer: InitLoadingDelay stamps a start time that CheckLoadingDelay compares against
 * 100 ms, and the frame rate sets per-frame milliseconds.
 */
package com.QuameDex;

public class GameTimer
{
	static final int LOADING_DELAY = 100;
	private static GameTimer m_Instance = new GameTimer();
	public static GameTimer GetInstance()
	{
		return m_Instance;
	}
	long m_lLoadingTime;
	int m_iFrame = 50;

	void InitLoadingDelay()
	{
		m_lLoadingTime = System.currentTimeMillis();
	}
	boolean CheckLoadingDelay()
	{
		return System.currentTimeMillis() - m_lLoadingTime >= LOADING_DELAY;
	}
	// frames a second
	void InitFrame(int iFrame)
	{
		m_iFrame = iFrame;
	}
	long GetFrameTime()
	{
		// Integer division truncates: 60 fps gives 16 ms.
		return 1000 / m_iFrame;
	}
}
