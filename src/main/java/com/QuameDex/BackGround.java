/*
 * Runs the scrolling backdrop of a stage and the heads-up display drawn over it, through one
 * shared instance. SetStage picks a row of background panels and rewinds progress, and SetEnemy
 * lays out that stage's pre-placed enemies. ProcBackGround is called on each update. It advances
 * the scroll, pushes the player and enemies back by the same amount, and at set panels spawns a
 * wave and halts scrolling. PutBackGround draws the current and next panel plus the health bars.
 * SetFace and ProcBackGround share two timers that decide when an enemy's face and health bar
 * appear.
 */
package com.QuameDex;

public class BackGround {
	/**
	 * Created when the class loads. The instance field initializers, including the panel table,
	 * run before the constructor body, so the constructor can already read m_iBackGround.
	 */
	private static BackGround m_Instance = new BackGround();
	/**
	 * Offset of the current panel. It is a horizontal offset that goes from 0 toward -screen width
	 * in most stages, and a vertical offset that goes from 0 toward screen height - 100 in stage
	 * 3.
	 */
	float			m_fScrollX;
	/**
	 * Counts SetFace calls since the face display was last refreshed, throttling refreshes.
	 */
	int				m_iFaceTime;
	/**
	 * Counts ProcBackGround calls while the face is shown; past 70 the face is hidden.
	 */
	int				m_iFaceViewTime;
	boolean			m_bFaceView;
	/**
	 * Drawable id of the enemy face, passed straight to PutSprite.
	 */
	int				m_iEnemyFaceIndex;
	int				m_iEnemyHP;
	int				m_iEnemyHPMAX;
	/**
	 * While true, ProcBackGround may advance the scroll. A wave spawn clears it, and within this
	 * class only SetStage sets it again.
	 */
	boolean			m_bScrollFlag;
	int				m_iStage;
	/**
	 * Index into the current stage's row of the panel now on screen; the next panel is drawn at
	 * index + 1.
	 */
	int				m_iStageCount;
	/**
	 * Number of panels in the current row. Scrolling stops once m_iStageCount reaches m_iStageLast
	 * - 1, so no index past the row is drawn.
	 */
	int				m_iStageLast;
	/**
	 * One row of background drawable ids per stage index 0 to 5, with one entry per screen-sized
	 * panel. Row lengths are 8, 6, 7, 5, 8 and 8. Row 3 is the vertically scrolling stage; it
	 * repeats st38 four times before st39.
	 */
	int[][]			m_iBackGround = {	
			{
				R.drawable.st11,
				R.drawable.st12,
				R.drawable.st13,
				R.drawable.st14,
				R.drawable.st15,
				R.drawable.st16,
				R.drawable.st17,
				R.drawable.st18
			},
			{
				R.drawable.st21,
				R.drawable.st22,
				R.drawable.st23,
				R.drawable.st24,
				R.drawable.st25,
				R.drawable.st26,
			},
			{
				R.drawable.st31,
				R.drawable.st32,
				R.drawable.st33,
				R.drawable.st34,
				R.drawable.st35,
				R.drawable.st36,
				R.drawable.st37
			},
			{
				R.drawable.st38,
				R.drawable.st38,
				R.drawable.st38,
				R.drawable.st38,
				R.drawable.st39,
			},
			{
				R.drawable.st41,
				R.drawable.st42,
				R.drawable.st43,
				R.drawable.st44,
				R.drawable.st45,
				R.drawable.st46,
				R.drawable.st47,
				R.drawable.st48,
			},
			{
				R.drawable.st51,
				R.drawable.st52,
				R.drawable.st53,
				R.drawable.st54,
				R.drawable.st55,
				R.drawable.st56,
				R.drawable.st57,
				R.drawable.st58
			}
	};
	
	/**
	 * Starts on stage 0 with scrolling enabled, matching what SetStage(0) would set apart from the
	 * GameMain flags.
	 */
	public BackGround(){
		m_fScrollX = 0.0f;
		m_iFaceTime = 0;
		m_iFaceViewTime = 0;
		m_bScrollFlag = true;
		m_iStage = 0;
		m_iStageCount = 0;
		m_iStageLast = m_iBackGround[m_iStage].length;
	}
	
	/**
	 * Always returns the same instance created at class load.
	 */
	public static BackGround GetInstance(){
		return m_Instance;
	}
	
	/**
	 * iStage must be 0 to 5; any other value throws from the row lookup, after the GameMain flags
	 * have already been changed. The GameMain round flags are reset here, so starting a stage also
	 * clears any pending round-clear state.
	 */
	void SetStage(int iStage){
		GameMain.GetInstance().m_bRoundStart = true;
		GameMain.GetInstance().m_bRoundClear = false;
		GameMain.GetInstance().m_bRoundClearFlag = false;
		m_fScrollX = 0.0f;
		m_iStage = iStage;
		m_iStageLast = m_iBackGround[m_iStage].length;
		m_iStageCount = 0;
		m_bScrollFlag = true;
	}
	
	/**
	 * Uses m_iStageLast, so SetStage must run first. Each branch adds several randomized groups
	 * whose x origin climbs in bands ahead of the player, then one fixed enemy at screen width ×
	 * panel count − 50. For example, with an 800-pixel screen and 8 panels, that enemy sits at
	 * 6350, just inside the right edge of the last panel. Stage 3 has no branch: its enemies come
	 * only from ProcBackGround. An index outside the branches adds nothing.
	 */
	void SetEnemy(){
		if(m_iStage == 0){
			// Each group has the same shape: a random count, then AddEnemy with a random type
			// offset, a random x within an 800-wide band, fixed y 310, a random value with a
			// per-band base, and 0 as the last argument.
			int n = GameValue.GetInstance().GetRandom(3) + 4;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(2) + 1, 
													GameValue.GetInstance().GetRandom(800) + 800,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(40)+30,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(3) + 1, 
													GameValue.GetInstance().GetRandom(800) + 1600,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+50,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(3) + 1, 
													GameValue.GetInstance().GetRandom(800) + 2400,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+30,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(2) + 2, 
													GameValue.GetInstance().GetRandom(800) + 3200,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+30,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				// The last band is wider, spread over 2000 from x=4000, instead of 800.
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(2) + 2, 
													GameValue.GetInstance().GetRandom(2000) + 4000,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(30)+30,
													0);
			}
			// Placed relative to the stage length, so it stays at the far end if the row gains or
			// loses panels.
			EnemyManager.GetInstance().AddEnemy(11, 
												Define.GetInstance().GetScreenX() * m_iStageLast - 50,
												310.0f,
												true,
												500,
												0);
		}else if(m_iStage == 1){
			int n = GameValue.GetInstance().GetRandom(3) + 4;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(2) + 2, 
													GameValue.GetInstance().GetRandom(800) + 800,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(40)+80,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(3) + 2, 
													GameValue.GetInstance().GetRandom(800) + 1600,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+90,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(3) + 2, 
													GameValue.GetInstance().GetRandom(800) + 2400,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+80,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				// Stage 1's last band starts at 3200 but spans 2000, so it overlaps where the
				// other stages place a fifth band.
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(2) + 3, 
													GameValue.GetInstance().GetRandom(2000) + 3200,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+90,
													0);
			}
			EnemyManager.GetInstance().AddEnemy(12, 
												Define.GetInstance().GetScreenX() * m_iStageLast - 50,
												310.0f,
												true,
												650,
												0);
		}else if(m_iStage == 2){
			int n = GameValue.GetInstance().GetRandom(3) + 4;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(2) + 3, 
													GameValue.GetInstance().GetRandom(800) + 800,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(40)+130,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(3) + 3, 
													GameValue.GetInstance().GetRandom(800) + 1600,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+150,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				// Stage 2 skips the 2400 band. Its third group starts at 3200 and its fourth at
				// 3800 with a 1500 spread.
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(3) + 3, 
													GameValue.GetInstance().GetRandom(800) + 3200,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+130,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(4) + 1, 
													GameValue.GetInstance().GetRandom(1500) + 3800,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+130,
													0);
			}
			EnemyManager.GetInstance().AddEnemy(5, 
												Define.GetInstance().GetScreenX() * m_iStageLast - 50,
												310.0f,
												true,
												100,
												0);
		}else if(m_iStage == 4){

			// Stage 3 is skipped here, and stage 4 is the first with five groups whose third
			// argument bases are mostly 150.
			int n = GameValue.GetInstance().GetRandom(3) + 4;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(3) + 1, 
													GameValue.GetInstance().GetRandom(800) + 800,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(40)+150,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(4) + 1, 
													GameValue.GetInstance().GetRandom(800) + 1600,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+150,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(5) + 1, 
													GameValue.GetInstance().GetRandom(800) + 2400,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+150,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(5) + 1, 
													GameValue.GetInstance().GetRandom(1600) + 3200,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+130,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(2) + 2, 
													GameValue.GetInstance().GetRandom(2000) + 4000,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(30)+30,
													0);
			}
			EnemyManager.GetInstance().AddEnemy(14, 
												Define.GetInstance().GetScreenX() * m_iStageLast - 50,
												310.0f,
												true,
												750,
												0);
		}else if(m_iStage == 5){
			// Stage 5 uses the widest type offset in every group except the last, and the highest
			// value bases (230 to 250).
			int n = GameValue.GetInstance().GetRandom(3) + 4;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(5) + 1, 
													GameValue.GetInstance().GetRandom(800) + 800,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(40)+230,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(5) + 1, 
													GameValue.GetInstance().GetRandom(800) + 1600,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+250,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(5) + 1, 
													GameValue.GetInstance().GetRandom(800) + 2400,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+230,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(5) + 1, 
													GameValue.GetInstance().GetRandom(800) + 3200,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(50)+230,
													0);
			}
			n = GameValue.GetInstance().GetRandom(3) + 5;
			for(int i = 0;i < n;i++){
				EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(2) + 2, 
													GameValue.GetInstance().GetRandom(2000) + 4000,
													310.0f,
													true,
													GameValue.GetInstance().GetRandom(30)+30,
													0);
			}
			EnemyManager.GetInstance().AddEnemy(15, 
												Define.GetInstance().GetScreenX() * m_iStageLast - 50,
												310.0f,
												true,
												800,
												0);
		}
	}
	
	/**
	 * Returns true only when the display was refreshed. The check uses the value before the
	 * increment, so from a fresh count, calls 1 to 11 return false and the 12th returns true and
	 * stores the new face and HP. iHPMax must be nonzero, because PutBackGround divides by it.
	 */
	boolean SetFace(int iFaceIndex, int iHP, int iHPMax){
		if(m_iFaceTime++ > 10){
			m_bFaceView = true;
			m_iFaceTime = 0;
			// Restarting the view timer keeps the face on screen for a full period after each
			// refresh.
			m_iFaceViewTime = 0;
			m_iEnemyFaceIndex = iFaceIndex;
			m_iEnemyHP = iHP;
			m_iEnemyHPMAX = iHPMax;
			return true;
		}
		return false;
	}
	
	void ProcBackGround(){
		if(m_bFaceView){
			// Post-increment compare: the face stays visible for 72 calls after a refresh (values
			// 0 to 70 fail, 71 passes).
			if(m_iFaceViewTime++ > 70){
				m_bFaceView = false;
			}
		}
		if(m_bScrollFlag){
			// Stage 3 scrolls vertically on its own at 1 pixel per call, without looking at the
			// player.
			if(m_iStage == 3){
				// Row 3 has 5 panels, so scrolling runs while m_iStageCount is below 4; the count
				// therefore reaches 4 exactly once.
				if(m_iStageLast > m_iStageCount+1){
					m_fScrollX += 1.0f;
					// One panel step is screen height − 100, the same distance PutBackGround uses
					// to stack the next panel above the current one.
					if(m_fScrollX > Define.GetInstance().GetScreenY() - 100){
						m_iStageCount++;
						m_fScrollX = 0.0f;
						// Each finished vertical step halts scrolling and spawns a two-sided wave:
						// one group at x=-100 off the left edge and one at screen width + 100 off
						// the right, both with false and 1 as arguments.
						m_bScrollFlag = false;
						
						int n = GameValue.GetInstance().GetRandom(2) + 2;
						for(int i = 0;i < n;i++){
							EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(4) + 1, 
																-100,
																310.0f,
																false,
																GameValue.GetInstance().GetRandom(30)+130,
																1);
						}
						n = GameValue.GetInstance().GetRandom(2) + 2;
						for(int i = 0;i < n;i++){
							EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(5) + 1, 
																Define.GetInstance().GetScreenX() + 100,
																310.0f,
																false,
																GameValue.GetInstance().GetRandom(30)+130,
																1);
						}
						// On reaching the last panel, a fixed enemy of type 13 is added at 6350, a
						// fixed x rather than one derived from the stage length.
						if(m_iStageCount == 4){
							EnemyManager.GetInstance().AddEnemy(13, 
																6350,
																310.0f,
																true,
																700,
																1);
						}
					}
				}
			}else{
				// Scrolling only happens while a next panel exists. On the last panel the player
				// walks freely, and m_fScrollX stays where the last step left it.
				if(m_iStageLast > m_iStageCount+1){
					// Acts as a camera: once the player passes screen width − 170, the player is
					// held there. The player, every enemy and the backdrop all shift left by the
					// player's speed, so relative positions are kept.
					if(GameMain.GetInstance().m_pUser.m_fX > Define.GetInstance().GetScreenX() - 170){
						GameMain.GetInstance().m_pUser.m_fX -= GameMain.GetInstance().m_pUser.GetSpeed();
						EnemyManager.GetInstance().AddfX(-GameMain.GetInstance().m_pUser.GetSpeed());
						m_fScrollX -= GameMain.GetInstance().m_pUser.GetSpeed();
						// A full screen width scrolled means the next panel now fills the screen.
						// The count advances and the offset resets to 0 so drawing continues
						// seamlessly. For example, a speed of 4 on an 800-wide screen advances
						// after 201 scrolling calls (−804 < −800).
						if(m_fScrollX < -Define.GetInstance().GetScreenX()){
							m_iStageCount++;
							m_fScrollX = 0.0f;
							// Each stage has its own list of panel indexes that trigger an ambush.
							// The trigger adds a group at x=-100, behind the player, and halts
							// scrolling.
							if(m_iStage == 0){
								if(m_iStageCount == 1 || m_iStageCount == 4 || m_iStageCount == 6){
									int n = GameValue.GetInstance().GetRandom(2) + 2;
									for(int i = 0;i < n;i++){
										EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(2) + 1, 
																			-100,
																			310.0f,
																			false,
																			GameValue.GetInstance().GetRandom(30)+30,
																			1);
									}
									m_bScrollFlag = false;
								}
							}else if(m_iStage == 1){
								if(m_iStageCount == 2 || m_iStageCount == 3 || m_iStageCount == 4){
									int n = GameValue.GetInstance().GetRandom(2) + 3;
									for(int i = 0;i < n;i++){
										EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(2) + 2, 
																			-100,
																			310.0f,
																			false,
																			GameValue.GetInstance().GetRandom(30)+80,
																			1);
									}
									m_bScrollFlag = false;
								}
							}else if(m_iStage == 2){
								if(m_iStageCount == 1 || m_iStageCount == 2 || m_iStageCount == 5){
									int n = GameValue.GetInstance().GetRandom(2) + 3;
									for(int i = 0;i < n;i++){
										EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(3) + 3, 
																			-100,
																			310.0f,
																			false,
																			GameValue.GetInstance().GetRandom(30)+150,
																			1);
									}
									m_bScrollFlag = false;
								}
							}else if(m_iStage == 4){
								// Stage 4 has 8 panels, so the count can reach 7 at most. Every
								// index but 7 triggers a wave here.
								if(m_iStageCount == 1 || m_iStageCount == 2 || m_iStageCount == 3 || m_iStageCount == 4 || m_iStageCount == 5 || m_iStageCount == 6){
									int n = GameValue.GetInstance().GetRandom(2) + 3;
									for(int i = 0;i < n;i++){
										EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(5) + 1, 
																			-100,
																			310.0f,
																			false,
																			GameValue.GetInstance().GetRandom(30)+180,
																			1);
									}
									m_bScrollFlag = false;
								}
							}else if(m_iStage == 5){
								// Stage 5 triggers a single wave, on panel 6.
								if(m_iStageCount == 6){
									int n = GameValue.GetInstance().GetRandom(2) + 3;
									for(int i = 0;i < n;i++){
										EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(5) + 1, 
																			-100,
																			310.0f,
																			false,
																			GameValue.GetInstance().GetRandom(30)+240,
																			1);
									}
									m_bScrollFlag = false;
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Draws back to front: panels first, then the player's face and HP bar, then the enemy face
	 * and bar if shown, so the HUD sits over the backdrop.
	 */
	void PutBackGround(){
		if(m_iStage == 3){
			// In stage 3 the current panel moves down by m_fScrollX, and the next panel is drawn
			// one step (screen height − 100) above it, sliding into view as the offset grows.
			Sprite.GetInstance().PutScreenSize(0,m_fScrollX,m_iBackGround[m_iStage][m_iStageCount],255);
			if(m_iStageLast > m_iStageCount+1){
				Sprite.GetInstance().PutScreenSize(0,m_fScrollX-(Define.GetInstance().GetScreenY() - 100),m_iBackGround[m_iStage][m_iStageCount+1],255);
			}
			// st40 is drawn at the origin over both vertical panels on every stage-3 frame.
			Sprite.GetInstance().PutScreenSize(0,0,R.drawable.st40,255);
		}else{
			// In other stages m_fScrollX is zero or negative, so the current panel slides left and
			// the next one follows exactly one screen width to its right.
			Sprite.GetInstance().PutScreenSize(m_fScrollX,0,m_iBackGround[m_iStage][m_iStageCount],255);
			if(m_iStageLast > m_iStageCount+1){
				Sprite.GetInstance().PutScreenSize(m_fScrollX + Define.GetInstance().GetScreenX(),0,m_iBackGround[m_iStage][m_iStageCount+1],255);
			}
		}
		
		Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(5),
									   Define.GetInstance().GetScreenPosY(77),
									   R.drawable.ryu_face,
									   255,
									   false,
									   false,
									   false,
									   false);
		// The full-width bar drawn with PutSpriteRed sits under the partial bar drawn next at the
		// same spot, so the remaining width shows the lost HP.
		Sprite.GetInstance().PutSpriteRed(Define.GetInstance().GetScreenPosX(28),
									   Define.GetInstance().GetScreenPosY(89),
									   R.drawable.hpbar);
		int i,j;
		// The percent is computed first with integer math, truncating both the float HP and the
		// result. For example, if MAX_HP were 200, an HP of 99.7 would become 99, then 9900 / 200
		// = 49 percent.
		i = (((int)GameMain.GetInstance().m_fPlayerHP)*100)/GameMain.MAX_HP;
		// Converts the percent to pixels of the bar sprite. For example, 49 percent of a 150-pixel
		// bar gives 7350 / 100 = 73 pixels.
		j = (Sprite.GetInstance().GetSpriteWidth(R.drawable.hpbar)*i)/100;
		Sprite.GetInstance().PutSpriteLength(Define.GetInstance().GetScreenPosX(28),
											   Define.GetInstance().GetScreenPosY(89),
											   R.drawable.hpbar,
											   j);
		// Shown only during the window opened by SetFace and closed by ProcBackGround's timer.
		if(m_bFaceView){
			Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(5),
					   Define.GetInstance().GetScreenPosY(110),
					   m_iEnemyFaceIndex,
					   255,
					   false,
					   false,
					   false,
					   false);
			Sprite.GetInstance().PutSpriteRed(Define.GetInstance().GetScreenPosX(28),
					   Define.GetInstance().GetScreenPosY(118),
					   R.drawable.hpbar);
			// Same percent-then-pixels scaling as the player bar, using the HP values captured at
			// the last SetFace refresh rather than the enemy's current HP.
			i = (m_iEnemyHP*100)/(m_iEnemyHPMAX);
			j = (Sprite.GetInstance().GetSpriteWidth(R.drawable.hpbar)*i)/100;
			Sprite.GetInstance().PutSpriteLength(Define.GetInstance().GetScreenPosX(28),
					   Define.GetInstance().GetScreenPosY(118),
					   R.drawable.hpbar,
					   j);
		}
		
	}
}
