/*
 * Robolectric tests of arcade mode, driven through GameTestBase's frames and touches: the start
 * from the menu, walking and jumping on the pad, hits that raise score and combo, a wave that
 * holds the scroll, enemy and boss blows, stage changes, the ending and game over. Most tests
 * clear the round's enemies and add their own beside the player, so hits don't wait on the enemy's
 * approach.
 */
package com.QuameDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class ArcadeTest extends GameTestBase
{
	GameMain m_Game = GameMain.GetInstance();
	BackGround m_Back = BackGround.GetInstance();
	EnemyManager m_Enemies = EnemyManager.GetInstance();

	// ARCADE, Ryu, GAME START
	void ToArcade()
	{
		ToMenu();
		Touch(400, 148);
		Touch(357, 207);
		Touch(400, 455);
	}

	// A until an enemy loses HP
	boolean Punch(Enemy enemy)
	{
		int iHP = enemy.m_iHP;
		// At most 30 tries, stopping at the first one that lowers the enemy's HP.
		for(int i = 0; i < 30 && enemy.m_iHP == iHP; i++)
		{
			// Waits up to 200 frames for the user to stop moving and end any attack, then one more
			// frame, before the press.
			FramesUntil(() -> !m_Game.m_pUser.m_bMoveFlag && !m_Game.m_pUser.m_bAttackFlag, 200);
			Frame();
			m_Game.m_pUser.SetDir(User._Dir_Right);
			// Re-placed on every try, so the press lands with the enemy 20 units to the right
			// wherever the last blow left it.
			enemy.m_fX = m_Game.m_pUser.m_fX + 20;
			Touch(636, 390);
			Frames(12);
		}
		return enemy.m_iHP < iHP;
	}

	Enemy AddEnemy(int iType, float fX, int iHP)
	{
		// The new enemy is the list's last entry, so it is read back from there; Y 310 is the
		// ground height ThreeHitsChainIntoTheComboSkill expects it to fall back to.
		m_Enemies.AddEnemy(iType, fX, 310, true, iHP, 1);
		return m_Enemies._EnemyList.get(m_Enemies._EnemyList.size() - 1);
	}

	@Test
	public void ArcadeStartsStageZeroAndThePadPlays()
	{
		ToArcade();
		assertEquals(4, GameMain.m_iGameState);
		assertEquals(0, m_Back.m_iStage);
		assertEquals(1, m_Game.m_iFadeFlag);
		Frame();
		assertEquals(1, m_Game.m_iRoundFlag);
		assertTrue(m_Game.m_iRoundViewFlag > 0);
		assertTrue(m_Enemies.IsEnemy());
		Press(250, 390);
		// Holding right at (250, 390) must make the background scroll, seen as a negative scroll
		// X, within 1000 frames.
		assertTrue(FramesUntil(() -> m_Back.m_fScrollX < 0, 1000));
		Release(250, 390);
		FramesUntil(() -> !m_Game.m_pUser.m_bMoveFlag, 200);
		Touch(723, 390);
		assertTrue(m_Game.m_pUser.m_bJumpFlag);
		FramesUntil(() -> !m_Game.m_pUser.m_bJumpFlag, 200);
		// Clears the round's enemies, so only the one added next can take the punch.
		m_Enemies.Release();
		Enemy enemy = AddEnemy(1, 0, 1000);
		int iScore = m_Game.m_iGameScore;
		assertTrue(Punch(enemy));
		assertTrue(m_Game.m_iComboCount > 0);
		assertTrue(m_Game.m_iGameScore > iScore);
	}

	// on a 1200x720 screen, which scales the design space by 1.5, the knocked enemy and the sparks stop at the ground
	@Test
	@Config(qualifiers = "w1200dp-h720dp-land-mdpi")
	public void ThreeHitsChainIntoTheComboSkill()
	{
		ToArcade();
		m_Enemies.Release();
		Enemy enemy = AddEnemy(1, 0, 1000);
		m_Game.m_pUser.m_iLifeTime = 10000;
		for(int i = 0; i < 3; i++)
			assertTrue(Punch(enemy));
		// Three landed punches leave Player's attack count at 3, and the next A press starts
		// _ATTACK_SKILL2_2 instead of a plain punch.
		assertEquals(3, Player.getInstance().m_iAttackCount);
		FramesUntil(() -> !m_Game.m_pUser.m_bAttackFlag, 200);
		Frame();
		Touch(636, 390);
		assertEquals(User._ATTACK_SKILL2_2, m_Game.m_pUser.m_cAttackType);
		FramesAtTheGround(enemy, 100);
		assertEquals(310, m_fEnemyY, 0);
		assertTrue(m_fSparkY > 300 && m_fSparkY < 330);
	}

	@Test
	public void AWaveHoldsTheScrollUntilItIsDownThenGo()
	{
		ToArcade();
		m_Enemies.Release();
		// Scroll flag off, as during a wave: 30 frames of walking right from x 700 must leave
		// scroll X at 0 until the 1-HP enemy is punched down.
		m_Back.m_bScrollFlag = false;
		Enemy enemy = AddEnemy(1, 0, 1);
		m_Game.m_pUser.m_fX = 700;
		Press(250, 390);
		Frames(30);
		Release(250, 390);
		assertEquals(0, m_Back.m_fScrollX, 0);
		assertTrue(Punch(enemy));
		assertTrue(FramesUntil(() -> m_Back.m_bScrollFlag, 300));
		assertTrue(m_Game.m_bGoFlag);
	}

	@Test
	public void EnemyBlowsTakeHPAndEvery10000PointsGiveALife()
	{
		ToArcade();
		m_Enemies.Release();
		Enemy enemy = AddEnemy(1, 0, 1000);
		boolean bHit = false;
		// Up to 3000 frames with the enemy held 20 units ahead, until one of its blows drops the
		// player's HP below MAX_HP.
		for(int i = 0; i < 3000 && !bHit; i++)
		{
			enemy.m_fX = m_Game.m_pUser.m_fX + 20;
			Frame();
			bHit = m_Game.m_fPlayerHP < GameMain.MAX_HP;
		}
		assertTrue(bHit);
		// One point short of 10000, so the punch's score crosses it: one life is added and the
		// bonus score goes back to 0.
		m_Game.m_iGameBonusScore = 9999;
		int iLife = m_Game.m_iPlayerLife;
		assertTrue(Punch(enemy));
		assertEquals(iLife + 1, m_Game.m_iPlayerLife);
		assertEquals(0, m_Game.m_iGameBonusScore);
	}

	@Test
	public void BossMissilesHitAndItsDeathClearsTheStage()
	{
		ToArcade();
		m_Enemies.Release();
		Enemy boss = AddEnemy(13, 400, 700);
		// The boss and the user are pinned 300 units apart each frame, so the hit is expected from
		// a distance; the check after the loop confirms enemy missiles exist.
		m_Game.m_pUser.m_fX = 100;
		boolean bHit = false;
		for(int i = 0; i < 5000 && !bHit; i++)
		{
			boss.m_fX = 400;
			m_Game.m_pUser.m_fX = 100;
			Frame();
			bHit = m_Game.m_fPlayerHP < GameMain.MAX_HP;
		}
		assertTrue(bHit);
		assertFalse(EnemyMissileManager.GetInstance()._EnemyMissileList.isEmpty());
		Enemy other = AddEnemy(1, 700, 100);
		// Zeroing the boss's HP takes the timer's frame value from the 50 set in SetUpGame to 10
		// within one frame and zeroes the other enemy too; the value is back at 50 once stage 1
		// begins.
		boss.m_iHP = 0;
		Frame();
		assertEquals(10, GameTimer.GetInstance().m_iFrame);
		assertEquals(0, other.m_iHP);
		assertTrue(FramesUntil(() -> m_Game.m_bRoundClear, 1000));
		assertEquals(2, m_Game.m_iRoundFlag);
		assertTrue(FramesUntil(() -> m_Back.m_iStage == 1, 1000));
		assertEquals(50, GameTimer.GetInstance().m_iFrame);
	}

	@Test
	public void StageThreeScrollsUpwardAndClearsAfterItsLastWave()
	{
		ToArcade();
		m_Enemies.Release();
		m_Back.SetStage(3);
		// After SetStage(3), the first wave (stage count 1) locks the scroll; releasing it frees
		// the scroll within 10 frames without clearing the round.
		assertTrue(FramesUntil(() -> m_Back.m_iStageCount == 1, 1000));
		assertFalse(m_Back.m_bScrollFlag);
		assertTrue(m_Enemies.IsEnemy());
		m_Enemies.Release();
		assertTrue(FramesUntil(() -> m_Back.m_bScrollFlag, 10));
		assertFalse(m_Game.m_bRoundClear);
		// Jumping the count to 4 makes the next cleared wave end the stage, so the round clears
		// and stage 4 follows.
		m_Back.m_iStageCount = 4;
		m_Enemies.Release();
		assertTrue(FramesUntil(() -> m_Game.m_bRoundClear, 10));
		assertTrue(FramesUntil(() -> m_Back.m_iStage == 4, 1000));
	}

	@Test
	public void AfterTheLastStageTheEndingScrollsAndATouchGoesToTheLogo()
	{
		ToArcade();
		// Stage 5 with its enemies removed runs into the ending state 5, with the ending music and
		// its text drawn.
		m_Back.SetStage(5);
		m_Enemies.Release();
		assertTrue(FramesUntil(() -> GameMain.m_iGameState == 5, 1000));
		assertEquals(R.raw.ending, MusicPlayer.getInstance().m_iNowBGM);
		assertTrue(m_Texts.contains("THANKYOU FOR PLAYING"));
		float fY = m_Game.m_fEndingY;
		Frame();
		assertTrue(m_Game.m_fEndingY < fY);
		// A touch while the ending text still moves up is ignored; once m_fEndingY is set far
		// above, a touch goes to state 1.
		Touch(400, 240);
		assertEquals(5, GameMain.m_iGameState);
		m_Game.m_fEndingY = -10000;
		Touch(400, 240);
		assertEquals(1, GameMain.m_iGameState);
	}

	@Test
	public void WithNoLifeLeftGameOverThenATouchGoesToTheTitle()
	{
		ToArcade();
		m_Enemies.Release();
		// With no life in reserve, HP is capped at 1 each frame, so the next blow ends the game
		// rather than dragging on.
		m_Game.m_iPlayerLife = 0;
		Enemy enemy = AddEnemy(1, 0, 1000);
		for(int i = 0; i < 5000 && !m_Game.m_bGameOver; i++)
		{
			m_Game.m_fPlayerHP = Math.min(m_Game.m_fPlayerHP, 1);
			enemy.m_fX = m_Game.m_pUser.m_fX + 20;
			Frame();
		}
		assertTrue(m_Game.m_bGameOver);
		Touch(400, 240);
		assertEquals(2, GameMain.m_iGameState);
	}

	/**
	 * Greatest Y seen by FramesAtTheGround; Y grows downward, so that is the lowest point, and
	 * JUnit's new instance per test starts both at 0.
	 */
	float m_fEnemyY, m_fSparkY;

	// frames, keeping the lowest point of the enemy and of the sparks
	void FramesAtTheGround(Enemy enemy, int iCount)
	{
		for(int i = 0; i < iCount; i++)
		{
			Frame();
			m_fEnemyY = Math.max(m_fEnemyY, enemy.m_fY);
			// Only living effects of type 2 count as sparks.
			for(Effect effect : EffectManager.GetInstance()._EffectList)
				if(effect.m_iType == 2 && effect.m_bLife)
					m_fSparkY = Math.max(m_fSparkY, effect.m_fY);
		}
	}
}
