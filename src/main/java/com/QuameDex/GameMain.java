package com.QuameDex;

import android.graphics.drawable.Drawable;

import java.util.Hashtable;

public class GameMain {

	/**
	 * m_iSTATE takes one of these two values to pick the row of m_szTitleMenu and the other
	 * language-dependent strings: 0 is the Korean-text row, 1 the English one.
	 */
	static final int STATE_KOREA = 0;
	static final int STATE_OTHER = 1;
	static final int NORMAL_SPEED = 2;
	/**
	 * Per-frame growth of the round banner zoom, which fills 0 to 100 in 20 frames; ZOOM_SPEED2
	 * drives the fight banner zoom and fills it in 10 frames.
	 */
	static final int ZOOM_SPEED = 5 ;
	static final int ZOOM_SPEED2 = 10 ;
	/**
	 * Full HP for both fighters; the HP bar widths are computed as a percentage of this value.
	 */
	static final int MAX_HP = 400;
	/**
	 * Number of sliding title menu rows; it sizes the three m_fTitle arrays that InitMenuSpeed and
	 * ProcMenuSpeed index from 0 to 5.
	 */
	static final int MAX_TITLE_X = 6;

	/**
	 * Values of m_iGameView, the phase of one fight round; ProcGameWorld moves through them in
	 * order and PutGameWorld draws the banner or fade for each.
	 */
	static final int _ROUND_FADEOUT = 0;
	static final int _ROUND_VIEW = 1;
	static final int _ROUND_FIGHT_READY = 2;
	static final int _ROUND_FIGHT = 3;
	static final int _ROUND_GAMEEND = 4;


	/**
	 * Created eagerly when the class loads; the constructor reads Define's screen height, so
	 * Define must already answer GetScreenY at that point.
	 */
	private static GameMain m_Instance = new GameMain();

	public static GameMain GetInstance() {
		return m_Instance;
	}

	// GAME STRING
	public int m_iSTATE;
	/**
	 * Indexed as [m_iSTATE][row]; the row order matches the touch bands in ProcTitle case 1, from
	 * top to bottom.
	 */
	String[][] m_szTitleMenu = {
			{ "아케이드모드", "대전모드", "옵션", "연습하기", "만든놈들", "나가기" },
			{ "ARCADE MODE START", "VS MODE START", "OPTION", "PRACTICE",
					"CREDIT", "EXIT" } };
	/**
	 * Position in this array is the state number. The constructor maps each name to its index, and
	 * GameProc and GameDraw switch on those numbers; for example "STATE_GAMEWORLD" is 8.
	 * Reordering the names changes which case runs.
	 */
	String[] StateStr = { "STATE_LOADING", "STATE_LOGO", "STATE_TITLE",
			"STATE_CREDIT", "STATE_GAME", "STATE_ENDING", "STATE_SELECT",
			"STATE_GAMESTART", "STATE_GAMEWORLD", "STATE_WINNER" };

	// GAME DATA
	static int m_iGameState;
	/**
	 * Count of finished loading steps; AddLoading raises it by one and m_iLoadingProgress by 10,
	 * capped at 100.
	 */
	int m_iLoadingOrder;
	int m_iLoadingProgress;

	/**
	 * Logo fade: m_iLogoOrder 1 fades in, 2 holds and 3 fades out; m_iLogoAlpha is the sprite
	 * alpha and m_lLogoTime the start of the hold.
	 */
	int m_iLogoAlpha;
	int m_iLogoOrder;
	long m_lLogoTime;

	/**
	 * Holds a drawable resource id picked at random in InitTitle and drawn full screen behind the
	 * title.
	 */
	int m_iTitleBgX;
	/**
	 * Title sub-screen: 0 waits for a touch, 1 is the main menu, 2 the options and 4 the credits;
	 * ProcTitle and PutTitle switch on the same values.
	 */
	int m_iMenuOrder;
	/**
	 * Per menu row: the current x, the current leftward speed and the per-frame speed loss, all
	 * set by InitMenuSpeed.
	 */
	float[] m_fTitleX = new float[MAX_TITLE_X];
	float[] m_fTitleDashSpeed = new float[MAX_TITLE_X];
	float[] m_fTitleDashSpeedGravity = new float[MAX_TITLE_X];

	/**
	 * Possible values of m_iDifficult. The options menu cycles EASY, NORMAL, HARD, VERYHARD and
	 * back to EASY, and the constructor starts at NORMAL.
	 */
	static final int _DIFFICULT_EASY = 250;
	static final int _DIFFICULT_NORMAL = 150;
	static final int _DIFFICULT_HARD = 50;
	static final int _DIFFICULT_VERYHARD = 15;
	int m_iDifficult;

	/**
	 * ARCADE_MODE or VS_MODE, set from the title menu; ProcSelect branches on it.
	 */
	int m_iGameMode;

	public static final int ARCADE_MODE = 1;
	public static final int VS_MODE = 2;

	/**
	 * Index of the chosen character, 0 to 11. It indexes the twelve-entry portrait and winner
	 * sprite tables; ProcSelect sets it from the portrait grid.
	 */
	int m_iSelectCharacter;

	int m_iSelectCharacter2;

	/**
	 * VS opponent order: ProcSelect fills it with distinct characters other than the player's, and
	 * stage n (1 to 8) fights m_iCharacter[n - 1].
	 */
	int[] m_iCharacter = new int[MAX_PROCESS_CHARACTER];

	/**
	 * Opponent reveal on the start screen: m_bRotate stays true while m_pRotateAni plays over slot
	 * m_iRotateCount, and touches are ignored until it clears. m_dGameProcessTime is also reused
	 * as the phase timer on the fight and winner screens.
	 */
	boolean m_bRotate;
	int m_iRotateCount;
	long m_dGameProcessTime;
	AniMgr m_pRotateAni = new AniMgr();
	SprMgr m_pStart = new SprMgr();

	/**
	 * The two fighters of VS mode; m_pUser is also the player in arcade mode.
	 */
	User m_pUser;
	User m_pEnemy;

	/**
	 * Set by NextStart after the last opponent.
	 */
	boolean m_bGameEnding;
	/**
	 * While true, GameProc only waits for a touch to clear it and GameDraw only shows the pause
	 * text.
	 */
	boolean m_bPause;

	/**
	 * Drawable id of the fight background, chosen per opponent in InitGame.
	 */
	int m_iBackGround;
	/**
	 * Round number 1 to 3 of the current fight, plus the rounds won by each side; two wins end the
	 * fight.
	 */
	int m_iRound;
	float m_fPlayerHP;
	float m_fEnemyHP;
	int m_iPlayerWin;
	int m_iEnemyWin;
	/**
	 * Current _ROUND_* phase; m_dGameProcessTime with m_dGameProcessTimeDelay times the phases
	 * that wait on the clock.
	 */
	int m_iGameView;
	long m_dGameProcessTimeDelay;
	/**
	 * Banner images in the order InitGameMain adds them: 0 to 2 are round numbers, 3 is fight and
	 * 4 is KO. PutGameWorld draws them by those indices.
	 */
	Animation m_pInterface = new Animation();
	/**
	 * x of the winner portrait, which ProcWinner slides from 480 to 400.
	 */
	int m_iWinnerX;

	/**
	 * Banner zoom percents (0 to 100, scaled by 0.01 when drawn) and their modes: 1 grows, 2
	 * shrinks and 0 is finished. Set 1 is the round banner and set 2 the fight banner.
	 */
	float m_fGulZoom1;
	float m_fGulZoom2;
	float m_cGulZoom1; // ZOOM
	float m_cGulZoom2;

	boolean m_bGamingMenu;
	/**
	 * Practice fights skip HP loss, enemy AI, the HP bars and the intro banners.
	 */
	boolean m_bPractice;

	/**
	 * Arcade screen fade: flag 1 fades from black, 2 fades to black and then changes stage, 0 is
	 * off. The alpha is the black overlay's alpha.
	 */
	int m_iFadeFlag;
	int m_iFadeAlpha;

	/**
	 * Alpha of the black overlay used by the fight and winner screens.
	 */
	int m_iAlpha;

	/**
	 * Arcade banner: m_iRoundFlag picks the round number (1) or stage clear (2). m_iRoundViewFlag
	 * steps through 1 fade in, 2 hold and 3 fade out, with 0 meaning hidden.
	 */
	int m_iRoundAlpha;
	int m_iRoundFlag;
	long m_lRoundViewTime;
	int m_iRoundViewFlag;
	/**
	 * m_bRoundClear latches a stage clear so it triggers once. m_bRoundClearFlag with
	 * m_lRoundClearTime runs the 3-second wait before the fade to the next stage, and
	 * m_bRoundStart requests a round banner on the next frame.
	 */
	boolean m_bRoundClear;
	boolean m_bRoundClearFlag;
	boolean m_bRoundStart;
	long m_lRoundClearTime;

	/**
	 * Combo counter, plus its label's slide-in position and speed. m_lComboTime is the time of the
	 * last hit, which keeps the combo alive for 3000 ms.
	 */
	boolean m_bComboFlag;
	float m_fComboX;
	float m_fComboJX;
	int m_iComboCount;
	long m_lComboTime;

	/**
	 * Blinking GO sign: m_iGoCount counts 500 ms ticks since InitGo.
	 */
	boolean m_bGoFlag;
	int m_iGoCount;
	long m_lGoTime;

	boolean m_bGameOver;

	/**
	 * Arcade score, points since the last extra life, and lives left.
	 */
	int m_iGameScore;
	int m_iGameBonusScore;
	int m_iPlayerLife;
	int m_iScore;

	/**
	 * Credit lines that GameDraw draws 35 units apart; the empty strings are blank lines that set
	 * the spacing.
	 */
	String[] szEnding = { "STARLIGHT CREW", "", "", "", "MAIN PROGRAM", "",
			"REDCOMET", "", "", "", "SUB PROGRAM", "", "REDCOMET", "", "", "",
			"MAIN DESIGN", "", "CAPCOM", "SNK", "", "", "", "SUB DESIGN", "",
			"REDCOMET", "SKYHAWK", "PIXELCAT", "MOONBEAM", "", "", "", "SOUND",
			"", "CAPCOM", "", "", "", "GAME TEST", "", "REDCOMET", "PIXELCAT", "",
			"", "", "", "SPECIAL THANKS", "", "CAPCOM", "SNK", "MY FATHER",
			"MY MOTHER", "MY WIFE", "MY SON", "SKYHAWK", "ALEX PARK",
			"PIXELCAT", "MOONBEAM", "SAM LEE", "", "", "", "", "", "", "",
			"", "", "THANKYOU FOR PLAYING", "", "", "", "", "http://blog.example/starlight" };
	/**
	 * y of the first credit line; it starts just below the screen and decreases as the roll
	 * scrolls.
	 */
	float m_fEndingY;
	
	/**
	 * Name-to-number table built from StateStr for SetGameState.
	 */
	Hashtable<String, Integer> Stateht ;

	/**
	 * Builds the state table first so SetGameState works for any later call. It then creates both
	 * fighters, starts difficulty at NORMAL and places the credits below the screen.
	 */
	GameMain() {
		Stateht = new Hashtable<>();
		for(int i=0;i<StateStr.length;i++) {
			Stateht.put(StateStr[i], i);
		}
		m_pUser = new User();
		m_pEnemy = new User();
		m_iLoadingProgress = 0;
		m_iLoadingOrder = 0;
		m_iTitleBgX = 0;
		m_iDifficult = _DIFFICULT_NORMAL;
		m_fEndingY = Define.GetInstance().GetScreenY() + 50;
	}

	/**
	 * The start screen and fight world draw from m_pStart, m_pRotateAni and m_pInterface, which
	 * get their data only here. The order of the five Add calls fixes the indices PutGameWorld
	 * passes.
	 */
	void InitGameMain() {
		m_pStart.Load(R.raw.start_spr);
		m_pRotateAni.AniLoad(R.raw.rotate_ani);

		m_pInterface.Add(R.drawable.rd1, 0, 0, 0, 0);
		m_pInterface.Add(R.drawable.rd2, 0, 0, 0, 0);
		m_pInterface.Add(R.drawable.rd3, 0, 0, 0, 0);
		m_pInterface.Add(R.drawable.fight, 0, 0, 0, 0);
		m_pInterface.Add(R.drawable.ko, 0, 0, 0, 0);
	}

	/**
	 * Draws a number as a row of digit images, one 35 by 50 box per digit starting at x; for 12,
	 * the "1" covers x to x+35 and the "2" covers x+35 to x+70. Each character is parsed back to
	 * its digit to index iNumSpr, so the value must be non-negative; combo counts here only grow
	 * from 0.
	 */
	void PutComboCountNumber(float x, float y, int inum) {
		int iWidth = 35;
		int iHeight = 50;

		String chScore = Integer.toString(inum);
		byte bytes[] = chScore.getBytes();

		String str;

		Drawable img;
		int iNumSpr[] = { R.drawable.combo0, R.drawable.combo1,
				R.drawable.combo2, R.drawable.combo3, R.drawable.combo4,
				R.drawable.combo5, R.drawable.combo6, R.drawable.combo7,
				R.drawable.combo8, R.drawable.combo9 };
		for (int i = 0; i < chScore.length(); i++) {
			// Works on the byte form; digits are single-byte, so byte i is the i-th digit.
			str = new String(bytes, i, 1);
			img = GameView.mContext.getResources().getDrawable(
					iNumSpr[Integer.parseInt(str)]);
			img.setBounds((int) x + i * iWidth, (int) (y),
					(int) (i * iWidth + x + iWidth), (int) (iHeight + y));
			img.draw(Define.GetInstance().canvas);
		}
	}

	/**
	 * Counts a hit and restarts the 3000 ms lifetime; only the first hit of a combo restarts the
	 * label slide from x -100.
	 */
	void AddCombo() {
		m_iComboCount++;
		m_lComboTime = System.currentTimeMillis();
		if (!m_bComboFlag) {
			m_fComboX = -100;
			m_fComboJX = 10;
			m_bComboFlag = true;
		}
	}

	/**
	 * Ends the combo 3000 ms after the last hit and slides the label. The speed starts at 10 and
	 * drops by 0.5 per frame, so over 20 frames the label moves 10 + 9.5 + ... + 0.5 = 105 units,
	 * from -100 to 5, and then stays.
	 */
	void ProcCombo() {
		if (m_bComboFlag) {
			if (System.currentTimeMillis() - m_lComboTime >= 3000) {
				m_iComboCount = 0;
				m_bComboFlag = false;
			}

			if (m_fComboJX > 0) {
				m_fComboX += m_fComboJX;
				m_fComboJX -= 0.5f;
				if (m_fComboJX < 0)
					m_fComboJX = 0;
			}
		}
	}

	/**
	 * Draws the combo label at the slide position and the count 150 units to its right.
	 */
	void DrawCombo() {
		if (m_bComboFlag) {
			Sprite.GetInstance().PutSprite(
					Define.GetInstance().GetScreenPosX(m_fComboX),
					Define.GetInstance().GetScreenPosY(140), R.drawable.combo,
					255, false, false, false, false);

			PutComboCountNumber(
					Define.GetInstance().GetScreenPosX(m_fComboX + 150),
					Define.GetInstance().GetScreenPosY(140), m_iComboCount);
		}
	}

	/**
	 * Starts the GO blink at count 0 and restarts its 500 ms clock.
	 */
	void InitGo() {
		m_bGoFlag = true;
		m_iGoCount = 0;
		m_lGoTime = System.currentTimeMillis();
	}

	/**
	 * Every 500 ms raises the count and plays the GO sound. After the sixth tick, about 3 seconds
	 * in, the count is 6 and the blink ends in the same call.
	 */
	void ProcGo() {
		if (m_bGoFlag) {
			if (System.currentTimeMillis() - m_lGoTime >= 500) {
				m_lGoTime = System.currentTimeMillis();
				m_iGoCount++;
				SoundManager.getInstance().PlaySound("GO");
			}

			if (m_iGoCount > 5) {
				m_bGoFlag = false;
			}
		}
	}

	/**
	 * Shows the sign only on odd counts 1, 3 and 5, so it blinks three times, each for 500 ms.
	 */
	void DrawGo() {
		if (m_bGoFlag) {
			if (m_iGoCount % 2 == 1)
				Sprite.GetInstance().PutSprite(
						Define.GetInstance().GetScreenPosX(650),
						Define.GetInstance().GetScreenPosY(200), R.drawable.go,
						255, false, true, false, true);
		}
	}

	/**
	 * Full arcade restart: score, 7 lives, HP, game over and the signs are reset, enemies are
	 * released, and the player is placed at (100, 310) facing right.
	 */
	void ResetGame() {
		m_iGameScore = 0;
		m_iGameBonusScore = 0;
		m_iPlayerLife = 7;

		m_fPlayerHP = MAX_HP;

		m_bGoFlag = false;
		m_bComboFlag = false;

		Player.getInstance().m_bDir = false;

		m_bGameOver = false;

		EnemyManager.GetInstance().Release();
		m_pUser.SetDir(User._Dir_Right);
		m_pUser.m_fX = 100;
		m_pUser.m_fY = 310;
		m_pUser.InitUser(User._PLAYERTYPE_USER, m_iSelectCharacter);
	}

	/**
	 * Restarts the player for the next arcade stage while keeping score and lives; ProcFade calls
	 * it once the screen is black.
	 */
	void AgainGame() {
		m_pUser.SetDir(User._Dir_Right);
		m_pUser.m_fX = 100;
		m_pUser.m_fY = 310;
		m_pUser.InitUser(User._PLAYERTYPE_USER, m_iSelectCharacter);

		m_bGoFlag = false;
		m_bComboFlag = false;
		m_fPlayerHP = MAX_HP;
	}

	/**
	 * Sets up the next round of a fight. Both fighters go back to their start spots, the round
	 * number goes up, HP is full, and the round intro restarts from the fade-in with both banner
	 * zooms reset.
	 */
	void ResetGame2() {
		m_pUser.m_fX = 100;
		m_pEnemy.m_fX = Define.GetInstance().GetScreenX() - 100;
		m_pUser.m_fY = 330;
		m_pEnemy.m_fY = 330;

		m_iRound++;

		m_fPlayerHP = MAX_HP;
		m_fEnemyHP = MAX_HP;
		m_iGameView = _ROUND_FADEOUT;
		m_iAlpha = 255;

		m_pUser.ClearFlag();
		m_pUser.m_iAniNumber = User._ANI_STAND;

		m_pEnemy.ClearFlag();

		m_cGulZoom1 = 1;
		m_fGulZoom1 = 0;
		m_cGulZoom2 = 1;
		m_fGulZoom2 = 0;

	}

	/**
	 * Adds points to the score and to the extra-life counter. At 10000 or more, one life is added
	 * and the counter goes back to 0, so the excess is not carried: 9900 plus 300 gives a life and
	 * leaves 0, not 200.
	 */
	void AddScore(int iscore) {
		m_iGameScore += iscore;
		m_iGameBonusScore += iscore;

		if (m_iGameBonusScore >= 10000) {
			m_iPlayerLife++;
			m_iGameBonusScore = 0;
		}
	}

	/**
	 * Ten calls take progress from 0 to 100; later calls keep it at 100.
	 */
	void AddLoading() {
		m_iLoadingOrder++;
		m_iLoadingProgress += 10;

		if (m_iLoadingProgress >= 100)
			m_iLoadingProgress = 100;

		GameTimer.GetInstance().InitLoadingDelay();
	}

	/**
	 * Looks the name up in Stateht; a name not in StateStr yields null, and unboxing it throws
	 * NullPointerException.
	 */
	void SetGameState(String stateName) {
		m_iGameState = Stateht.get(stateName);
	}

	int GetGameState() {
		return m_iGameState;
	}

	public static final int MAX_PROCESS_CHARACTER = 8;

	void GameProc() {

		// Pause swallows the frame: a touch anywhere on the screen resumes, and no state logic
		// runs until then.
		if (GetInstance().m_bPause) {
			if (KeyCommand.GetInstance().mouse_button(0, 0,
					(int) Define.GetInstance().GetScreenX(),
					(int) Define.GetInstance().GetScreenY())) {
				GetInstance().m_bPause = false;
			}
		} else {
			switch (m_iGameState) {
			case 0: { // STATE_LOADING
				// Calls Rsc.Init only once the loading delay has passed.
				if (GameTimer.GetInstance().CheckLoadingDelay()) {
					Rsc.GetInstance().Init();
				}
			}
				break;
			case 1: { // STATE_LOGO
				// At +3 per frame the fade in takes 85 frames, the hold lasts 3000 ms, and the
				// fade out takes 85 frames before InitTitle opens the title. The alpha is reset to
				// 255 for the next time.
				if (m_iLogoOrder == 1) {
					m_iLogoAlpha += 3;

					if (m_iLogoAlpha >= 255) {
						m_iLogoAlpha = 255;
						m_iLogoOrder = 2;
						m_lLogoTime = System.currentTimeMillis();
					}
				} else if (m_iLogoOrder == 2) {
					if (System.currentTimeMillis() - m_lLogoTime >= 3000) {
						m_iLogoOrder = 3;
					}
				} else if (m_iLogoOrder == 3) {
					m_iLogoAlpha -= 3;

					if (m_iLogoAlpha <= 0) {
						m_iLogoAlpha = 255;
						InitTitle();
					}
				}
			}
				break;
			case 2: { // STATE_TITLE
				// Steps the title character animation before the menu logic runs.
				Rsc.GetInstance().m_pTitleAni._Ani(0);
				ProcTitle();
			}
				break;
			case 8: { // STATE_GAMEWORLD
				Player.getInstance().ProcKeyAlpha();

				EffectManager.GetInstance().ProcEffect();
				ProcGameWorld();
			}
				break;
			case 9: { // STATE_WINNER
				ProcWinner();
			}
				break;
			case 6: { // STATE_SELECT
				ProcSelect();
			}
				break;
			case 7: { // STATE_GAMESTART
				ProcStart();
			}
				break;
			case 4: { // STATE_GAME
				// Arcade frame in a fixed sequence: signs and background, enemy spawning, input
				// applied to the player, enemy and player movement, enemy contact, player missiles
				// and their hits, effects, scrolling and enemy missiles. The banner, stage-clear
				// and fade logic come after all movement.
				ProcCombo();
				ProcGo();

				BackGround.GetInstance().ProcBackGround();
				EnemyManager.GetInstance().CreateEnemy();
				Player.getInstance().ProcKeyAlpha();

				KeyCommand.GetInstance().InputCommand();
				m_pUser.KeyProc();

				EnemyManager.GetInstance().ProcEnemy();
				Player.getInstance().ProcPlayer();

				m_pUser.CheckEnemyJang();

				MissileManager.GetInstance().ProcMissile();
				MissileManager.GetInstance().CheckEnemy();

				EffectManager.GetInstance().ProcEffect();
				EnemyManager.GetInstance().CheckBackGroundScroll();
				EnemyMissileManager.GetInstance().ProcEnemyMissile();

				ProcRound();

				// the boss stage clears only after its last wave is gone
				if (BackGround.GetInstance().m_iStage == 3) {
					if (BackGround.GetInstance().m_iStageCount == 4) {
						if (!EnemyManager.GetInstance().IsEnemy()) {
							if (!m_bRoundClear) {
								m_bRoundClear = true;
								m_bRoundClearFlag = true;
								m_lRoundClearTime = System.currentTimeMillis();

								InitRound(2);
							}
						}
					}
				} else {
					// Outside stage 3, a stage clears as soon as no enemy is left. Stage 2 latches
					// the clear without the stage-clear banner; the others show it.
					if (!EnemyManager.GetInstance().IsEnemy()) {
						if (BackGround.GetInstance().m_iStage == 2) {
							if (!m_bRoundClear) {
								m_bRoundClear = true;
								m_bRoundClearFlag = true;
								m_lRoundClearTime = System.currentTimeMillis();
							}
						} else {
							if (!m_bRoundClear) {
								m_bRoundClear = true;
								m_bRoundClearFlag = true;
								m_lRoundClearTime = System.currentTimeMillis();

								InitRound(2);
							}
						}
					}
				}

				// One-shot request, cleared before the banner starts so the banner shows once.
				if (m_bRoundStart) {
					m_bRoundStart = false;
					InitRound(1);
				}

				ProcFade();

				// From 1000 ms after the clear, GameTimer.InitFrame(50) is called every frame. At
				// 3000 ms the wait ends and the fade to black starts; ProcFade moves to the next
				// stage once the screen is fully black.
				if (m_bRoundClearFlag) {
					if (System.currentTimeMillis() - m_lRoundClearTime >= 1000) {
						GameTimer.GetInstance().InitFrame(50);
					}
					if (System.currentTimeMillis() - m_lRoundClearTime >= 3000) {
						m_bRoundClearFlag = false;

						InitFade(2);
					}
				}

				// On game over, a press of button 0 or 1 resets the arcade state and returns to
				// the title with the main music.
				if (m_bGameOver) {
					if (GameValue.GetInstance().GetMouseButtonDown(0)
							|| GameValue.GetInstance().GetMouseButtonDown(1)) {
						ResetGame();
						GetInstance().SetGameState("STATE_TITLE");
						MusicPlayer.getInstance().BgmPlay(R.raw.bgm);
					}
				}
			}
				break;
			case 5: { // STATE_ENDING
				// Scrolls 0.5 units per frame until line isun reaches y 0. With isun = length -
				// 11, the last eleven lines then stand at y 0 to 350, and only then does a press
				// return to the logo with a fresh fade in.
				int isun = szEnding.length - 11;
				if (m_fEndingY > -(isun * 35)) {
					m_fEndingY -= 0.5f;
				} else {
					if (GameValue.GetInstance().GetMouseButtonDown(0)
							|| GameValue.GetInstance().GetMouseButtonDown(1)) {
						MusicPlayer.getInstance().BgmStop();
						GetInstance().SetGameState("STATE_LOGO");
						GetInstance().m_iLogoOrder = 1;
						GetInstance().m_iLogoAlpha = 0;
					}
				}
			}
				break;
			}

		}

	}

	/**
	 * Renders the current state; the state numbers match those in GameProc.
	 */
	void GameDraw() {
		if (m_bPause) {
			PutText(400, 240, "GAME PAUSE", 30, true);
			PutText(400, 280, "TOUCH TO CONTINUE GAME", 30, true);
		} else {
			switch (m_iGameState) {
			case 0: { // STATE_LOADING
				Define.GetInstance().canvas.drawColor(android.graphics.Color.BLACK);
				Define.GetInstance().PutText(
						(int) Define.GetInstance().GetScreenPosX(400),
						(int) Define.GetInstance().GetScreenPosY(240),
						"Now Loading...",
						40,
						android.graphics.Color.WHITE,true);
			}
				break;
			case 1: { // STATE_LOGO
				Define.GetInstance().canvas.drawColor(android.graphics.Color.BLACK);
				Sprite.GetInstance().PutSprite(
						Define.GetInstance().GetScreenPosX(400),
						Define.GetInstance().GetScreenPosY(240),
						R.drawable.arixteam, m_iLogoAlpha, false, true, false, true);
			}
				break;
			case 2: { // STATE_TITLE
				// m_iTitleBgX holds the drawable id chosen in InitTitle.
				Sprite.GetInstance().PutScreenSize2(
						0,
						0,
						m_iTitleBgX,
						255);
				
				Sprite.GetInstance().PutSprite(
						Define.GetInstance().GetScreenPosX(400),
						Define.GetInstance().GetScreenPosY(180),
						R.drawable.title,
						255, false, true, false, true);

				PutText(400, 430, "ORIGINAL DESIGNED BY CAPCOM", 25, true);
				PutText(400, 460, "PRESENTED BY STARLIGHT CREW 2011", 25, true);

				// The character shown is picked by Initialize's m_iRandomCharacter, which has to
				// lie in 0 to 11 for this twelve-entry table.
				Rsc.GetInstance()
						.m_pTitleAni
						._Put(
								Define.GetInstance().GetScreenPosX(400),
								Define.GetInstance().GetScreenPosY(365),
								1,
								Rsc.GetInstance().m_pTitleSpr,
								new int[] { R.drawable.ryu, R.drawable.ken,
										R.drawable.chunli, R.drawable.sakura,
										R.drawable.morrigan, R.drawable.leilei,
										R.drawable.felicia, R.drawable.tabasa,
										R.drawable.zangief, R.drawable.ibuki,
										R.drawable.akuma, R.drawable.dan }[Initialize
										.GetInstance().m_iRandomCharacter]);
				PutTitle();
			}
				break;
			case 8: { // STATE_GAMEWORLD
				PutGameWorld();

				EffectManager.GetInstance().DrawEffect();
			}
				break;
			case 9: { // STATE_WINNER
				PutWinner();
			}
				break;
			case 6: { // STATE_SELECT
				PutSelect();
			}
				break;
			case 7: { // STATE_GAMESTART
				PutStart();
			}
				break;
			case 4: { // STATE_GAME
				// Draw order sets the layering: background, GO and combo signs, a darkened strip
				// over the bottom 100 pixels, enemies, player, missiles, effects and the key
				// overlay. Text, banners and game over follow, with the fade overlay last so it
				// covers everything.
				BackGround.GetInstance().PutBackGround();

				DrawGo();
				DrawCombo();

				// The dark filter on the shared GameValue paint tints the bottom strip drawn next.
				GameValue.GetInstance().paint
						.setColorFilter(GameValue.GetInstance().DarkGrayFilter);
				Define.GetInstance().canvas.drawRect(0,
						Define.GetInstance().GetScreenY() - 100,
						Define.GetInstance().GetScreenX(),
						Define.GetInstance().GetScreenY(),
						GameValue.GetInstance().paint);

				EnemyManager.GetInstance().DrawEnemy();

				Player.getInstance().PutPlayer();

				EnemyMissileManager.GetInstance().DrawEnemyMissile();
				MissileManager.GetInstance().DrawMissile();

				EffectManager.GetInstance().DrawEffect();

				Player.getInstance().PutKey();

				// Each text line is drawn twice: first with the dark filter one unit right and
				// down, then with the white filter in place. Both passes pass Color.WHITE, so the
				// filter on the shared paint is all that differs between them.
				GameValue.GetInstance().paint
						.setColorFilter(GameValue.GetInstance().DarkGrayFilter);
				Define.GetInstance().PutText(
						(int) Define.GetInstance().GetScreenPosX(401),
						(int) Define.GetInstance().GetScreenPosY(101),
						"SCORE : " + m_iGameScore,
						25,
						android.graphics.Color.WHITE,false);
				GameValue.GetInstance().paint
						.setColorFilter(GameValue.GetInstance().WhiteFilter);
				Define.GetInstance().PutText(
						(int) Define.GetInstance().GetScreenPosX(400),
						(int) Define.GetInstance().GetScreenPosY(100),
						"SCORE : " + m_iGameScore, 
						25,
						android.graphics.Color.WHITE,false);

				GameValue.GetInstance().paint
						.setColorFilter(GameValue.GetInstance().DarkGrayFilter);
				Define.GetInstance().PutText(
						(int) Define.GetInstance().GetScreenPosX(251),
						(int) Define.GetInstance().GetScreenPosY(101),"x " + m_iPlayerLife,
						 25,
						 android.graphics.Color.WHITE,false);
				GameValue.GetInstance().paint
						.setColorFilter(GameValue.GetInstance().WhiteFilter);
				Define.GetInstance().PutText(
						(int) Define.GetInstance().GetScreenPosX(250),
						(int) Define.GetInstance().GetScreenPosY(100),"x " + m_iPlayerLife,
						 25,
						 android.graphics.Color.WHITE,false);

				DrawRound();

				if (m_bGameOver) {
					Sprite.GetInstance()
							.PutSprite(
									Define.GetInstance().GetScreenPosX(400),
									(int) Define.GetInstance().GetScreenPosY(240),
									R.drawable.gameover,
									255,
									false, true, false, true);
				}

				DrawFade();
			}
				break;
				
			case 5: { // STATE_ENDING
				Define.GetInstance().canvas.drawColor(android.graphics.Color.BLACK);
				
				// Line ii sits 35 units below line ii-1, so the whole list moves with m_fEndingY.
				for (int ii = 0; ii < szEnding.length; ii++) {
					PutText(400, ii * 35 + m_fEndingY, szEnding[ii], 30, true);
				}
			}
				break;
			}
		}
	}

	/**
	 * Starts the arcade banner fade in; iflag 1 shows the round number and 2 shows stage clear.
	 */
	void InitRound(int iflag) {
		m_lRoundViewTime = System.currentTimeMillis();
		m_iRoundViewFlag = 1;
		m_iRoundAlpha = 0;
		m_iRoundFlag = iflag;
	}

	/**
	 * Alpha rises by 3 per frame until it passes 255 (86 frames) and holds for 2000 ms. It then
	 * falls by 3 per frame until it drops below 0, when the banner hides.
	 */
	void ProcRound() {
		if (m_iRoundViewFlag != 0) {
			if (m_iRoundViewFlag == 1) {
				m_iRoundAlpha += 3;

				if (m_iRoundAlpha > 255) {
					m_iRoundAlpha = 255;
					m_lRoundViewTime = System.currentTimeMillis();
					m_iRoundViewFlag = 2;
				}
			}
			if (m_iRoundViewFlag == 2) {
				if (System.currentTimeMillis() - m_lRoundViewTime >= 2000) {
					m_iRoundViewFlag = 3;
				}
			}
			if (m_iRoundViewFlag == 3) {
				m_iRoundAlpha -= 3;

				if (m_iRoundAlpha < 0) {
					m_iRoundAlpha = 0;
					m_iRoundViewFlag = 0;
				}
			}
		}
	}

	void DrawRound() {
		if (m_iRoundViewFlag != 0) {
			// The stage picks the image: 0 gives round1, 1 round2, 2 round3, 4 round4 and 5
			// round5; stage 3 shows no round banner.
			if (m_iRoundFlag == 1 && BackGround.GetInstance().m_iStage != 3) {
				Sprite.GetInstance()
						.PutSprite(
								Define.GetInstance().GetScreenPosX(400),
								Define.GetInstance().GetScreenPosY(240),
								new int[] { R.drawable.round1, 
										R.drawable.round2,
										R.drawable.round3, 
										R.drawable.round3,
										R.drawable.round4, 
										R.drawable.round5} [BackGround.GetInstance().m_iStage],
								 
								m_iRoundAlpha,
								false,
								true,
								false,
								true);
			}
			
			if (m_iRoundFlag == 2)
				Sprite.GetInstance().PutSprite(
						Define.GetInstance().GetScreenPosX(400),
						Define.GetInstance().GetScreenPosY(240),
						R.drawable.stageclear, m_iRoundAlpha, false, true,
						false, true);
		}
	}

	/**
	 * Values other than 1 and 2 are ignored and leave the current fade running.
	 */
	void InitFade(int ifade) {
		if (ifade == 1) {
			m_iFadeAlpha = 255;
			m_iFadeFlag = ifade;
		}
		if (ifade == 2) {
			m_iFadeAlpha = 0;
			m_iFadeFlag = ifade;
		}
	}

	/**
	 * Fade in lowers the black alpha by 3 per frame until it drops below 0 and then turns off.
	 * Fade out raises it by 3 per frame and, once past 255, advances the stage.
	 */
	void ProcFade() {
		if (m_iFadeFlag != 0) {
			if (m_iFadeFlag == 1) {
				m_iFadeAlpha -= 3;
				if (m_iFadeAlpha < 0) {
					m_iFadeAlpha = 0;
					m_iFadeFlag = 0;
				}
			}

			if (m_iFadeFlag == 2) {
				m_iFadeAlpha += 3;
				if (m_iFadeAlpha > 255) {
					m_iFadeAlpha = 255;

					// Stages 0 to 4 each go to the next stage, load its enemies, start a fade in
					// and restart the player; after stage 5 the credits start with the ending
					// music. In that case the fade flag stays at 2 with full black, and the next
					// arcade start in ProcSelect resets it with InitFade(1).
					if (BackGround.GetInstance().m_iStage == 0) {
						BackGround.GetInstance().SetStage(1);
						BackGround.GetInstance().SetEnemy();
						GetInstance().InitFade(1);
						AgainGame();
					} else if (BackGround.GetInstance().m_iStage == 1) {
						BackGround.GetInstance().SetStage(2);
						BackGround.GetInstance().SetEnemy();
						GetInstance().InitFade(1);
						AgainGame();
					} else if (BackGround.GetInstance().m_iStage == 2) {
						BackGround.GetInstance().SetStage(3);
						BackGround.GetInstance().SetEnemy();
						GetInstance().InitFade(1);
						AgainGame();
					} else if (BackGround.GetInstance().m_iStage == 3) {
						BackGround.GetInstance().SetStage(4);
						BackGround.GetInstance().SetEnemy();
						GetInstance().InitFade(1);
						AgainGame();
					} else if (BackGround.GetInstance().m_iStage == 4) {
						BackGround.GetInstance().SetStage(5);
						BackGround.GetInstance().SetEnemy();
						GetInstance().InitFade(1);
						AgainGame();
					} else if (BackGround.GetInstance().m_iStage == 5) {
						m_fEndingY = Define.GetInstance().GetScreenY() + 50;
						MusicPlayer.getInstance().BgmPlay(R.raw.ending);
						GetInstance().SetGameState("STATE_ENDING");
					}
				}
			}
		}
	}

	/**
	 * The black overlay's alpha comes from m_iFadeAlpha; nothing is drawn when no fade is running.
	 */
	void DrawFade() {
		if (m_iFadeFlag != 0) {

			Sprite.GetInstance().PutScreenSize2(0,
					0,
					R.drawable.black, m_iFadeAlpha);
		}
	}

	/**
	 * Draws outlined text: four dark copies shifted one unit left, right, up and down, then the
	 * white copy on top. Coordinates are layout units that GetScreenPosX and GetScreenPosY
	 * convert.
	 */
	void PutText(float x, float y, String szText, int ifontsize, boolean bCenter) {
		/* Black Effect */
		GameValue.GetInstance().paint
				.setColorFilter(GameValue.GetInstance().DarkGrayFilter);
		Define.GetInstance().PutText(
				(int) Define.GetInstance().GetScreenPosX(x + 1),
				(int) Define.GetInstance().GetScreenPosY(y), szText, ifontsize,
				android.graphics.Color.WHITE, bCenter);
		Define.GetInstance().PutText(
				(int) Define.GetInstance().GetScreenPosX(x - 1),
				(int) Define.GetInstance().GetScreenPosY(y), szText, ifontsize,
				android.graphics.Color.WHITE, bCenter);
		Define.GetInstance().PutText(
				(int) Define.GetInstance().GetScreenPosX(x),
				(int) Define.GetInstance().GetScreenPosY(y + 1), szText,
				ifontsize, android.graphics.Color.WHITE, bCenter);
		Define.GetInstance().PutText(
				(int) Define.GetInstance().GetScreenPosX(x),
				(int) Define.GetInstance().GetScreenPosY(y - 1), szText,
				ifontsize, android.graphics.Color.WHITE, bCenter);

		GameValue.GetInstance().paint
				.setColorFilter(GameValue.GetInstance().WhiteFilter);
		Define.GetInstance().PutText(
				(int) Define.GetInstance().GetScreenPosX(x),
				(int) Define.GetInstance().GetScreenPosY(y), szText, ifontsize,
				android.graphics.Color.WHITE, bCenter);
	}

	/**
	 * Places the six menu rows off the right edge, 50 units apart, so lower rows arrive later. The
	 * rows get start speeds of 10 to 13 that fall by 0.01 per frame, and both GameValue button-up
	 * flags are cleared.
	 */
	void InitMenuSpeed() {
		m_fTitleX[0] = Define.GetInstance().GetScreenX() + 300;
		m_fTitleX[1] = Define.GetInstance().GetScreenX() + 350;
		m_fTitleX[2] = Define.GetInstance().GetScreenX() + 400;
		m_fTitleX[3] = Define.GetInstance().GetScreenX() + 450;
		m_fTitleX[4] = Define.GetInstance().GetScreenX() + 500;
		m_fTitleX[5] = Define.GetInstance().GetScreenX() + 550;

		m_fTitleDashSpeed[0] = 10;
		m_fTitleDashSpeedGravity[0] = 0.01f;
		m_fTitleDashSpeed[1] = 10;
		m_fTitleDashSpeedGravity[1] = 0.01f;
		m_fTitleDashSpeed[2] = 11;
		m_fTitleDashSpeedGravity[2] = 0.01f;
		m_fTitleDashSpeed[3] = 12;
		m_fTitleDashSpeedGravity[3] = 0.01f;
		m_fTitleDashSpeed[4] = 12;
		m_fTitleDashSpeedGravity[4] = 0.01f;
		m_fTitleDashSpeed[5] = 13;
		m_fTitleDashSpeedGravity[5] = 0.01f;

		GameValue.GetInstance().SetMouseButtonUp(0, false);
		GameValue.GetInstance().SetMouseButtonUp(1, false);
	}

	/**
	 * Each row moves left by its speed, and the speed falls by its gravity; a speed below 0
	 * becomes 0.5 so the row keeps creeping. A row stops at half the screen width. If GetScreenX
	 * is 800, row 0 starts at 1100 and needs about 73 frames to cover the 700 units to 400.
	 */
	void ProcMenuSpeed() {
		int LimitX = (int) Define.GetInstance().GetScreenX() / 2;

		for (int ii = 0; ii < MAX_TITLE_X; ii++) {
			m_fTitleX[ii] -= m_fTitleDashSpeed[ii];
			m_fTitleDashSpeed[ii] -= m_fTitleDashSpeedGravity[ii];

			if (m_fTitleDashSpeed[ii] < 0)
				m_fTitleDashSpeed[ii] = 0.5f;

			if (m_fTitleX[ii] < LimitX)
				m_fTitleX[ii] = LimitX;
			else {
				// While any row is still right of its stop, both button-up flags are cleared every
				// frame.
				GameValue.GetInstance().SetMouseButtonUp(0, false);
				GameValue.GetInstance().SetMouseButtonUp(1, false);
			}
		}
	}

	/**
	 * Enters the title: a random background from the eight stage images, the title music and reset
	 * menu rows. Practice is turned off, and the menu goes back to its first screen to wait for a
	 * touch.
	 */
	void InitTitle() {
		 int ibg[] =
		 {
		 R.drawable.stage1,R.drawable.stage2,R.drawable.stage3,R.drawable.stage4,R.drawable.stage5,
		 R.drawable.stage6,R.drawable.stage7,R.drawable.stage8 };
		 m_iTitleBgX = ibg[ GameValue.GetInstance().GetRandom( ibg.length ) ];
		MusicPlayer.getInstance().BgmPlay(R.raw.bgm);
		
		InitMenuSpeed();
		GameValue.GetInstance().SetMouseButtonUp(0, false);
		GameValue.GetInstance().SetMouseButtonUp(1, false);

		m_iMenuOrder = 0;

		m_bPractice = false;
		GetInstance().SetGameState("STATE_TITLE");
	}

	/**
	 * Each menu choice is a full-width band of y values; the option and credit screens share the
	 * 334 to 363 band for BACK with the main menu's EXIT.
	 */
	void ProcTitle() {
		switch (m_iMenuOrder) {
		case 0: { // Game Ready
			if (KeyCommand.GetInstance().mouse_button(0, 0,
					(int) Define.GetInstance().GetScreenX(),
					(int) Define.GetInstance().GetScreenY())) {
				m_iMenuOrder = 1;
			}
		}
			break;
		case 1: { // Game Menu

			ProcMenuSpeed();

			int iX = (int) Define.GetInstance().GetScreenX();

			if (KeyCommand.GetInstance().mouse_button(0, 133, iX, 163)) {
				// Touch ARCADE MODE START MENU
				m_iGameMode = ARCADE_MODE;
				InitSelect();

			}

			// VS clears m_bPractice here and practice sets it; both then take the VS path in
			// ProcSelect.
			if (KeyCommand.GetInstance().mouse_button(0, 174, iX, 202)) {
				// Touch VS MODE START MENU
				m_iGameMode = VS_MODE;
				m_bPractice = false;
				InitSelect();
			}

			if (KeyCommand.GetInstance().mouse_button(0, 215, iX, 241)) {
				// Touch OPTION MENU
				InitMenuSpeed();
				m_iMenuOrder = 2;
			}

			if (KeyCommand.GetInstance().mouse_button(0, 254, iX, 282)) {
				// Touch PRACTICE MENU
				m_iGameMode = VS_MODE;
				m_bPractice = true;
				InitSelect();
			}

			if (KeyCommand.GetInstance().mouse_button(0, 293, iX, 322)) {
				// Touch CREDIT MENU
				InitMenuSpeed();
				m_iMenuOrder = 4;
			}

			// Releases sound and music before ending the process with System.exit(0).
			if (KeyCommand.GetInstance().mouse_button(0, 334, iX, 363)) {
				// Touch EXIT MENU
				SoundManager.getInstance().Release();
				MusicPlayer.getInstance().Release();
				System.exit(0);
			}
		}
			break;
		case 2: { // Option
			int iX = (int) Define.GetInstance().GetScreenX();

			ProcMenuSpeed();

			if (KeyCommand.GetInstance().mouse_button(0, 133, iX, 163)) {
				// Difficult
				if (m_iDifficult == _DIFFICULT_EASY) {
					m_iDifficult = _DIFFICULT_NORMAL;
				} else if (m_iDifficult == _DIFFICULT_NORMAL) {
					m_iDifficult = _DIFFICULT_HARD;
				} else if (m_iDifficult == _DIFFICULT_HARD) {
					m_iDifficult = _DIFFICULT_VERYHARD;
				} else if (m_iDifficult == _DIFFICULT_VERYHARD) {
					m_iDifficult = _DIFFICULT_EASY;
				}
			}

			if (KeyCommand.GetInstance().mouse_button(0, 174, iX, 202)) {
				// BGM
				if (MusicPlayer.getInstance().g_iBGM == 1) {
					MusicPlayer.getInstance().g_iBGM = 0;
				} else {
					MusicPlayer.getInstance().g_iBGM = 1;
				}
			}

			if (KeyCommand.GetInstance().mouse_button(0, 215, iX, 241)) {
				// Sound
				if (SoundManager.getInstance().g_iSOUNDFLAG == 1) {
					SoundManager.getInstance().g_iSOUNDFLAG = 0;
				} else {
					SoundManager.getInstance().g_iSOUNDFLAG = 1;
				}
			}

			if (KeyCommand.GetInstance().mouse_button(0, 334, iX, 363)) {
				// Back
				InitMenuSpeed();
				m_iMenuOrder = 1;
			}
		}
			break;
		case 4: { // Credit
			int iX = (int) Define.GetInstance().GetScreenX();
			ProcMenuSpeed();

			// Only BACK reacts on the credit screen.
			if (KeyCommand.GetInstance().mouse_button(0, 334, iX, 363)) {
				InitMenuSpeed();
				m_iMenuOrder = 1;
			}
		}
			break;
		}
	}

	/**
	 * Draws the current title sub-screen over a dimming black layer at alpha 100. Each row's text
	 * x comes from m_fTitleX, and its y is fixed at 170 to 370 in steps of 40.
	 */
	void PutTitle() {
		switch (m_iMenuOrder) {
		case 0: { // Game Ready
			PutText(400, 300, "Touch Screen", 20, true);
		}
			break;
		case 1: { // Game Menu
			Sprite.GetInstance().PutScreenSize2(0,
					0, R.drawable.black, 100);

			PutText((int) m_fTitleX[0], 170, m_szTitleMenu[m_iSTATE][0], 25,
					true);
			PutText((int) m_fTitleX[1], 210, m_szTitleMenu[m_iSTATE][1], 25,
					true);
			PutText((int) m_fTitleX[2], 250, m_szTitleMenu[m_iSTATE][2], 25,
					true);
			PutText((int) m_fTitleX[3], 290, m_szTitleMenu[m_iSTATE][3], 25,
					true);
			PutText((int) m_fTitleX[4], 330, m_szTitleMenu[m_iSTATE][4], 25,
					true);
			PutText((int) m_fTitleX[5], 370, m_szTitleMenu[m_iSTATE][5], 25,
					true);

		}
			break;
		case 2: { // Option
			Sprite.GetInstance().PutScreenSize2(0,
					0, R.drawable.black, 100);

			String szBuffer = null;

			// Picks the label for the current difficulty in the language chosen by m_iSTATE; each
			// of the four difficulty values has a label.
			if (m_iDifficult == _DIFFICULT_EASY) {
				if (m_iSTATE == STATE_KOREA)
					szBuffer = "난이도  쉬움";
				else
					szBuffer = "DIFFICULTY  EASY";
			} else if (m_iDifficult == _DIFFICULT_NORMAL) {
				if (m_iSTATE == STATE_KOREA)
					szBuffer = "난이도  보통";
				else
					szBuffer = "DIFFICULTY  NORMAL";
			} else if (m_iDifficult == _DIFFICULT_HARD) {
				if (m_iSTATE == STATE_KOREA)
					szBuffer = "난이도  어려움";
				else
					szBuffer = "DIFFICULTY  HARD";
			} else if (m_iDifficult == _DIFFICULT_VERYHARD) {
				if (m_iSTATE == STATE_KOREA)
					szBuffer = "난이도  극악";
				else
					szBuffer = "DIFFICULTY  VERYHARD";
			}
			PutText((int) m_fTitleX[0], 170, szBuffer, 25, true);

			if (MusicPlayer.getInstance().g_iBGM == 1)
				szBuffer = "BGM  ON";
			else
				szBuffer = "BGM  OFF";
			PutText((int) m_fTitleX[1], 210, szBuffer, 25, true);

			if (SoundManager.getInstance().g_iSOUNDFLAG == 1)
				szBuffer = "SOUND  ON";
			else
				szBuffer = "SOUND  OFF";
			PutText((int) m_fTitleX[2], 250, szBuffer, 25, true);

			// BACK uses row 3's slide position but sits at y 370, the height of the EXIT row in
			// the main menu.
			if (m_iSTATE == STATE_KOREA)
				PutText((int) m_fTitleX[3], 370, "돌아가기", 25, true);
			else
				PutText((int) m_fTitleX[3], 370, "BACK", 25, true);
		}
			break;
		case 4: { // Credit
			Sprite.GetInstance().PutScreenSize2(0,0,
					R.drawable.black, 100);

			// Same layout as the main menu: six rows per language, with BACK as the last row.
			String[][] szMenu = {
					{ "STARLIGHT CREW", "팀장", "PIXELCAT", "메인프로그래머", "REDCOMET", "돌아가기" },
					{ "STARLIGHT CREW", "TEAM LEADER", "PIXELCAT", "MAIN PROGRAM",
							"REDCOMET", "BACK" } };

			PutText((int) m_fTitleX[0], 170, szMenu[m_iSTATE][0], 25, true);
			PutText((int) m_fTitleX[1], 210, szMenu[m_iSTATE][1], 25, true);
			PutText((int) m_fTitleX[2], 250, szMenu[m_iSTATE][2], 25, true);
			PutText((int) m_fTitleX[3], 290, szMenu[m_iSTATE][3], 25, true);
			PutText((int) m_fTitleX[4], 330, szMenu[m_iSTATE][4], 25, true);
			PutText((int) m_fTitleX[5], 370, szMenu[m_iSTATE][5], 25, true);

		}
			break;
		}
	}

	/**
	 * Enters character select with character 0 preselected and both button-up flags cleared.
	 */
	void InitSelect() {
		MusicPlayer.getInstance().BgmPlay(R.raw.select);
		GetInstance().SetGameState("STATE_SELECT");

		m_iSelectCharacter2 = 0;
		m_iSelectCharacter = 0;
		GameValue.GetInstance().SetMouseButtonUp(0, false);
		GameValue.GetInstance().SetMouseButtonUp(1, false);
	}

	/**
	 * Each portrait box sets the selection, and the boxes do not overlap. Only the start button
	 * box (286, 430 to 550, 480) begins a game with the current selection.
	 */
	void ProcSelect() {
		boolean bSelect = false;

		// 1줄 (좌->우)
		if (KeyCommand.GetInstance().mouse_button(240, 168, 311, 239)) {
			// The two outer boxes of the top row hold the characters numbered 10 and 11.
			m_iSelectCharacter = 10;
		}
		if (KeyCommand.GetInstance().mouse_button(322, 172, 393, 243)) {
			m_iSelectCharacter = 0;
		}
		if (KeyCommand.GetInstance().mouse_button(406, 172, 477, 244)) {
			m_iSelectCharacter = 1;
		}
		if (KeyCommand.GetInstance().mouse_button(487, 168, 559, 240)) {
			m_iSelectCharacter = 11;
		}

		// 2줄 (좌->우)
		if (KeyCommand.GetInstance().mouse_button(232, 250, 307, 327)) {
			m_iSelectCharacter = 2;
		}
		if (KeyCommand.GetInstance().mouse_button(318, 254, 393, 332)) {
			m_iSelectCharacter = 3;
		}
		if (KeyCommand.GetInstance().mouse_button(406, 254, 481, 332)) {
			m_iSelectCharacter = 4;
		}
		if (KeyCommand.GetInstance().mouse_button(492, 250, 568, 328)) {
			m_iSelectCharacter = 5;
		}

		// 3줄 (좌->우)
		if (KeyCommand.GetInstance().mouse_button(215, 338, 300, 422)) {
			m_iSelectCharacter = 6;
		}
		if (KeyCommand.GetInstance().mouse_button(310, 342, 393, 425)) {
			m_iSelectCharacter = 7;
		}
		if (KeyCommand.GetInstance().mouse_button(406, 342, 489, 425)) {
			m_iSelectCharacter = 8;
		}
		if (KeyCommand.GetInstance().mouse_button(500, 338, 583, 422)) {
			m_iSelectCharacter = 9;
		}

		// GamS Start Button
		if (!bSelect) {
			if (KeyCommand.GetInstance().mouse_button(286, 430, 550, 480)) {
				// Game Start
				bSelect = true;
			}
		}

		if (bSelect) {
			// The player's fighter is built from the selection before either path continues.
			m_pUser.InitUser(User._PLAYERTYPE_USER, m_iSelectCharacter);

			// VS and practice start at stage 1 with a fresh random opponent order. Arcade mode
			// goes straight into STATE_GAME at stage 0 behind a fade from black.
			if (m_iGameMode != ARCADE_MODE) {
				BackGround.GetInstance().m_iStage = 1;

				for (int ii = 0; ii < MAX_PROCESS_CHARACTER; ii++) {
					// -1 marks an empty slot. A drawn character is kept only if it matches neither
					// a filled slot nor the player's pick, so the loop redraws until eight
					// distinct opponents are found.
					m_iCharacter[ii] = -1;
				}

				// pick distinct random opponents, never the player's own character
				int iAdd = 0;
				while (iAdd < MAX_PROCESS_CHARACTER) {
					boolean bEqul = false;
					int iCharacter = GameValue.GetInstance().GetRandom(User._CHARACTER_MAX);

					for (int ic = 0; ic < MAX_PROCESS_CHARACTER; ic++) {
						if (iCharacter == m_iCharacter[ic]
								|| iCharacter == m_iSelectCharacter) {
							bEqul = true;
						}
					}

					if (!bEqul) {
						m_iCharacter[iAdd] = iCharacter;
						iAdd++;
					}
				}

				// Practice skips the opponent reveal screen and enters the fight at once.
				if (m_bPractice)
					InitGame();
				else
					InitStart();
			} else {
				MusicPlayer.getInstance().BgmPlay(R.raw.bgm);
				ResetGame();
				GetInstance().SetGameState("STATE_GAME");
				BackGround.GetInstance().SetStage(0);
				BackGround.GetInstance().SetEnemy();
				GetInstance().InitFade(1);
			}

		}
	}

	/**
	 * Draws the select screen: the chosen character's large portrait at x 0 with its name at (95,
	 * 252), every name under its portrait, and the start prompt.
	 */
	void PutSelect() {
		Define.GetInstance().canvas.drawColor(android.graphics.Color.DKGRAY);
		Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(400),
				Define.GetInstance().GetScreenPosY(240),
				R.drawable.select,
				255, false, true, false, true);

		Sprite.GetInstance().PutSprite(0, 
				Define.GetInstance().GetScreenPosY(240),
				new int[] { R.drawable.select_0, R.drawable.select_1,
						R.drawable.select_2, R.drawable.select_3,
						R.drawable.select_4, R.drawable.select_5,
						R.drawable.select_6, R.drawable.select_7,
						R.drawable.select_8,
						R.drawable.select_9, R.drawable.select_10,
						R.drawable.select_11 }[m_iSelectCharacter],
						255,
						false,
						false,
						false,
						true);

		// each portrait's name at the centre of its box in ProcSelect
		String szName[] = { "RYU", "KEN", "CHUNLI", "SAKURA", "MORRIGAN", "LEILEI",
				"FELICIA", "TABASA", "ZANGIEF", "IBUKI", "GOUKI", "DAN" };
		int iNameX[] = { 357, 441, 269, 355, 443, 530, 257, 351, 447, 541, 275, 523 };
		int iNameY[] = { 207, 208, 288, 293, 293, 289, 380, 383, 383, 380, 203, 204 };
		// Each name sits 12 units below its stored point; character 0's name is drawn at (357,
		// 219).
		for (int ii = 0; ii < User._CHARACTER_MAX; ii++)
			PutText(iNameX[ii], iNameY[ii] + 12, szName[ii], 14, true);
		PutText(95, 252, szName[m_iSelectCharacter], 20, true);

		PutText(400, 470, "PUSH GAME START", 30, true);
	}

	/**
	 * Shows the reveal screen for the current stage. The opponent is m_iCharacter[stage - 1], so
	 * stage 1 uses slot 0, and the reveal animation restarts on that same slot.
	 */
	void InitStart() {
		MusicPlayer.getInstance().BgmPlay(R.raw.select);
		m_pEnemy.InitUser(User._PLAYERTYPE_ENEMY,
				m_iCharacter[BackGround.GetInstance().m_iStage - 1]);

		m_pRotateAni._Init();
		GetInstance().SetGameState("STATE_GAMESTART");
		m_bRotate = true;
		m_iRotateCount = BackGround.GetInstance().m_iStage - 1;

		m_dGameProcessTime = System.currentTimeMillis();

		GameValue.GetInstance().SetMouseButtonUp(0, false);
		GameValue.GetInstance().SetMouseButtonUp(1, false);
	}

	/**
	 * Moves to the next opponent. After stage 8 the stage becomes 9, all eight slots are used, and
	 * the game sets m_bGameEnding and returns to the title.
	 */
	void NextStart() {
		BackGround.GetInstance().m_iStage++;

		if (BackGround.GetInstance().m_iStage >= 9) {
			m_bGameEnding = true;
			InitTitle();
		} else {
			InitStart();
		}
	}

	/**
	 * Starts the fight on a touch anywhere, but only after the reveal animation has finished.
	 */
	void ProcStart() {
		if (!m_bRotate) {
			if (KeyCommand.GetInstance().mouse_button(0, 0,
					(int) Define.GetInstance().GetScreenX(),
					(int) Define.GetInstance().GetScreenY())) {
				InitGame();
			}
		}
	}

	/**
	 * Draws the opponent grid on the start screen. Slots sit at x 401 plus 51 per step and wrap 52
	 * units lower when x passes 554, so at a 1:1 screen scale each row holds x 401, 452, 503 and
	 * 554, two rows of four. Frame 1 of m_pStart is drawn for slots not yet reached and frame 21
	 * for reached ones, with the opponent's frame m_iCharacter[ii] + 2 drawn 6 units inside.
	 */
	void PutStart() {
		Define.GetInstance().canvas.drawColor(android.graphics.Color.DKGRAY);
		m_pStart.DrawCenter(Define.GetInstance().GetScreenPosX(400),
				Define.GetInstance().GetScreenPosY(240), 0, R.drawable.start);

		Sprite.GetInstance().PutSprite(
				Define.GetInstance().GetScreenPosX(160),
				Define.GetInstance().GetScreenPosY(240),
				new int[] { R.drawable.select_0, R.drawable.select_1,
						R.drawable.select_2, R.drawable.select_3,
						R.drawable.select_4, R.drawable.select_5,
						R.drawable.select_6, R.drawable.select_7,
						R.drawable.select_8, R.drawable.select_9,
						R.drawable.select_10, R.drawable.select_11 }[m_iSelectCharacter],
				255, false, false, false, true);

		long lflicer = System.currentTimeMillis() - m_dGameProcessTime;

		// For the first second, only already beaten slots (those below stage - 1) show their
		// opponent, each dimmed by the characterblack overlay at alpha 100; the rest show frame 1.
		if (lflicer < 1000) {
			float ix = 401;
			float iy = 187;
			if (BackGround.GetInstance().m_iStage >= 2) {
				ix = 401;
				iy = 187;
				for (int ii = 0; ii < BackGround.GetInstance().m_iStage - 1; ii++) {

					m_pStart.Draw(Define.GetInstance().GetScreenPosX(ix),
							Define.GetInstance().GetScreenPosY(iy),
							21, R.drawable.start);

					m_pStart.Draw(Define.GetInstance().GetScreenPosX(ix) + 6,
							Define.GetInstance().GetScreenPosY(iy) + 6,
							m_iCharacter[ii] + 2,
							R.drawable.start);

					Sprite.GetInstance().PutSprite(
							Define.GetInstance().GetScreenPosX(ix),
							Define.GetInstance().GetScreenPosY(iy),
							R.drawable.characterblack, 100, false, false,
							false, false);

					ix += Define.GetInstance().GetScreenPosX(51);
					if (ix > Define.GetInstance().GetScreenPosX(554)) {
						ix = 401;
						iy += Define.GetInstance().GetScreenPosY(52);
					}
				}

				// Walks the same positions again without drawing to find where the first unbeaten
				// slot sits.
				ix = 401;
				iy = 187;
				for (int ii = 0; ii < BackGround.GetInstance().m_iStage - 1; ii++) {
					ix += Define.GetInstance().GetScreenPosX(51);
					if (ix > Define.GetInstance().GetScreenPosX(554)) {
						ix = 401;
						iy += Define.GetInstance().GetScreenPosY(52);
					}
				}

				for (int ii = BackGround.GetInstance().m_iStage - 1; ii < MAX_PROCESS_CHARACTER; ii++) {
					m_pStart.Draw(Define.GetInstance().GetScreenPosX(ix),
							Define.GetInstance().GetScreenPosY(iy),
							1, R.drawable.start);

					ix += Define.GetInstance().GetScreenPosX(51);
					if (ix > Define.GetInstance().GetScreenPosX(554)) {
						ix = 401;
						iy += Define.GetInstance().GetScreenPosY(52);
					}
				}
			} else {
				for (int ii = 0; ii < MAX_PROCESS_CHARACTER; ii++) {

					m_pStart.Draw(Define.GetInstance().GetScreenPosX(ix),
							Define.GetInstance().GetScreenPosY(iy),
							1, R.drawable.start);

					ix += Define.GetInstance().GetScreenPosX(51);
					if (ix > Define.GetInstance().GetScreenPosX(554)) {
						ix = 401;
						iy += Define.GetInstance().GetScreenPosY(52);
					}
				}
			}
		} else {
			int ix = 401;
			int iy = 187;

			// After the reveal ends, every slot but the current one shows frame 1 and the current
			// one shows frame 21. Slots 0 to stage - 1 get their opponent frame, and the beaten
			// ones are dimmed.
			if (!m_bRotate) {

				for (int ii = 0; ii < MAX_PROCESS_CHARACTER; ii++) {
					if (m_iRotateCount != ii) {
						m_pStart.Draw(Define.GetInstance().GetScreenPosX(ix),
								Define.GetInstance().GetScreenPosY(iy),
								1, R.drawable.start);

					}

					if (m_iRotateCount == ii) {
						m_pStart.Draw(Define.GetInstance().GetScreenPosX(ix),
								Define.GetInstance().GetScreenPosY(iy),
								21, R.drawable.start);
					}

					ix += Define.GetInstance().GetScreenPosX(51);
					if (ix > Define.GetInstance().GetScreenPosX(554)) {
						ix = 401;
						iy += Define.GetInstance().GetScreenPosY(52);
					}
				}

				ix = 401;
				iy = 187;
				for (int ii = 0; ii < BackGround.GetInstance().m_iStage; ii++) {
					m_pStart.Draw(
							Define.GetInstance().GetScreenPosX(ix) + 6,
							Define.GetInstance().GetScreenPosY(iy) + 6,
							m_iCharacter[ii] + 2,
							R.drawable.start);

					ix += Define.GetInstance().GetScreenPosX(51);
					if (ix > Define.GetInstance().GetScreenPosX(554)) {
						ix = 401;
						iy += Define.GetInstance().GetScreenPosY(52);
					}
				}

				if (BackGround.GetInstance().m_iStage >= 2) {
					ix = 401;
					iy = 187;
					for (int ii = 0; ii < BackGround.GetInstance().m_iStage - 1; ii++) {

						Sprite.GetInstance().PutSprite(
								Define.GetInstance().GetScreenPosX(ix),
								Define.GetInstance().GetScreenPosY(iy),
								R.drawable.characterblack, 100, false, false,
								false, false);

						ix += Define.GetInstance().GetScreenPosX(51);
						if (ix > Define.GetInstance().GetScreenPosX(554)) {
							ix = 401;
							iy += Define.GetInstance().GetScreenPosY(52);
						}
					}
				}
			} else if (BackGround.GetInstance().m_iStage >= 2) {
				ix = 401;
				iy = 187;
				for (int ii = 0; ii < BackGround.GetInstance().m_iStage - 1; ii++) {

					m_pStart.Draw(Define.GetInstance().GetScreenPosX(ix),
							Define.GetInstance().GetScreenPosY(iy),
							21, R.drawable.start);

					m_pStart.Draw(
							Define.GetInstance().GetScreenPosX(ix) + 6,
							Define.GetInstance().GetScreenPosY(iy) + 6,
							m_iCharacter[ii] + 2,
							R.drawable.start);

					Sprite.GetInstance().PutSprite(
							Define.GetInstance().GetScreenPosX(ix),
							Define.GetInstance().GetScreenPosY(iy),
							R.drawable.characterblack, 100, false, false,
							false, false);

					ix += Define.GetInstance().GetScreenPosX(51);
					if (ix > Define.GetInstance().GetScreenPosX(554)) {
						ix = 401;
						iy += Define.GetInstance().GetScreenPosY(52);
					}
				}

				ix = 401;
				iy = 187;
				for (int ii = 0; ii < BackGround.GetInstance().m_iStage - 1; ii++) {
					ix += Define.GetInstance().GetScreenPosX(51);
					if (ix > Define.GetInstance().GetScreenPosX(554)) {
						ix = 401;
						iy += Define.GetInstance().GetScreenPosY(52);
					}
				}

				for (int ii = BackGround.GetInstance().m_iStage - 1; ii < MAX_PROCESS_CHARACTER; ii++) {
					if (m_iRotateCount != ii) {
						m_pStart.Draw(Define.GetInstance().GetScreenPosX(ix),
								Define.GetInstance().GetScreenPosY(iy),
								1, R.drawable.start);
					}

					if (m_iRotateCount == ii) {
						m_pRotateAni._Put(
								Define.GetInstance().GetScreenPosX(ix),
								Define.GetInstance().GetScreenPosY(iy),
								1, m_pStart,
								R.drawable.start);
						if (m_pRotateAni._end_motion(0))
							m_bRotate = false;
					}

					ix += Define.GetInstance().GetScreenPosX(51);
					if (ix > Define.GetInstance().GetScreenPosX(554)) {
						ix = 401;
						iy += Define.GetInstance().GetScreenPosY(52);
					}
				}
			} else {
				// At stage 1 there are no beaten slots, so the animation plays over slot 0 with
				// all others at frame 1.
				for (int ii = 0; ii < MAX_PROCESS_CHARACTER; ii++) {
					if (m_iRotateCount != ii) {
						m_pStart.Draw(Define.GetInstance().GetScreenPosX(ix),
								Define.GetInstance().GetScreenPosY(iy),
								1, R.drawable.start);
					}

					if (m_iRotateCount == ii) {
						m_pRotateAni._Put(
								Define.GetInstance().GetScreenPosX(ix),
								Define.GetInstance().GetScreenPosY(iy),
								1, m_pStart,
								R.drawable.start);
						if (m_pRotateAni._end_motion(0))
							m_bRotate = false;
					}

					ix += Define.GetInstance().GetScreenPosX(51);
					if (ix > Define.GetInstance().GetScreenPosX(554)) {
						ix = 401;
						iy += Define.GetInstance().GetScreenPosY(52);
					}
				}
			}

			PutText(400, 400, "Touch Screen", 25, true);
		}
	}

	/**
	 * Sets up a fight against m_iCharacter[stage - 1]: start positions, the main music and a
	 * background picked by that opponent. The fight starts at round 1 with no wins, full HP and
	 * the round intro from the fade-in.
	 */
	void InitGame() {
		GameValue.GetInstance().SetMouseButtonUp(0, false);
		GameValue.GetInstance().SetMouseButtonUp(1, false);

		m_pUser.m_fX = 100;
		m_pEnemy.m_fX = Define.GetInstance().GetScreenX() - 100;
		m_pUser.m_fY = 330;
		m_pEnemy.m_fY = 330;

		MusicPlayer.getInstance().BgmPlay(R.raw.bgm);

		m_pEnemy.InitUser(User._PLAYERTYPE_ENEMY,
				m_iCharacter[BackGround.GetInstance().m_iStage - 1]);

		// The background follows the opponent's number; for example, opponent 2 or 11 gets stage2,
		// and numbers not listed get stage1.
		switch (m_iCharacter[BackGround.GetInstance().m_iStage - 1]) {
		case 0:
		case 4:
		case 8:
			m_iBackGround = R.drawable.stage5;
			break;
		case 1:
			m_iBackGround = R.drawable.stage4;
			break;
		case 2:
		case 11:
			m_iBackGround = R.drawable.stage2;
			break;
		case 5:
			m_iBackGround = R.drawable.stage6;
			break;
		case 6:
			m_iBackGround = R.drawable.stage7;
			break;
		case 7:
		case 10:
			m_iBackGround = R.drawable.stage3;
			break;
		case 9:
			m_iBackGround = R.drawable.stage8;
			break;
		default:
			m_iBackGround = R.drawable.stage1;
			break;
		}

		m_iRound = 1;
		m_iPlayerWin = 0;
		m_iEnemyWin = 0;

		m_fPlayerHP = MAX_HP;
		m_fEnemyHP = MAX_HP;
		m_iGameView = _ROUND_FADEOUT;
		m_iAlpha = 255;

		GetInstance().SetGameState("STATE_GAMEWORLD");

		m_cGulZoom1 = 1;
		m_fGulZoom1 = 0;
		m_cGulZoom2 = 1;
		m_fGulZoom2 = 0;

		m_bGamingMenu = false;

		m_pUser.ClearFlag();
		m_pEnemy.ClearFlag();

		m_pUser.m_iAniNumber = User._ANI_STAND;
		m_pEnemy.m_iAniNumber = User._ANI_STAND;

		// Practice replaces the opponent with a random one and jumps to _ROUND_FIGHT. m_cGulZoom2
		// is still 1 there, so the fight banner is not drawn.
		if (m_bPractice) {
			m_pEnemy.InitUser(User._PLAYERTYPE_ENEMY, GameValue.GetInstance()
					.GetRandom(User._CHARACTER_MAX));
			m_iGameView = _ROUND_FIGHT;
		}
	}

	/**
	 * One frame of the fight world. Both fighters update and check hits every frame in every
	 * phase; the phase switch then runs the intro timers, AI and input, or the end-of-round fade.
	 */
	void ProcGameWorld() {
		// Touch EXIT
		if (KeyCommand.GetInstance().mouse_button(360, 77, 432, 115)) {
			InitTitle();
		}

		m_pUser.ProcUser();
		m_pEnemy.ProcUser();

		m_pUser.CheckEnemyCrash();
		m_pEnemy.CheckUserCrash();

		// 0: fade in, 1: round banner, 2: fight banner, 3: battle, 4: round over
		switch (m_iGameView) {
		case _ROUND_FADEOUT: {
			// From alpha 255 at 2 per frame, the fade in lasts 128 frames.
			m_iAlpha -= 2;
			if (m_iAlpha <= 0) {
				m_iGameView = _ROUND_VIEW;
				m_dGameProcessTime = System.currentTimeMillis();
				m_dGameProcessTimeDelay = 2000;
			}
		}
			break;

		case _ROUND_VIEW: {
			// The round banner grows 5 percent per frame to full size in 20 frames and stays there
			// until 2000 ms pass. Then the fight sound plays and the banner is set to shrink.
			if (m_cGulZoom1 == 1) {
				m_fGulZoom1 += ZOOM_SPEED;
				if (m_fGulZoom1 > 100)
					m_fGulZoom1 = 100;
			}

			long dNow = System.currentTimeMillis();
			if (dNow - m_dGameProcessTime >= m_dGameProcessTimeDelay) {
				m_iGameView = _ROUND_FIGHT_READY;
				m_dGameProcessTime = System.currentTimeMillis();
				m_dGameProcessTimeDelay = 2000;

				SoundManager.getInstance().PlaySound("FIGHT");

				m_cGulZoom1 = 2;
			}
		}
			break;

		// The round banner shrinks back while the fight banner grows 10 percent per frame. After
		// another 2000 ms the fight phase begins and the fight banner starts shrinking.
		case _ROUND_FIGHT_READY: {
			if (m_cGulZoom1 == 2) {
				m_fGulZoom1 -= ZOOM_SPEED;
				if (m_fGulZoom1 < 0) {
					m_fGulZoom1 = 0;
					m_cGulZoom1 = 0;
				}
			}

			if (m_cGulZoom2 == 1) {
				m_fGulZoom2 += ZOOM_SPEED2;
				if (m_fGulZoom2 > 100)
					m_fGulZoom2 = 100;
			}

			long dNow = System.currentTimeMillis();
			if (dNow - m_dGameProcessTime >= m_dGameProcessTimeDelay) {
				m_iGameView = _ROUND_FIGHT;

				m_cGulZoom2 = 2;
			}
		}
			break;

		case _ROUND_FIGHT: {
			if (m_cGulZoom2 == 2) {
				m_fGulZoom2 -= ZOOM_SPEED2;
				if (m_fGulZoom2 < 0) {
					m_fGulZoom2 = 0;
					m_cGulZoom2 = 0;
				}
			}

			// The enemy moves on its own only outside practice; the player reads input in every
			// fight phase.
			if (!m_bPractice) {
				m_pEnemy.AIMove();
				m_pEnemy.AIProc();
			}

			KeyCommand.GetInstance().InputCommand();
			m_pUser.KeyProc();
		}
			break;

		// The player still gets input during the KO. After the 3000 ms set by SubPlayerHP or
		// SubEnemyHP, the screen fades to black at 3 per frame. Two wins by the player lead to the
		// winner screen, two by the enemy go back to the title, and otherwise ResetGame2 starts
		// the next round.
		case _ROUND_GAMEEND: {
			KeyCommand.GetInstance().InputCommand();
			m_pUser.KeyProc();

			long dNow = System.currentTimeMillis();
			if (dNow - m_dGameProcessTime >= m_dGameProcessTimeDelay) {
				GameTimer.GetInstance().InitFrame(50);

				m_iAlpha += 3;
				if (m_iAlpha >= 255) {
					if (m_iPlayerWin >= 2) {
						InitWinner();
						return;
					} else if (m_iEnemyWin >= 2) {
						InitTitle();
						return;
					}

					ResetGame2();
				}
			}
		}
			break;
		}
	}

	/**
	 * Draws the fight: background, HP bars and labels outside practice, the EXIT label and win
	 * icons. Both fighters follow with the player on top, then the key overlay, then the phase's
	 * banner or black overlay.
	 */
	void PutGameWorld() {
		Define.GetInstance().canvas.drawColor(android.graphics.Color.DKGRAY);
		Sprite.GetInstance().PutScreenSize(0,
				0,
				m_iBackGround, 255);

		if (!m_bPractice) {
			Sprite.GetInstance()
					.PutSprite(Define.GetInstance().GetScreenPosX(400),
							Define.GetInstance().GetScreenPosY(100),
							R.drawable.kobar,
							255,false,true,false,true);

			// The cast applies to the HP before scaling: 300 HP gives 300 * 100 / 400 = 75
			// percent, which on a 200-pixel bar draws 150 pixels.
			int Hp1 = (int) m_fPlayerHP * 100 / MAX_HP;
			int Hp2 = Sprite.GetInstance().GetSpriteWidth(R.drawable.bar1)
					* Hp1 / 100;

			Sprite.GetInstance()
					.PutSpriteReverse(Define.GetInstance().GetScreenPosX(335),
							Define.GetInstance().GetScreenPosY(89),
							R.drawable.bar1, Hp2);

			Hp1 = (int) m_fEnemyHP * 100 / MAX_HP;
			Hp2 = Sprite.GetInstance().GetSpriteWidth(R.drawable.bar2) * Hp1
					/ 100;

			Sprite.GetInstance()
					.PutSpriteLength(Define.GetInstance().GetScreenPosX(464),
							Define.GetInstance().GetScreenPosY(89),
									R.drawable.bar2, Hp2);

			PutText(40, 110, "PLAYER", 20, false);
			PutText(690, 110, "ENEMY", 20, false);
		}

		if (m_iSTATE == STATE_KOREA)
			PutText(400, 110, "나가기", 25, true);
		else
			PutText(400, 110, "EXIT", 25, true);

		// Player win icons go right from x 293 and enemy icons go left from x 487, 23 apart.
		int iwinx = 293;

		if (m_iPlayerWin >= 1) {
			for (int ii = 0; ii < m_iPlayerWin; ii++) {
				Sprite.GetInstance().PutSprite(iwinx, 111,
						R.drawable.winicon1, 255,
						false,false,false,false);
				iwinx += 23;
			}
		}

		iwinx = 487;

		if (m_iEnemyWin >= 1) {
			for (int ii = 0; ii < m_iEnemyWin; ii++) {
				Sprite.GetInstance().PutSprite(iwinx, 111,
						R.drawable.winicon2, 255,
						false,false,false,false);
				iwinx -= 23;
			}
		}

		m_pEnemy.PutUser();
		m_pUser.PutUser();
		Player.getInstance().PutKey();

		switch (m_iGameView) {
		case _ROUND_FADEOUT: {
			Sprite.GetInstance()
					.PutScreenSize2(0,
							0,
							R.drawable.black,
							m_iAlpha);
		}
			break;

		case _ROUND_VIEW: {
			// Round banner images are entries 0 to 2, so round n uses index n - 1.
			if (m_iRound >= 1 && m_iRound <= 3) {
				m_pInterface.doDrawZoom(Define.GetInstance().GetScreenPosX(400),
						Define.GetInstance().GetScreenPosY(240),
						true, false, true, m_iRound - 1, false, m_fGulZoom1 * 0.01f);
			}
		}
			break;

		case _ROUND_FIGHT_READY: {
			// The round banner is drawn only while it shrinks; the fight banner, entry 3, grows
			// alongside it.
			if (m_iRound >= 1 && m_iRound <= 3 && (m_cGulZoom1 == 2))
				m_pInterface.doDrawZoom(Define.GetInstance().GetScreenPosX(400),
						Define.GetInstance().GetScreenPosY(240), true, false, true,
						m_iRound - 1, false, m_fGulZoom1 * 0.01f);

			m_pInterface.doDrawZoom(Define.GetInstance().GetScreenPosX(400),
					Define.GetInstance().GetScreenPosY(240), true, false,
					true, 3, false, m_fGulZoom2 * 0.01f);
		}
			break;

		case _ROUND_FIGHT: {
			if (m_cGulZoom2 == 2)
				m_pInterface.doDrawZoom(Define.GetInstance()
						.GetScreenPosX(400), Define.GetInstance()
						.GetScreenPosY(240), true, false, true, 3, false,
						m_fGulZoom2 * 0.01f);
		}
			break;

		// The KO banner, entry 4, is drawn at full alpha under the end-of-round fade.
		case _ROUND_GAMEEND: {
			m_pInterface.DrawSprIndex(Define.GetInstance().GetScreenPosX(400),
					Define.GetInstance().GetScreenPosY(240), true, false, true,
					4, false, 255);

			Sprite.GetInstance()
					.PutScreenSize2(0,
							0,
							R.drawable.black,
							m_iAlpha);
		}
			break;

		}
	}

	/**
	 * Takes damage from the player; it does nothing in practice or once the round has ended, so
	 * only one side can win a round. At 0 HP it ends the round: the KO phase, InitFrame(10), a
	 * knockdown via SetDamage, the lose sound and a win for the enemy. A 3000 ms wait follows
	 * before the fade in ProcGameWorld, which starts at alpha 0.
	 */
	void SubPlayerHP(float fHP) {
		if (!m_bPractice) {
			if (m_iGameView != _ROUND_GAMEEND) {
				m_fPlayerHP -= fHP;

				if (m_fPlayerHP <= 0) {
					m_fPlayerHP = 0;
					m_iGameView = _ROUND_GAMEEND;
					GameTimer.GetInstance().InitFrame(10);

					m_pUser.SetDamage(User._DAMAGE_TYPE_1, m_pUser.GetDir(),
							0.0f);
					SoundManager.getInstance().PlaySound("YOULOSE");
					m_iEnemyWin++;
					m_dGameProcessTime = System.currentTimeMillis();
					m_dGameProcessTimeDelay = 3000;
					m_iAlpha = 0;
				}
			}
		}
	}

	/**
	 * Mirror of SubPlayerHP for the enemy: reaching 0 plays the win sound and counts a round for
	 * the player.
	 */
	void SubEnemyHP(float fHP) {
		if (!m_bPractice) {
			if (m_iGameView != _ROUND_GAMEEND) {
				m_fEnemyHP -= fHP;

				if (m_fEnemyHP <= 0) {
					m_iGameView = _ROUND_GAMEEND;
					m_fEnemyHP = 0;
					GameTimer.GetInstance().InitFrame(10);

					m_pEnemy.SetDamage(User._DAMAGE_TYPE_1, m_pEnemy.GetDir(),
							0.0f);
					SoundManager.getInstance().PlaySound("YOUWIN");
					m_iPlayerWin++;
					m_dGameProcessTime = System.currentTimeMillis();
					m_dGameProcessTimeDelay = 3000;
					m_iAlpha = 0;
				}
			}
		}
	}

	/**
	 * Enters the winner screen: the portrait starts at x 480, the fade to black waits 5000 ms, and
	 * the button-up flags are cleared.
	 */
	void InitWinner() {
		m_iWinnerX = 480;

		m_dGameProcessTime = System.currentTimeMillis();
		m_dGameProcessTimeDelay = 5000;

		m_iAlpha = 0;

		GameValue.GetInstance().SetMouseButtonUp(0, false);
		GameValue.GetInstance().SetMouseButtonUp(1, false);

		GetInstance().SetGameState("STATE_WINNER");
	}

	/**
	 * Slides the portrait 4 units per frame from 480 to 400 (20 frames). After 5000 ms it fades to
	 * black by 3 per frame and, once past 255, goes to the next opponent through NextStart.
	 */
	void ProcWinner() {
		
		int[] winnerSprites = { 
				R.drawable.winner_0, 
				R.drawable.winner_1, 
				R.drawable.winner_2, 
				R.drawable.winner_3, 
				R.drawable.winner_4, 
				R.drawable.winner_5,
				R.drawable.winner_6, 
				R.drawable.winner_7, 
				R.drawable.winner_8, 
				R.drawable.winner_9, 
				R.drawable.winner_10, 
				R.drawable.winner_11 };

		if (m_iWinnerX > 400)
			m_iWinnerX -= 4;

		if (System.currentTimeMillis() - m_dGameProcessTime >= m_dGameProcessTimeDelay) {
			m_iAlpha += 3;
			if (m_iAlpha > 255) {
				m_iAlpha = 255;
				NextStart();
			}
		}
	}

	/**
	 * The black overlay appears only after the 5000 ms wait, at the alpha ProcWinner raises.
	 */
	void PutWinner() {
		Sprite.GetInstance().PutSprite(
				Define.GetInstance().GetScreenPosX(400),
				Define.GetInstance().GetScreenPosY(240), R.drawable.winner, 255,
				false, true, false, true);

		Sprite.GetInstance().PutSprite(
				Define.GetInstance().GetScreenPosX(m_iWinnerX),
				Define.GetInstance().GetScreenPosY(240),
				new int[] { R.drawable.winner_0, R.drawable.winner_1,
						R.drawable.winner_2, R.drawable.winner_3,
						R.drawable.winner_4, R.drawable.winner_5,
						R.drawable.winner_6, R.drawable.winner_7,
						R.drawable.winner_8, R.drawable.winner_9,
						R.drawable.winner_10, R.drawable.winner_11 }[m_iSelectCharacter],
				255, false, true, false,
				true);

		if (System.currentTimeMillis() - m_dGameProcessTime >= m_dGameProcessTimeDelay) {
			Sprite.GetInstance()
					.PutScreenSize2(0,
							0,
							R.drawable.black, m_iAlpha);
		}

	}

	void LoadOption() {
	}

	void ProcMenu() {
	}

	void PutMenu() {
	}

	void SaveOption() {
	}
}
