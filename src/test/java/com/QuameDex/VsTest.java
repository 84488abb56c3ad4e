/*
 * Tests of VS and practice fights through touches: character select and the opponent list, rounds
 * won and lost, the attack buttons and their damage, the pad's walk, jump, crouch and dash,
 * two-pointer input, command skills, the AI at each difficulty, guarding, exit and practice.
 * Fighters are placed directly, 50 apart for blows or at 300 and 700 for movement, so results
 * don't wait on the AI's approach.
 */
package com.QuameDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class VsTest extends GameTestBase
{
	GameMain m_Game = GameMain.GetInstance();

	void ToBattle()
	{
		// VS board, then up to 300 frames for the roulette to stop, a touch, and up to 400 frames
		// for game view 3, where blows land.
		ToStartBoard(188);
		assertTrue(FramesUntil(() -> !m_Game.m_bRotate, 300));
		Touch(400, 240);
		assertTrue(FramesUntil(() -> m_Game.m_iGameView == 3, 400));
	}

	@Test
	public void SelectPicksACharacterAndStartsWithDistinctOpponents()
	{
		ToMenu();
		Touch(400, 188);
		assertEquals(6, GameMain.m_iGameState);
		assertEquals(R.raw.select, MusicPlayer.getInstance().m_iNowBGM);
		assertTrue(m_Texts.contains("PUSH GAME START"));
		assertTrue(m_Texts.contains("GOUKI"));
		Touch(355, 293);
		assertEquals(3, m_Game.m_iSelectCharacter);
		// Touching the character at (275, 203) replaces the earlier pick 3 with 10.
		Touch(275, 203);
		assertEquals(10, m_Game.m_iSelectCharacter);
		Touch(400, 455);
		assertEquals(7, GameMain.m_iGameState);
		Set<Integer> opponents = new HashSet<>();
		// Each opponent index lies in 0 to 11 and differs from the player's 10, and the set size
		// of 8 shows eight different characters.
		for(int iCharacter : m_Game.m_iCharacter)
		{
			assertNotEquals(10, iCharacter);
			assertTrue(iCharacter >= 0 && iCharacter < 12);
			opponents.add(iCharacter);
		}
		assertEquals(8, opponents.size());
	}

	@Test
	public void VsRoundsToTheWinnerAndTheNextOpponent()
	{
		ToStartBoard(188);
		Touch(400, 240);
		assertEquals(7, GameMain.m_iGameState);
		assertTrue(FramesUntil(() -> !m_Game.m_bRotate, 300));
		// A touch after the roulette stops goes to state 8, and the view steps through 1 and 2 to
		// 3.
		Touch(400, 240);
		assertEquals(8, GameMain.m_iGameState);
		assertTrue(FramesUntil(() -> m_Game.m_iGameView == 1, 200));
		assertTrue(FramesUntil(() -> m_Game.m_iGameView == 2, 200));
		assertTrue(FramesUntil(() -> m_Game.m_iGameView == 3, 200));
		for(int iRound = 1; iRound <= 2; iRound++)
		{
			// Enemy HP at 1, so one blow takes the round: view 4 and timer frame 10 follow at
			// once, and after the first round the view comes back to 3.
			m_Game.m_fEnemyHP = 1;
			LandABlow();
			assertEquals(4, m_Game.m_iGameView);
			assertEquals(10, GameTimer.GetInstance().m_iFrame);
			assertEquals(iRound, m_Game.m_iPlayerWin);
			if(iRound == 1)
				assertTrue(FramesUntil(() -> m_Game.m_iGameView == 3, 600));
		}
		// Two won rounds lead to state 9, then back to state 7 with stage 2 and the enemy set to
		// the opponent at m_iCharacter[1].
		assertTrue(FramesUntil(() -> GameMain.m_iGameState == 9, 300));
		assertTrue(FramesUntil(() -> GameMain.m_iGameState == 7, 600));
		assertEquals(2, BackGround.GetInstance().m_iStage);
		assertEquals(m_Game.m_iCharacter[1], m_Game.m_pEnemy.m_cCharacterType);
	}

	// A until the blow lands; returns the enemy's HP lost
	float LandABlow()
	{
		float fHP = m_Game.m_fEnemyHP;
		// At most 50 tries, each waiting for the user to stop and the enemy to drop its guard,
		// then placing them 50 apart and pressing A at (636, 348).
		for(int i = 0; i < 50 && m_Game.m_fEnemyHP == fHP; i++)
		{
			FramesUntil(() -> !m_Game.m_pUser.m_bMoveFlag && !m_Game.m_pEnemy.m_bGuardFlag, 300);
			m_Game.m_pUser.m_fX = 300;
			m_Game.m_pEnemy.m_fX = 350;
			Touch(636, 348);
			Frames(10);
		}
		return fHP - m_Game.m_fEnemyHP;
	}

	@Test
	public void ABlowTakesTheAttackersPower()
	{
		ToBattle();
		float fLost = LandABlow();
		// The first blow takes exactly the user's power of 3; then the buttons at (723, 348),
		// (636, 437) and (723, 437) start kick, punch 2 and kick 2.
		assertEquals(3, m_Game.m_pUser.m_fPower, 0);
		assertEquals(m_Game.m_pUser.m_fPower, fLost, 0);
		float[][] fButtons = { { 723, 348 }, { 636, 437 }, { 723, 437 } };
		int[] iAttacks = { User._ATTACK_KICK, User._ATTACK_PUNCH2, User._ATTACK_KICK2 };
		for(int i = 0; i < 3; i++)
		{
			FramesUntil(() -> !m_Game.m_pUser.m_bMoveFlag, 300);
			Frames(31);
			Touch(fButtons[i][0], fButtons[i][1]);
			assertEquals(iAttacks[i], m_Game.m_pUser.m_cAttackType);
		}
	}

	@Test
	public void PadWalksJumpsCrouchesAndDashes()
	{
		ToBattle();
		m_Game.m_pUser.m_fX = 300;
		m_Game.m_pEnemy.m_fX = 700;
		// Holding (250, 390) walks right, (150, 350) jumps above BADAK_Y, (150, 436) crouches
		// until released, and a tap then a hold on (250, 390) dashes.
		Press(250, 390);
		Frames(10);
		assertEquals(User._ANI_WALK, m_Game.m_pUser.m_iAniNumber);
		Release(250, 390);
		assertTrue(m_Game.m_pUser.m_fX > 310);
		Press(150, 350);
		Frames(5);
		assertTrue(m_Game.m_pUser.m_bJumpFlag && m_Game.m_pUser.m_fY < User.BADAK_Y);
		Release(150, 350);
		assertTrue(FramesUntil(() -> !m_Game.m_pUser.m_bJumpFlag, 100));
		Press(150, 436);
		Frames(3);
		assertTrue(m_Game.m_pUser.m_bDownFlag);
		Release(150, 436);
		assertFalse(m_Game.m_pUser.m_bDownFlag);
		Touch(250, 390);
		Press(250, 390);
		Frames(3);
		assertTrue(m_Game.m_pUser.m_bDashFlag);
		assertEquals(User._ANI_DASH, m_Game.m_pUser.m_iAniNumber);
		Release(250, 390);
	}

	@Test
	public void ASecondPointerStrikesWhileTheFirstHoldsADirection()
	{
		ToBattle();
		m_Game.m_pUser.m_fX = 300;
		m_Game.m_pEnemy.m_fX = 700;
		Press(250, 390);
		Frames(3);
		// Pointer 1 presses A while pointer 0 holds right; after its up, pointer 0 still reads
		// down and pointer 1 reads up, and the user walks right again once the attack ends.
		SendTwo(MotionEvent.ACTION_POINTER_DOWN, 250, 390, 636, 348);
		Frame();
		assertTrue(m_Game.m_pUser.m_bAttackFlag);
		SendTwo(MotionEvent.ACTION_POINTER_UP, 250, 390, 636, 348);
		assertTrue(GameValue.GetInstance().GetMouseButtonDown(0));
		assertFalse(GameValue.GetInstance().GetMouseButtonDown(1));
		assertTrue(GameValue.GetInstance().GetMouseButtonUp(1));
		FramesUntil(() -> !m_Game.m_pUser.m_bAttackFlag, 100);
		float fX = m_Game.m_pUser.m_fX;
		Frames(5);
		assertTrue(m_Game.m_pUser.m_fX > fX);
		Release(250, 390);
	}

	@Test
	public void DownTowardThenASendsTheProjectileThatHitsFromAfar()
	{
		ToStartBoard(188);
		m_Game.m_iCharacter[0] = User._CHARACTER_RYU;
		FramesUntil(() -> !m_Game.m_bRotate, 300);
		Touch(400, 240);
		FramesUntil(() -> m_Game.m_iGameView == 3, 400);
		float fHP = m_Game.m_fEnemyHP;
		for(int i = 0; i < 20 && m_Game.m_fEnemyHP == fHP; i++)
		{
			FramesUntil(() -> !m_Game.m_pUser.m_bJangLife && !m_Game.m_pUser.m_bMoveFlag, 200);
			Frames(31);
			// Placed 130 apart, farther than the 50 used for punches; down, toward, then A by taps
			// at (150, 436), (250, 390) and (636, 348) must give _ATTACK_SKILL1_1.
			m_Game.m_pUser.m_fX = 200;
			m_Game.m_pEnemy.m_fX = 330;
			Touch(150, 436);
			Touch(250, 390);
			Touch(636, 348);
			assertEquals(User._ATTACK_SKILL1_1, m_Game.m_pUser.m_cAttackType);
			FramesUntil(() -> m_Game.m_pUser.m_bJangLife, 30);
			FramesUntil(() -> !m_Game.m_pUser.m_bJangLife, 100);
		}
		// The projectile's power of 14 equals all the HP the enemy lost, so it hit once.
		assertEquals(14, m_Game.m_pUser.m_fJangPower, 0);
		assertEquals(14, fHP - m_Game.m_fEnemyHP, 0);
	}

	@Test
	public void LeiLeisTowardDownTowardThenDStartsSkillTwo()
	{
		// Practice board with the character at (530, 290), checked below to be LeiLei; toward,
		// down, toward, then D at (723, 437) gives _ATTACK_SKILL2_2.
		ToStartBoard(268, 530, 290);
		m_Game.m_pUser.m_fX = 200;
		m_Game.m_pEnemy.m_fX = 600;
		Touch(250, 390);
		Touch(150, 436);
		Touch(250, 390);
		Touch(723, 437);
		assertEquals(User._CHARACTER_LEILEI, m_Game.m_pUser.m_cCharacterType);
		assertEquals(User._ATTACK_SKILL2_2, m_Game.m_pUser.m_cAttackType);
	}

	@Test
	public void TwoDirectionsPressedTogetherAfterFourteenTapsKeepTheCommandsInTheirBuffer()
	{
		ToStartBoard(268);
		m_Game.m_pUser.m_fX = 300;
		m_Game.m_pEnemy.m_fX = 700;
		for(int i = 0; i < 7; i++)
		{
			Touch(250, 390);
			Touch(52, 390);
		}
		// c reads 14 after fourteen taps, and 15 after one event pressing both directions.
		assertEquals(14, KeyCommand.GetInstance().c);
		Press(250, 390);
		SendTwo(MotionEvent.ACTION_POINTER_DOWN, 250, 390, 52, 390);
		Frame();
		assertEquals(15, KeyCommand.GetInstance().c);
	}

	// the AI's blows until the player's HP drops
	boolean AIHits(int iMaxFrames)
	{
		float fHP = m_Game.m_fPlayerHP;
		for(int i = 0; i < iMaxFrames && m_Game.m_fPlayerHP == fHP; i++)
		{
			// Every 100 frames, while the enemy isn't attacking, the two are put 50 apart again so
			// the AI stays in reach.
			if(i % 100 == 0 && !m_Game.m_pEnemy.m_bAttackFlag)
			{
				m_Game.m_pUser.m_fX = 300;
				m_Game.m_pEnemy.m_fX = 350;
			}
			Frame();
		}
		return m_Game.m_fPlayerHP < fHP;
	}

	@Test
	public void TheAIStrikesAtEachDifficulty()
	{
		ToBattle();
		for(int iDifficult : new int[] { GameMain._DIFFICULT_EASY, GameMain._DIFFICULT_NORMAL, GameMain._DIFFICULT_HARD, GameMain._DIFFICULT_VERYHARD })
		{
			m_Game.m_iDifficult = iDifficult;
			// HP refilled for each difficulty, and the view must stay at 3, so that blow doesn't
			// end the round.
			m_Game.m_fPlayerHP = GameMain.MAX_HP;
			assertTrue(AIHits(5000));
			assertEquals(3, m_Game.m_iGameView);
		}
	}

	@Test
	public void TwoLostRoundsGoBackToTheTitle()
	{
		ToBattle();
		m_Game.m_iDifficult = GameMain._DIFFICULT_VERYHARD;
		for(int iRound = 1; iRound <= 2; iRound++)
		{
			assertTrue(FramesUntil(() -> m_Game.m_iGameView == 3, 600));
			// At 1 HP the AI's next blow ends the round: view 4 and one more enemy win; two lost
			// rounds lead to state 2.
			m_Game.m_fPlayerHP = 1;
			assertTrue(AIHits(5000));
			assertEquals(4, m_Game.m_iGameView);
			assertEquals(iRound, m_Game.m_iEnemyWin);
		}
		assertTrue(FramesUntil(() -> GameMain.m_iGameState == 2, 600));
	}

	@Test
	public void HoldingBackGuardsTheEnemysBlow()
	{
		ToBattle();
		m_Game.m_iDifficult = GameMain._DIFFICULT_VERYHARD;
		SoundPool pool = ReflectionHelpers.getField(SoundManager.getInstance(), "_SoundPool");
		// Cleared so only guard sounds played from here on count.
		shadowOf(pool).clearPlayed();
		boolean bGuarded = false;
		for(int i = 0; i < 10 && !bGuarded; i++)
		{
			FramesUntil(() -> !m_Game.m_pEnemy.m_bAttackFlag && !m_Game.m_pEnemy.m_bJangLife, 200);
			m_Game.m_pUser.m_fX = 300;
			m_Game.m_pEnemy.m_fX = 350;
			m_Game.m_fPlayerHP = GameMain.MAX_HP;
			// Holding (52, 390) with the enemy to the right must raise the guard; passing needs
			// the guard sound played and HP still at MAX_HP.
			Press(52, 390);
			if(FramesUntil(() -> m_Game.m_pUser.m_bGuardFlag, 100))
			{
				FramesUntil(() -> !m_Game.m_pUser.m_bGuardFlag, 300);
				bGuarded = shadowOf(pool).wasResourcePlayed(R.raw.guard);
				assertEquals(GameMain.MAX_HP, m_Game.m_fPlayerHP, 0);
			}
			Release(52, 390);
		}
		assertTrue(bGuarded);
	}

	@Test
	public void ExitLeavesTheFight()
	{
		ToBattle();
		// The spot at (396, 96) during a fight leaves for state 2.
		Touch(396, 96);
		assertEquals(2, GameMain.m_iGameState);
	}

	@Test
	public void PracticeStartsAtOnceAndNobodyLosesHP()
	{
		// The practice item goes straight to state 8 and view 3 without the roulette; over 200
		// frames the enemy neither moves nor attacks, and a blow shows damage while both HP bars
		// stay at MAX_HP.
		ToStartBoard(268);
		assertEquals(8, GameMain.m_iGameState);
		assertEquals(3, m_Game.m_iGameView);
		m_Game.m_pEnemy.m_fX = 350;
		Frames(200);
		assertEquals(350, m_Game.m_pEnemy.m_fX, 0);
		assertFalse(m_Game.m_pEnemy.m_bAttackFlag);
		m_Game.m_pUser.m_fX = 300;
		Touch(636, 348);
		Frames(20);
		assertEquals(User._ANI_DAMAGE, m_Game.m_pEnemy.m_iAniNumber);
		assertEquals(GameMain.MAX_HP, m_Game.m_fEnemyHP, 0);
		assertEquals(GameMain.MAX_HP, m_Game.m_fPlayerHP, 0);
	}
}
