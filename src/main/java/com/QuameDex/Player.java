/*
 * Singleton that turns touches on on-screen buttons into player actions (walking, jumps, dashes,
 * attacks, skills), moves the player through jumps, draws the buttons, and runs hit tests in both
 * directions. Movement and damage state is split: this class keeps input flags, the action code,
 * jump velocity and flash/life counters, while position clamping, drawing and damage reactions go
 * to GameMain's m_pUser. ProcKey picks an action through SetAction, InitJump or InitAttack, and
 * ProcJump then advances any jump it started. Button rectangles are given in design coordinates
 * and converted with Define's screen-position helpers before each hit test.
 */
package com.QuameDex;

public class Player
{
	/**
	 * Ground line in design units: ProcJump lands the player when the converted Y passes the
	 * converted value of this, and SetAction treats m_fPY below it as airborne.
	 */
	public static final int m_iLimitY = 310;
	
	private static Player _Instance = new Player();

	public
	static Player getInstance()	{
		return _Instance;
	}

	/**
	 * Horizontal step applied once per ProcJump call; ProcJump sets it to 2.5 or 5.0, and
	 * ResetAction zeroes it.
	 */
	float  m_fSpeed = 2.5f;
	/**
	 * Position in design units; GetPX/GetPY return it converted to screen units, while Set/Add
	 * work unconverted.
	 */
	float  m_fPX;
	float  m_fPY;
	/**
	 * m_fJY is the upward speed that ProcJump subtracts from m_fPY each call; m_fJX is set by dash
	 * and skill attacks.
	 */
	float  m_fJX;
	float  m_fJY;
	
	int    m_iPower = 10;
	
	/**
	 * The A–D flags latch a held button so that an attack starts only on the call where the press
	 * is first seen, and the flag is cleared once the button is no longer down.
	 */
	boolean m_bltkey = false;
	boolean m_brtkey = false;
	boolean m_bupkey = false;
	boolean m_bdnkey = false;
	boolean m_bltupkey = false;
	boolean m_brtupkey = false;
	boolean m_bAkey = false;
	boolean m_bBkey = false;
	boolean m_bCkey = false;
	boolean m_bDkey = false;
	
	/**
	 * Draw alpha per button for PutKey; ProcKeyAlpha overwrites all of these with 80 or 255 on
	 * every call.
	 */
	int    m_iUpKeyAlpha = 150;
	int    m_iDnKeyAlpha = 150;
	int    m_iLtKeyAlpha = 150;
	int    m_iRtKeyAlpha = 150;
	int    m_iLtUpKeyAlpha = 100;
	int    m_iRtUpKeyAlpha = 100;
	int    m_iAKeyAlpha = 150;
	int    m_iBKeyAlpha = 150;
	int    m_iCKeyAlpha = 150;
	int    m_iDKeyAlpha = 150;
	
	
	/**
	 * Action code; values of 13 and above make ProcKey return before reading any button.
	 */
	int    m_iAction = 0;
	boolean m_bActionFlag = false;
	int    m_iAttackType = 0;
	char    m_cJumpFlag = 0; // 0:없음 1:위 2:좌 3:우 4.좌대쉬 5.우대쉬
	
	boolean m_bDir = false; // false:오른쪽 true:왼쪽
	
	/**
	 * Read by ProcHitTime, which reports an active 100 ms pause while m_bHitTime is set.
	 */
	long   m_lHitTime;
	boolean m_bHitTime;
	int    m_iDamageCount = 0;
	/**
	 * 1 is normal and 2 is flashing: ProcPlayer counts flash ticks, and PutPlayer hides the player
	 * on odd ticks.
	 */
	int    m_iLife = 1;
	int    m_iFlashCount;
	long   m_lFlashTime;
	
	int    m_iHP = 300;
	
	int    m_iAttackCount = 0;
	long   m_lContinueAttackTime;
	/**
	 * Compared with the current time in ProcKey: a press within 100 ms of this picks the dash
	 * variant of a jump or attack.
	 */
	long   m_lDashTime;
	
	void ResetAttackCount() {
		m_iAttackCount = 0;
	}
	/**
	 * Counts an attack and stamps its time into m_lContinueAttackTime.
	 */
	void AddAttackCount() {
		m_iAttackCount++;
		m_lContinueAttackTime = System.currentTimeMillis();


	}
	/**
	 * Starts a 100 ms hit pause on the user only if one is not already flagged, so a running pause
	 * is not restarted.
	 */
	void SetHitTime() {
		
		if (!GameMain.GetInstance().m_pUser.m_bHitTimeFlag) {
			GameMain.GetInstance().m_pUser.SetHitTime(100);
		}

	}
	/**
	 * Returns true on every call while the pause is flagged, including the call that ends it;
	 * calls at 0, 50 and 100 ms give true, true, true, and after that false.
	 */
	boolean ProcHitTime() {
		if (!m_bHitTime) {
			return false;
		}
		if (System.currentTimeMillis() - m_lHitTime >= 100) {
			m_bHitTime = false;
		}
		
	
		return true;
	}
	/**
	 * Leaves m_iAction untouched, so callers follow it with SetAction.
	 */
	void ResetAction() {
		m_fSpeed = 0;
		m_bActionFlag = false;
		m_iAttackType = 0;
	}
	/**
	 * A request for 13 while dashing (7), jumping, above the ground line or in action 9, 11 or 12
	 * becomes 14 instead. It also clears the jump flag and returns before iaction is stored.
	 * Actions 14 and 15 set vertical speeds 8 and 5, and 14–17 all release the action lock.
	 */
	void SetAction(int iaction) {
		if (iaction==13 && (m_iAction==7 || m_cJumpFlag>0 || m_fPY < m_iLimitY || m_iAction==9 || m_iAction==11 || m_iAction==12)) { // 대쉬나 점프중에는 연대쉬를 금지
			m_cJumpFlag = 0;
			m_bActionFlag = false;
			m_iAction = 14;
			m_fJY = 8.0f;
			return;
		}
		if (iaction==14) {
			m_bActionFlag = false;
			m_fJY = 8.0f;
		}
		if (iaction==15) {
			m_bActionFlag = false;
			m_fJY = 5.0f;
		}
		if (iaction==16 || iaction==17) { // 숏 점프시 끝난다
			m_bActionFlag = false;
		}
		m_iAction = iaction;
	}
	int GetAction() {
		return m_iAction;
	}
	
	/**
	 * Trace in design units from the ground line: with m_fJY starting at 10 and falling by 0.5 per
	 * ProcJump, the player rises 10+9.5+…+0.5 = 105 units after 20 calls and is back at the line
	 * after 41.
	 */
	void InitJump(char cJumpType) {
	
		ResetAction();
		m_fJY = 10.0f; // 10을 기본값
		m_cJumpFlag = cJumpType;
		SetAction(2);
	}
	
	/**
	 * Does nothing unless a jump type is set. Action buttons pressed in the air pick attack type 1
	 * (left column) or 2 (right column) once per jump, because the check runs only while the type
	 * is 0.
	 */
	void ProcJump() {
		if (m_cJumpFlag == 0) {
			return;
		}
		
		if (m_iAttackType == 0) {
			if (CheckButton(0,597,307,676,390) || CheckButton(1,597,307,676,390) || 
				CheckButton(0,597,396,676,479) || CheckButton(1,597,396,676,479)) {
				SoundManager.getInstance().PlaySound("BARAM");
				// ResetAction zeroes m_fSpeed here, but the direction branches below set it again,
				// so horizontal drift continues after an air attack.
				ResetAction();
				m_iAttackType = 1;
			}
			if (CheckButton(0,684,307,763,390) || CheckButton(1,684,307,763,390) ||
				CheckButton(0,684,396,763,479) || CheckButton(1,684,396,763,479)) {
				SoundManager.getInstance().PlaySound("BARAM");
				ResetAction();
				m_iAttackType = 2;
			}
		}
		
		AddPY(-m_fJY);
		m_fJY -= 0.5;
		
		// Both sides are screen values, but SetPY stores the design value m_iLimitY. Landing
		// clears m_cJumpFlag, so the direction branches below skip that call.
		if (GetPY() > Define.GetInstance().GetScreenPosY(m_iLimitY)) {
			SetPY(m_iLimitY);
			SoundManager.getInstance().PlaySound("BADAK");
			m_cJumpFlag = 0;
			ResetAction();
			SetAction(0);
		}
		if (m_cJumpFlag == 2) { // 좌
			m_fSpeed = 2.5f;
			AddPX(-m_fSpeed);
		}
		if (m_cJumpFlag == 3) { // 우
			m_fSpeed = 2.5f;
			AddPX(m_fSpeed);
		}
		if (m_cJumpFlag == 4) { // 좌대쉬
			m_fSpeed = 5.0f;
			AddPX(-m_fSpeed);
		}
		if (m_cJumpFlag == 5) { // 우대쉬
			m_fSpeed = 5.0f;
			AddPX(m_fSpeed);
		}
		
	}
	
	/**
	 * ResetAction runs before SetAction, and the lock is set afterwards, so actions 14–17, which
	 * SetAction unlocks, still end up locked. Dash attacks 8 and 9 also set m_fJX 7, skill 11 sets
	 * m_fJY 8, and skill 12 sets m_fJX 8.
	 */
	void InitAttack(int iaction) {
	
		ResetAction();
		SetAction(iaction);
		m_bActionFlag = true;
		
		KeyCommand.GetInstance().InitCommand();
		
		// 소리 재생
		if (iaction==5 || iaction==6) {
			SoundManager.getInstance().PlaySound("PUNCH2");
		} else if (iaction==8 || iaction==9) {
			SoundManager.getInstance().PlaySound("DASHATTACK");
			m_fJX = 7.0f;
		} else if (iaction==10) {
			SoundManager.getInstance().PlaySound("SKILL1");
		} else if (iaction==11) {
			m_fJY = 8.0f;
			SoundManager.getInstance().PlaySound("SKILL2");
		} else if (iaction==12) {
			m_fJX = 8.0f;
			SoundManager.getInstance().PlaySound("SKILL3");
		} else {
			SoundManager.getInstance().PlaySound("BARAM");
		}
		
	}
	void SetPX(float fx) { m_fPX = fx; }
	void SetPY(float fy) { m_fPY = fy; }
	void AddPX(float fx) { m_fPX += fx; }
	void AddPY(float fy) { m_fPY += fy; }
	float GetPX() { return Define.GetInstance().GetScreenPosX(m_fPX); }
	float GetPY() { return Define.GetInstance().GetScreenPosY(m_fPY); }
	
	/**
	 * True while touch index is down and a 2×2 box around its point overlaps the converted button
	 * rectangle.
	 */
	boolean CheckButton(int index,int ix1,int iy1,int ix2,int iy2)
	{
		if (GameValue.GetInstance().GetMouseButtonDown(index) && 
		Define.GetInstance().HITCHECK(Define.GetInstance().GetScreenPosX(ix1),Define.GetInstance().GetScreenPosY(iy1),Define.GetInstance().GetScreenPosX(ix2),Define.GetInstance().GetScreenPosY(iy2),
		GameValue.GetInstance().GetMouseX(index) -1,GameValue.GetInstance().GetMouseY(index) -1,GameValue.GetInstance().GetMouseX(index) +1,GameValue.GetInstance().GetMouseY(index) +1)) 
		{
			return true;
		}
		return false;
	}
	/**
	 * Tests the release event instead and clears it on a hit, so only the first caller sees a
	 * given release.
	 */
	boolean CheckButton2(int index,int ix1,int iy1,int ix2,int iy2) {
		if (GameValue.GetInstance().GetMouseButtonUp(index) && 
		Define.GetInstance().HITCHECK(Define.GetInstance().GetScreenPosX(ix1),Define.GetInstance().GetScreenPosY(iy1),Define.GetInstance().GetScreenPosX(ix2),Define.GetInstance().GetScreenPosY(iy2),
		GameValue.GetInstance().GetMouseX(index) -1,GameValue.GetInstance().GetMouseY(index) -1,GameValue.GetInstance().GetMouseX(index) +1,GameValue.GetInstance().GetMouseY(index) +1)) 
		{
			GameValue.GetInstance().SetMouseButtonUp(index,false);
			return true;
		}
		return false;
	}
	
	/**
	 * Both touch indices are checked, so either finger lights a button. The VS layout has four
	 * action buttons at rows 307 and 396, and other modes have two at row 350.
	 */
	void ProcKeyAlpha() {
		int i;
		
		m_iUpKeyAlpha = 80;
		m_iDnKeyAlpha = 80;
		m_iLtKeyAlpha = 80;
		m_iRtKeyAlpha = 80;
		m_iLtUpKeyAlpha = 80;
		m_iRtUpKeyAlpha = 80;
		m_iAKeyAlpha = 80;
		m_iBKeyAlpha = 80;
		m_iCKeyAlpha = 80;
		m_iDKeyAlpha = 80;
		for (i=0;i<2;i++) {
			if (CheckButton(i,13,351,92,435)) m_iLtKeyAlpha = 255;
			if (CheckButton(i,209,351,288,435)) m_iRtKeyAlpha = 255;
			if (CheckButton(i,13,264,92,347)) m_iLtUpKeyAlpha = 255;
			if (CheckButton(i,209,264,288,347)) m_iRtUpKeyAlpha = 255;
			if (CheckButton(i,111,309,190,392)) m_iUpKeyAlpha = 255;
			if (CheckButton(i,111,397,190,476)) m_iDnKeyAlpha = 255;
			if (GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE) {
				if (CheckButton(i,597,307,676,390)) m_iAKeyAlpha = 255;
				if (CheckButton(i,684,307,763,390)) m_iBKeyAlpha = 255;
				if (CheckButton(i,597,396,676,479)) m_iCKeyAlpha = 255;
				if (CheckButton(i,684,396,763,479)) m_iDKeyAlpha = 255;
			} else {
				if (CheckButton(i,597,350,676,433)) m_iAKeyAlpha = 255;
				if (CheckButton(i,684,350,763,433)) m_iBKeyAlpha = 255;
			}
		}
	}
	
	/**
	 * The direction flags are cleared on every call, even when the player is jumping, locked in an
	 * action or has an action of 13 or more.
	 */
	void ProcKey() {
		m_bltkey = false;
		m_brtkey = false;
		m_bupkey = false;
		m_bdnkey = false;
		m_bltupkey = false;
		m_brtupkey = false;
		
		if (m_cJumpFlag > 0) return; // 점프중에는 키 사용 안함
		if (m_bActionFlag) return; // 액션 플레그가 있다면...
		
		if (GetAction() >= 13) return;
		
		// The flags were just cleared, so this always resets the action to 0 before the buttons
		// are read.
		if (!m_bltkey && !m_brtkey && !m_bupkey && !m_bdnkey && !m_bltupkey && !m_brtupkey) {
			SetAction(0);
		}
		// Holding left walks (action 1) facing left; if KeyCommand's current check equals the
		// left-dash command, the action becomes a locked dash (7).
		if (CheckButton(0,13,351,92,435) || CheckButton(1,13,351,92,435)) { // 왼쪽
			m_bltkey = true;
			m_bDir = true;
			SetAction(1);
			if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_DASH")) {
				m_bActionFlag = true;
				SetAction(7);
			}
		}
		if (CheckButton(0,209,351,288,435) || CheckButton(1,209,351,288,435)) { // 오른쪽
			m_brtkey = true;
			m_bDir = false;
			SetAction(1);
			if (KeyCommand.GetInstance()._CommandCheck() ==KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_DASH")) {
				m_bActionFlag = true;
				SetAction(7);
			}
		}
		// Jump buttons are exclusive: left-jump, then right-jump, then up. A jump within 100 ms of
		// m_lDashTime uses dash types 4 or 5 instead of 2 or 3.
		if (CheckButton(0,13,264,92,347) || CheckButton(1,13,264,92,347)) { // 왼쪽점프
			if (System.currentTimeMillis() - m_lDashTime < 100) {
				InitJump((char) 4);
			} else {
				InitJump((char) 2);
			}
			m_bDir = true;
			m_bltupkey = true;
		} else if (CheckButton(0,209,264,288,347) || CheckButton(1,209,264,288,347)) { // 오른쪽점프
			if (System.currentTimeMillis() - m_lDashTime < 100) {
				InitJump((char) 5);
			} else {
				InitJump((char) 3);
			}
			m_bDir = false;
			m_brtupkey = true;
		} else if (CheckButton(0,111,309,190,392) || CheckButton(1,111,309,190,392)) { // 상
			InitJump((char) 1);
			m_bupkey = true;
		} else {
			if (CheckButton(0,111,397,190,476) || CheckButton(1,111,397,190,476)) { // 하
				m_bdnkey = true;
			}
			if (CheckButton(0,597,307,676,390) || CheckButton(1,597,307,676,390)) { // 펀치
				if (!m_bAkey) {
					// Choice order is skill 1 (the right-side command only if missile 1 is not
					// active), then skill 2, then a dash attack, then a plain punch. Buttons
					// checked later in the same call can start another attack, and the last one
					// wins.
					if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1") || 
						(KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1") && !MissileManager.GetInstance().CheckMissile(1))) {
						InitAttack(10);
					}  else if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL2") || 
								KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL2")) {
						InitAttack(11);
					} else if (System.currentTimeMillis() - m_lDashTime < 100) { // 대쉬 직후면 대쉬 공격
						ResetAction();
						InitAttack(8);
					} else {
						InitAttack(3);
					}
					m_bAkey = true;
				}
			} else {
				m_bAkey = false;
			}
			// Order here is the skill-3 command, then a dash kick (9), then a plain kick (4).
			if (CheckButton(0,684,307,763,390) || CheckButton(1,684,307,763,390)) { // 발차기
				if (!m_bBkey) {
					if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_SKILL3")) {
						InitAttack(12);
					} else if (System.currentTimeMillis() - m_lDashTime < 100) {
						ResetAction();
						InitAttack(9);
					} else {
						InitAttack(4);
					}
					m_bBkey = true;
				}
			} else {
				m_bBkey = false;
			}
			if (CheckButton(0,597,396,676,479) || CheckButton(1,597,396,676,479)) { // 펀치
				if (!m_bCkey) {
					if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1") || 
						(KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1") && !MissileManager.GetInstance().CheckMissile(1))) {
						InitAttack(10);
					} else if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL2") || 
								KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL2")) {
						InitAttack(11);
					} else if (System.currentTimeMillis() - m_lDashTime < 100) {
						ResetAction();
						InitAttack(8);
					} else {
						InitAttack(5);
					}
					m_bCkey = true;
				}
			} else {
				m_bCkey = false;
			}
			
			if (CheckButton(0,684,396,763,479) || CheckButton(1,684,396,763,479)) { // 발차기
				if (!m_bDkey) {
					if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_SKILL3")) {
						InitAttack(12);
					} else if (System.currentTimeMillis() - m_lDashTime < 100) {
						ResetAction();
						InitAttack(9);
					} else {
						InitAttack(6);
					}
					m_bDkey = true;
				}
			} else {
				m_bDkey = false;
			}
		}
		
	}
	/**
	 * The label is placed 40 and 54 units from the given coordinates.
	 */
	void PutKeyText(float fX, float fY, String szText) {
		GameMain.GetInstance().PutText(fX + 40, fY + 54, szText, 14, true);
	}
	/**
	 * Each button is drawn at its converted design position with the alpha from ProcKeyAlpha.
	 * Diagonal jumps and C/D are drawn only in VS mode.
	 */
	void PutKey() {
		Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(111),Define.GetInstance().GetScreenPosY(309),R.drawable.upkey,m_iUpKeyAlpha,false,false,false,false);
		PutKeyText(111,309,"UP");
		Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(111),Define.GetInstance().GetScreenPosY(397),R.drawable.dnkey,m_iDnKeyAlpha,false,false,false,false);
		PutKeyText(111,397,"DOWN");
		Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(13),Define.GetInstance().GetScreenPosY(351),R.drawable.ltkey,m_iLtKeyAlpha,false,false,false,false);
		PutKeyText(13,351,"LEFT");
		Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(209),Define.GetInstance().GetScreenPosY(351),R.drawable.rtkey,m_iRtKeyAlpha,false,false,false,false);
		PutKeyText(209,351,"RIGHT");
		if (GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE) {
			Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(13),Define.GetInstance().GetScreenPosY(264),R.drawable.ltupkey,m_iLtUpKeyAlpha,false,false,false,false);
			PutKeyText(13,264,"UP LEFT");
			Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(209),Define.GetInstance().GetScreenPosY(264),R.drawable.rtupkey,m_iRtUpKeyAlpha,false,false,false,false);
			PutKeyText(209,264,"UP RIGHT");
			Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(597),Define.GetInstance().GetScreenPosY(307),R.drawable.akey,m_iAKeyAlpha,false,false,false,false);
			PutKeyText(597,307,"A");
			Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(684),Define.GetInstance().GetScreenPosY(307),R.drawable.bkey,m_iBKeyAlpha,false,false,false,false);
			PutKeyText(684,307,"B");
			Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(597),Define.GetInstance().GetScreenPosY(396),R.drawable.ckey,m_iCKeyAlpha,false,false,false,false);
			PutKeyText(597,396,"C");
			Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(684),Define.GetInstance().GetScreenPosY(396),R.drawable.dkey,m_iDKeyAlpha,false,false,false,false);
			PutKeyText(684,396,"D");
		} else {
			Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(597),Define.GetInstance().GetScreenPosY(350),R.drawable.akey,m_iAKeyAlpha,false,false,false,false);
			PutKeyText(597,350,"A");
			Sprite.GetInstance().PutSprite(Define.GetInstance().GetScreenPosX(684),Define.GetInstance().GetScreenPosY(350),R.drawable.bkey,m_iBKeyAlpha,false,false,false,false);
			PutKeyText(684,350,"B");
		}
	}
	/**
	 * Runs only on frames whose animation reports an attack type. On the first delay tick of such
	 * a frame it first resets the enemies' damage flag. It then builds a box above the feet
	 * extending in the facing direction. Example: PX 200, PY 310, JX 20, width 60, height 80 gives
	 * (220,230,280,310) facing right and (120,230,180,310) facing left.
	 */
	void ProcCheckAttack(Animation pAni,int ipower) {
		int iAttackType;
		
		iAttackType = pAni.GetAttack();

		if (iAttackType>0) {
			int ix1,iy1,ix2,iy2;
			
			if (pAni.GetNowDelay()==0) {
				EnemyManager.GetInstance().SetDamageFlag();
			}
			if (!m_bDir) {
				ix1 = (int)m_fPX+pAni.GetJX();
				iy1 = (int)m_fPY-pAni.GetHeight();
				ix2 = (int)m_fPX+pAni.GetWidth()+pAni.GetJX();
				iy2 = (int)m_fPY;
			} else {
				ix1 = (int)m_fPX-pAni.GetWidth()-pAni.GetJX();
				iy1 = (int)m_fPY-pAni.GetHeight();
				ix2 = (int)m_fPX-pAni.GetJX();
				iy2 = (int)m_fPY;
			}
			EnemyManager.GetInstance().CheckEnemy(ix1,iy1,ix2,iy2,iAttackType, ipower);
		}
		
	}
	
	/**
	 * Clamps the user's X: to 168 … screen(670) in stage 3 while scrolling, and otherwise to 0 …
	 * screen width.
	 */
	void ProcPlayer() {
		
		if (BackGround.GetInstance().m_iStage == 3 && BackGround.GetInstance().m_bScrollFlag) { // 스크롤
			if (GameMain.GetInstance().m_pUser.m_fX < 168) {
				GameMain.GetInstance().m_pUser.m_fX = 168;
			}
			if (GameMain.GetInstance().m_pUser.m_fX > Define.GetInstance().GetScreenPosX(670)) {
				GameMain.GetInstance().m_pUser.m_fX = Define.GetInstance().GetScreenPosX(670);
			}
		} else {
			if (GameMain.GetInstance().m_pUser.m_fX < 0) {
				GameMain.GetInstance().m_pUser.m_fX = 0;
			}
			if (GameMain.GetInstance().m_pUser.m_fX > Define.GetInstance().GetScreenX()) {
				GameMain.GetInstance().m_pUser.m_fX = Define.GetInstance().GetScreenX();
			}
		}
		
		// The flash count advances once per 100 ms, so after more than 20 ticks (over 2 seconds)
		// the life state returns to 1.
		if (m_iLife == 2) {
			if (System.currentTimeMillis() - m_lFlashTime >=(100)) {
				m_lFlashTime = System.currentTimeMillis();
				m_iFlashCount++;
			}
			if (m_iFlashCount > 20) {
				m_iLife = 1;
			}
		}
		
		// A random one of three voices plays, and the user is put in damage type 2 facing its
		// current direction.
		if (m_iHP<=0 && m_iLife==1) {
			String pBuf2[]= {"UK01","UK02","UK03"};
			SoundManager.getInstance().PlaySound(pBuf2[GameValue.GetInstance().GetRandom(3)]);
			GameMain.GetInstance().m_pUser.SetDamage(User._DAMAGE_TYPE_2,GameMain.GetInstance().m_pUser.GetDir(),0);
		}
		GameMain.GetInstance().m_pUser.ProcUser();
		
	}
	void PutPlayer() {
	
		// Skipping odd ticks makes the player blink every 100 ms while flashing.
		if (m_iLife==2 && m_iFlashCount%2==1) {
			return;
		}
		GameMain.GetInstance().m_pUser.PutUser();
		GameMain.GetInstance().m_pUser.PutJang();
		
	}
	/**
	 * Hits are ignored while the user is at damage type 2 or higher or has life time left. The
	 * target box is 60 wide and 70 tall, centred on the user's X with its bottom at the user's Y.
	 */
	boolean CheckCrash(int ix1,int iy1,int ix2,int iy2,int iAttackType,boolean bDir, int ipower) {
		if (GameMain.GetInstance().m_pUser.m_cDamageType >= User._DAMAGE_TYPE_2 || GameMain.GetInstance().m_pUser.m_iLifeTime > 0) return false;
		if (Define.GetInstance().HITCHECK(Define.GetInstance().GetScreenPosX(ix1),Define.GetInstance().GetScreenPosY(iy1),Define.GetInstance().GetScreenPosX(ix2),Define.GetInstance().GetScreenPosY(iy2),Define.GetInstance().GetScreenPosX(GameMain.GetInstance().m_pUser.m_fX)-30,Define.GetInstance().GetScreenPosY(GameMain.GetInstance().m_pUser.m_fY)-70,Define.GetInstance().GetScreenPosX(GameMain.GetInstance().m_pUser.m_fX)+30,Define.GetInstance().GetScreenPosY(GameMain.GetInstance().m_pUser.m_fY))) {
			// The user faces right, or left when the attacker's bDir is false.
			GameMain.GetInstance().m_pUser.SetDir(User._Dir_Right);
			m_bDir = false;
			if (!bDir) GameMain.GetInstance().m_pUser.SetDir(User._Dir_Left);
			m_iDamageCount++;
			GameMain.GetInstance().m_fPlayerHP -= ipower;
			// Every eighth hit resets the counter and forces attack type 1: hits 1–7 keep the
			// given type, and hit 8 uses 1.
			if (m_iDamageCount > 7) {
				m_iDamageCount = 0;
				iAttackType = 1;
			}
			GameMain.GetInstance().m_pUser.SetDamage(iAttackType,GameMain.GetInstance().m_pUser.GetDir(),0);
			return true;
		}
		return false;
	}

}
