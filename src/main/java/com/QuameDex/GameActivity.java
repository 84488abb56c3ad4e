/*
 * Picks GameMain's language state from the device's first locale, shows a GameView, and on pause
 * marks the game paused.
 */
package com.QuameDex;

import android.app.Activity;
import android.os.Bundle;

public class GameActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if(getResources().getConfiguration().getLocales().get(0).getLanguage().equals("ko"))
			GameMain.GetInstance().m_iSTATE = GameMain.STATE_KOREA;
		else
			GameMain.GetInstance().m_iSTATE = GameMain.STATE_OTHER;
		setContentView(new GameView(this));
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		GameMain.GetInstance().m_bPause = true;
		// Clears pending release flags for both pointers so no stale tap fires after resuming.
		GameValue.GetInstance().SetMouseButtonUp(0, false);
		GameValue.GetInstance().SetMouseButtonUp(1, false);
	}
}
