/*
 * Start-up from a fresh load: the first frame does loading step 0, five steps lead to the logo
 * state, the logo reaches order 2 and then the title, where the menu music is playing.
 */
package com.QuameDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTestBase
{
	@Test
	public void LoadingLogoThenTitleWithMusic()
	{
		assertEquals(0, GameMain.m_iGameState);
		Frame();
		assertEquals(1, GameMain.GetInstance().m_iLoadingOrder);
		assertTrue(FramesUntil(() -> GameMain.m_iGameState == 1, 100));
		assertEquals(5, GameMain.GetInstance().m_iLoadingOrder);
		assertTrue(FramesUntil(() -> GameMain.GetInstance().m_iLogoOrder == 2, 200));
		assertTrue(FramesUntil(() -> GameMain.m_iGameState == 2, 400));
		assertEquals(R.raw.bgm, MusicPlayer.getInstance().m_iNowBGM);
		assertTrue(MusicPlayer.getInstance().mp.isPlaying());
	}
}
