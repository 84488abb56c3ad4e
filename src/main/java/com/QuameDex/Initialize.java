/*
 * Runs the game's loading one step per call, chosen by GameMain's loading order: sound, key
 * commands, GameMain itself, then the title animation and sprite of one character. Once the order
 * passes 4, it switches to the logo state with logo order 1 and alpha 0.
 */
package com.QuameDex;

public class Initialize
{
	private static Initialize m_Instance = new Initialize();
	public static Initialize GetInstance()
	{
		return m_Instance;
	}
	/**
	 * Picked once, when the singleton is built, so the animation and the sprite come from the same
	 * character; both arrays below must hold that many entries, in the same order.
	 */
	int m_iRandomCharacter = GameValue.GetInstance().GetRandom(User._CHARACTER_MAX);

	// one loading step a call
	void Init()
	{
		int iAni[] = { R.raw.ryu_ani, R.raw.ken_ani, R.raw.chunli_ani, R.raw.sakura_ani, R.raw.morrigan_ani, R.raw.leilei_ani, R.raw.felicia_ani, R.raw.tabasa_ani, R.raw.zangief_ani, R.raw.ibuki_ani, R.raw.akuma_ani, R.raw.dan_ani };
		int iSpr[] = { R.raw.ryu_spr, R.raw.ken_spr, R.raw.chunli_spr, R.raw.sakura_spr, R.raw.morrigan_spr, R.raw.leilei_spr, R.raw.felicia_spr, R.raw.tabasa_spr, R.raw.zangief_spr, R.raw.ibuki_spr, R.raw.akuma_spr, R.raw.dan_spr };

		switch(GameMain.GetInstance().m_iLoadingOrder)
		{
		case 0: SoundManager.getInstance().InitSound(); break;
		case 1: KeyCommand.GetInstance().InitKeyCommand(); break;
		case 2: GameMain.GetInstance().InitGameMain(); break;
		case 3: Rsc.GetInstance().m_pTitleAni.AniLoad(iAni[m_iRandomCharacter]); break;
		case 4: Rsc.GetInstance().m_pTitleSpr.Load(iSpr[m_iRandomCharacter]); break;
		}
		// Runs after every step, including orders past 4; StartTest sees the order at 5 once the
		// logo state begins, so the check below fires right after step 4.
		GameMain.GetInstance().AddLoading();

		if(GameMain.GetInstance().m_iLoadingOrder > 4)
		{
			GameMain.GetInstance().SetGameState("STATE_LOGO");
			GameMain.GetInstance().m_iLogoOrder = 1;
			GameMain.GetInstance().m_iLogoAlpha = 0;
		}
	}
}
