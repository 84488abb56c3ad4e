/*
 * Holds the whole state of one fighter, either the user or the enemy, and moves it forward one
 * tick at a time: position, facing, action flags, animation number, hit-stop and invincibility
 * timers, and a single "jang" projectile. KeyProc (the human) or AIProc with AIMove (the computer)
 * chooses an action. ProcUser applies jumps, attacks, dashes and damage reactions. The crash
 * checks resolve hits: CheckEnemyCrash and CheckUserCrash in versus mode, CheckEnemy and
 * CheckEnemyJang in arcade mode. PutUser draws the result. Actions start in setters such as
 * SetAttack, SetJumpPower, SetDamage and SetJang, which raise flags and restart the animation, and
 * ClearFlag returns the fighter to neutral. The other fighter, HP, lives and game mode are shared
 * through the GameMain singleton's m_pUser and m_pEnemy.
 */
package com.QuameDex;

public class User {
// 애니메이션 관련
	public final static int _ANI_STAND = 0;
	/**
	 * Animation numbers stored in m_iAniNumber and passed to AniMgr and to the collision lookups
	 * as the first index. The numbering does not follow the order of declaration (dash is 13, dash
	 * kick 14, skill 4 is 25), so code compares against these constants and never against numeric
	 * ranges.
	 */
	public final static int _ANI_WALK = 1;
	public final static int _ANI_SITDOWN = 2; 
	public final static int _ANI_JUMP = 3;
	public final static int _ANI_PUNCH = 4;
	public final static int _ANI_KICK = 5;
	public final static int _ANI_JUMPPUNCH = 6;
	public final static int _ANI_JUMPKICK = 7;
	public final static int _ANI_SITDOWN_PUNCH = 8;
	public final static int _ANI_SITDOWN_KICK = 9;

	public final static int _ANI_PUNCH2 = 10;
	public final static int _ANI_KICK2 = 11;
	
	public final static int _ANI_DASH_PUNCH = 12;
	public final static int _ANI_DASH_KICK = 14;
	
	public final static int _ANI_SKILL1 = 15;
	public final static int _ANI_SKILL2 = 16;
	public final static int _ANI_SKILL3 = 17;
	public final static int _ANI_SKILL4 = 25;
	
	public final static int _ANI_DASH = 13;
	
	public final static int _ANI_BACKDASH = 24;
	
	public final static int _ANI_DAMAGE = 18;
	public final static int _ANI_DAMAGE2 = 19;
	public final static int _ANI_DAMAGE3 = 20;
	public final static int _ANI_NOOPKI = 21;
	public final static int _ANI_STANDUP = 22;
	public final static int _ANI_GUARD = 23;
	// 공격 관련
	public final static int _ATTACK_PUNCH = 0; // 주먹
	/**
	 * Attack types stored in m_cAttackType. SetPower always groups each _1/_2 pair together.
	 * SetAttack and ProcAttack sometimes give the two variants different launch speeds, slides or
	 * projectile timings, so changing one variant does not change its partner.
	 */
	public final static int _ATTACK_KICK = 1; // 킥
	public final static int _ATTACK_PUNCH2 = 2; // 연속기 + 주먹
	public final static int _ATTACK_KICK2 = 3; // 연속기 + 킥
	public final static int _ATTACK_SITDOWN_PUNCH = 4;
	public final static int _ATTACK_SITDOWN_KICK = 5;	
	public final static int _ATTACK_DASH_PUNCH = 6;
	public final static int _ATTACK_DASH_KICK = 7;
	public final static int _ATTACK_SKILL1_1 = 8;
	public final static int _ATTACK_SKILL1_2 = 9;
	public final static int _ATTACK_SKILL2_1 = 10;
	public final static int _ATTACK_SKILL2_2 = 11;
	public final static int _ATTACK_SKILL3_1 = 12;
	public final static int _ATTACK_SKILL3_2 = 13;	
	public final static int _ATTACK_SKILL4_1 = 14;
	public final static int _ATTACK_SKILL4_2 = 15;
	
	/**
	 * Values returned by the collision data's GetATT for the current motion frame. In the versus
	 * crash checks type 1 gives a grounded neutral opponent the _DAMAGE_TYPE_0 flinch and launches
	 * anyone else, type 2 always launches with _DAMAGE_TYPE_1, and 0 means the frame has no
	 * hitbox.
	 */
	public final static int _ATTACK_TYPE_1 = 1; // 찌그러짐
	public final static int _ATTACK_TYPE_2 = 2; // 넘어짐
	// 기본 관련
	public final static int _Dir_Right = 1;
	/**
	 * Facing values kept in m_cDir, with _Dir_Right above. Each check tests for one value and
	 * treats anything else as the other side, so m_cDir has to stay exactly 1 or 2 for the hitbox
	 * mirroring and projectile direction to agree.
	 */
	public final static int _Dir_Left = 2;

	/**
	 * Key codes saved in m_cSaveBan as the last horizontal direction. Only _LT_KEY, _RT_KEY and
	 * _NONE_KEY are ever stored. In arcade mode they pick the diagonal of a B-button or dash jump.
	 */
	public final static int _DN_KEY = 3;
	public final static int _LT_KEY = 2;
	public final static int _RT_KEY = 4;
	public final static int _UP_KEY = 1;
	public final static int _NONE_KEY = 0;


	/**
	 * Damage stages held in m_cDamageType. ProcDamage chains them: 1 goes to 2 on landing, 2 goes
	 * to 3 on landing, 3 goes to 4 when its animation ends, and 4 clears. Stage 0 is a knockback
	 * on the ground that clears directly. Checks such as >= _DAMAGE_TYPE_2 in the crash methods
	 * depend on this ascending order.
	 */
	public final static int _DAMAGE_TYPE_0 = 0;
	public final static int _DAMAGE_TYPE_1 = 1;
	public final static int _DAMAGE_TYPE_2 = 2;
	public final static int _DAMAGE_TYPE_3 = 3;
	public final static int _DAMAGE_TYPE_4 = 4;
	
	
	/**
	 * Character indices. They index m_ispr and every resource table in InitUser, so those arrays
	 * must keep exactly this order. _CHARACTER_MAX equals the count of 12.
	 */
	public static final int _CHARACTER_RYU = 0;
	public static final int _CHARACTER_KEN = 1;
	public static final int _CHARACTER_CHUNLI = 2;
	public static final int _CHARACTER_SAKURA = 3;
	public static final int _CHARACTER_MORRIGAN = 4;
	public static final int _CHARACTER_LEILEI = 5;
	public static final int _CHARACTER_FELICIA = 6;
	public static final int _CHARACTER_TABASA = 7;
	public static final int _CHARACTER_ZANGIEF = 8;
	public static final int _CHARACTER_IBUKI = 9;
	public static final int _CHARACTER_GOUKI = 10;
	public static final int _CHARACTER_DAN = 11;
	public static final int _CHARACTER_MAX = 12;	
// 멤버 변수
	public final static int _JUMP_DIR_UP = 0;
	/**
	 * Jump directions stored in m_cJumpBan. ProcJump drifts sideways only for the two diagonal
	 * values; _JUMP_DIR_UP moves vertically only.
	 */
	public final static int _JUMP_DIR_RIGHTUP = 1;
	public final static int _JUMP_DIR_LEFTUP = 2;
	/**
	 * Set only by InitUser. It selects resources, walk and dash speeds, jump strength, damage
	 * values, sounds and the per-skill motion code throughout the class.
	 */
	int m_cCharacterType;
	
	/**
	 * Drawable ids handed to AniMgr._Put together with the SprMgr for the fighter's body and
	 * projectile, indexed by m_cCharacterType.
	 */
	int m_ispr [] = {R.drawable.ryu, R.drawable.ken, R.drawable.chunli, R.drawable.sakura, R.drawable.morrigan, R.drawable.leilei, R.drawable.felicia, R.drawable.tabasa, R.drawable.zangief,
			                 R.drawable.ibuki, R.drawable.akuma, R.drawable.dan
	};
		
	public final static int _PLAYERTYPE_USER = 0;
	public final static int _PLAYERTYPE_ENEMY = 1;
	/**
	 * Decides which SprMgr InitUser loads and the draw methods use, which HP counter SetDamage
	 * reduces, and whether ProcGuard manages the guard.
	 */
	int m_cPlayerType;
	float m_fX; // 위치
	float m_fY; // 위치

	/**
	 * Action flags. ClearFlag drops all of them at once, and each Proc method acts only while its
	 * own flag is set. m_bMoveFlag marks the fighter as busy: KeyProc ignores input and AIProc
	 * picks no new action while it is true.
	 */
	boolean m_bJumpFlag; // 점프 시퀀스
	boolean m_bMoveFlag; // 유닛 이동여부 확인 
	boolean m_bAttackFlag; // 공격
	boolean m_bDownFlag; // 앉기
	boolean m_bDashFlag; // 돌진
	boolean m_bBackDashFlag; // 구울기
	boolean m_bDamageFlag; // 데미지
	boolean m_bGuardFlag;
	
	/**
	 * Current damage stage from SetDamage. It is reset to _DAMAGE_TYPE_0 by ClearFlag, so 0 stands
	 * for both "no damage" and "ground flinch" and has to be read together with m_bDamageFlag.
	 */
	int m_cDamageType;	
	int m_cDir; // 방향
	/**
	 * Direction of the current jump, set by SetJumpPower. ClearFlag does not reset it.
	 */
	int m_cJumpBan; // 점프 방향
	/**
	 * Upward speed shared by normal jumps, rising skills and damage arcs. It is subtracted from
	 * m_fY, so a positive value means rising, and m_fGravity is then subtracted from it on each
	 * tick.
	 */
	float m_fJump; // 점프 값
	float m_fGravity; // 중력 값
	
	int m_iAniNumber; // 애니메이션 번호
	int m_cAttackType; // 공격종류
	/**
	 * Facing captured when the projectile is launched. The crash checks push the opponent away
	 * from this side rather than from the owner's current facing, so turning after a throw does
	 * not change which way the hit knocks back.
	 */
	int m_cJangBan;
	/**
	 * Invincibility ticks. While above zero, ProcUser counts it down, PutUser blinks the sprite,
	 * and CheckEnemyCrash makes no attack against this fighter when it is the enemy. It is set to
	 * 50 on revival and on some get-ups.
	 */
	int m_iLifeTime;		// 라이프 타임
	/**
	 * Hit-stop timing. SetHitTime stores the start time and the delay in milliseconds, and while
	 * m_bHitTimeFlag is set ProcUser does nothing but poll ProcHitTime.
	 */
	long m_dHitTime;
	long m_dHitTimeDelay;
	/**
	 * Cycles 1, 2, 3, 4, 0 while invincible. PutUser draws only when it is below 2, so the body
	 * shows on 2 ticks out of every 5.
	 */
	int m_cFlashTime;
	boolean m_bHitTimeFlag;
	// 점프장풍관련
	float m_fJangX; // 위치
	float m_fJangY; // 위치
	float m_fJangPlusX; // 이동량
	float m_fJangPlusY; // 이동량
	float m_fJangGravity; // 중력	
	/**
	 * Damage dealt by the projectile. SetPower sets it for skill 1 and for LEILEI's skill 2, and
	 * the crash checks pass it to SetDamage as fPower.
	 */
	float m_fJangPower;
	boolean m_bJangLife;
	int m_iJangAniNumber;
	int m_iJangLifeTime;		// 라이프 타임

	/**
	 * Sideways slide applied by ProcDashSpeed on every tick, decayed by m_fDashGravity until it
	 * reaches zero. ClearFlag zeroes it, so a slide never outlives the move that started it.
	 */
	float m_fDashSpeed;
	float m_fDashGravity;
	
	// AI
	int m_iDistance;
	/**
	 * AI state. m_iDistance is the horizontal gap to the user, m_iAIRandom the action chosen by
	 * AIProc, m_iAIMove the movement mode AIMove runs, and m_iAICount the ticks left in that mode.
	 */
	int m_iAIRandom;
	int m_iAIMove;
	int m_iAICount;
	
	/**
	 * Melee damage of the current attack, written by SetPower. The other fighter reads it when its
	 * SetDamage receives fPower 0.
	 */
	float m_fPower; // 공격시 데미지.
	
	/**
	 * Signed last step passed to AddX, including knockback and slides. GetSpeed reports its
	 * magnitude.
	 */
	float m_fSpeed; // 스피드
	
	/**
	 * Time of the last SetSaveBan. ProcSaveBan uses it to expire the saved direction.
	 */
	long m_dSaveBanTime;
	int m_cSaveBan;
	
	/**
	 * Direction state of the current KeyProc call, cleared at the start of every call.
	 */
	boolean rt;
	boolean lt;
	boolean up;
	boolean dn;
	/**
	 * Button state seen by the previous KeyProc. It lets each button skill fire only on the press
	 * edge and not on every tick the button is held.
	 */
	boolean AKey;
	boolean BKey;
	boolean CKey;
	boolean DKey;
	
	/**
	 * Output slots filled by GetJumpPower and read immediately by the following SetJumpPower call.
	 */
	float m_fTempJumpPower;
	float m_fTempGravity;	
	
	/**
	 * Ground line in versus mode; arcade mode uses 310 through GetBadak. Y grows downward in this
	 * code: rising subtracts from m_fY, and a landing is detected when m_fY exceeds the ground
	 * line.
	 */
	public static final int BADAK_Y = 330;
	
// 애니매이션 매니저 
	AniMgr _PlayerAni;
	/**
	 * _PlayerAni animates the body and _PlayerJangAni the projectile. Only one of the two SprMgr
	 * fields below is loaded, chosen by player type in InitUser.
	 */
	AniMgr _PlayerJangAni;
	
	SprMgr _PlayerSpr;
	SprMgr _EnemySpr;
// 충돌체크
	col _PlayerCol;
	/**
	 * Starts standing at x 120 on the versus ground line, facing right, with no saved direction
	 * and no invincibility. No animation, collision or sprite data exists until InitUser is
	 * called.
	 */
	User()
	{
		_PlayerAni = new AniMgr();
		_PlayerJangAni = new AniMgr();
		_PlayerSpr = new SprMgr();
		_EnemySpr = new SprMgr();
		_PlayerCol = new col();	
		
		m_fX = 120;
		m_fY = BADAK_Y;
		m_iAniNumber = _ANI_STAND;
		ClearFlag();
		m_cSaveBan = 0;
		SetDir(_Dir_Right);
		m_iLifeTime = 0;
	}
	/**
	 * The ground line for every landing check: 310 in arcade mode, BADAK_Y (330) in versus mode.
	 * The value is read from GameMain on each call, so it follows a mode change immediately.
	 */
	int GetBadak()
	{
		int iValue = 0;
		if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
			iValue = 310;
		else
			iValue = BADAK_Y;			
		return iValue;
	}
	void SetPlayerType(int cType)
	{
		m_cPlayerType = cType;
	}
	int GetPlayerType()
	{
		return m_cPlayerType;
	}
	int GetDir()
	{
		return m_cDir;
	}
	void SetDir(int iDir)
	{
		m_cDir = iDir;
	}
	/**
	 * Loads the body animation, optional projectile animation, collision data and sprite sheet for
	 * one character and records the player type. These resources are read by ProcUser, PutUser and
	 * every collision check, so it has to run before those.
	 */
	void InitUser(int cPlayerType, int cCharacterType)
	{
		// The four local tables must stay in the _CHARACTER_ order. An index of _CHARACTER_MAX or
		// more, or a negative one, throws ArrayIndexOutOfBoundsException here.
		int iAni[] = { R.raw.ryu_ani, R.raw.ken_ani, R.raw.chunli_ani, R.raw.sakura_ani, R.raw.morrigan_ani, R.raw.leilei_ani, R.raw.felicia_ani, R.raw.tabasa_ani, R.raw.zangief_ani, R.raw.ibuki_ani, R.raw.akuma_ani, R.raw.dan_ani };
		
		int iSpr[] = { R.raw.ryu_spr, R.raw.ken_spr, R.raw.chunli_spr, R.raw.sakura_spr, R.raw.morrigan_spr, R.raw.leilei_spr, R.raw.felicia_spr, R.raw.tabasa_spr, R.raw.zangief_spr, R.raw.ibuki_spr, R.raw.akuma_spr, R.raw.dan_spr };
		// -1 marks FELICIA, TABASA and ZANGIEF, which have no projectile animation. _PlayerJangAni
		// stays unloaded for them, and in ProcAttack their skill cases only call CheckEnemy and
		// never SetJang.
		int iJangAni[] = { R.raw.ryujang_ani, R.raw.kenjang_ani, R.raw.chunlijang_ani, R.raw.sakurajang_ani, R.raw.morriganjang_ani, R.raw.leileijang_ani, -1, -1, -1, R.raw.ibukijang_ani,  R.raw.akumajang_ani, R.raw.danjang_ani };
		int iCol[] = { R.raw.ryu_col, R.raw.ken_col, R.raw.chunli_col, R.raw.sakura_col, R.raw.morrigan_col, R.raw.leilei_col, R.raw.felicia_col, R.raw.tabasa_col, R.raw.zangief_col, R.raw.ibuki_col, R.raw.akuma_col, R.raw.dan_col };
		m_cCharacterType = cCharacterType;		
		_PlayerAni.AniLoad(iAni[m_cCharacterType]);
		if( iJangAni[m_cCharacterType] > -1)
			_PlayerJangAni.AniLoad(iJangAni[m_cCharacterType]);
		_PlayerCol.ColLoad(iCol[m_cCharacterType]);
		// The sprite sheet goes to _PlayerSpr for the user and to _EnemySpr otherwise. PutUser and
		// PutJang make the same choice from GetPlayerType, so both must agree with the type passed
		// here.
		if( cPlayerType ==  _PLAYERTYPE_USER)
			_PlayerSpr.Load(iSpr[m_cCharacterType]);
		else
			_EnemySpr.Load(iSpr[m_cCharacterType]);
		SetPlayerType(cPlayerType);
	}
	/**
	 * Returns the fighter to neutral: every action flag, the damage stage, the sky flag and the
	 * dash slide are reset, and the saved direction becomes none with a fresh timestamp.
	 * m_iAniNumber, m_fJump, m_cJumpBan and the projectile are left alone. A live projectile keeps
	 * flying after its owner lands or is hit.
	 */
	void ClearFlag()
	{
		m_bJumpFlag = false;
		m_bMoveFlag = false;
		m_bAttackFlag = false;
		m_bDownFlag = false;
		m_bDashFlag = false;
		m_bBackDashFlag = false;
		m_bDamageFlag = false;
		m_bGuardFlag = false;
		m_cDamageType = _DAMAGE_TYPE_0;
		m_bSkyFlag = false;
		m_fDashSpeed = 0;
		SetSaveBan( _NONE_KEY);
	}
	void SetSpeed(float fSpeed)
	{
		m_fSpeed = fSpeed;
	}
	/**
	 * Magnitude only; the direction of the last step is lost here.
	 */
	float GetSpeed()
	{
		return Math.abs(m_fSpeed);
	}
	/**
	 * Every call also records the step in m_fSpeed, including knockback, slides and zero-length
	 * steps. Moving through AddX rather than writing m_fX keeps GetSpeed current.
	 */
	void AddX(float fAddX)
	{
		m_fX += fAddX;
		SetSpeed(fAddX);
	}
	void AddY(float fAddY)
	{
		m_fY += fAddY;
	}
	/**
	 * Launches the projectile and replaces any live one. addx is a speed magnitude, negated when
	 * cBan is _Dir_Left. addy with fGravity gives an arc. For example LEILEI's (5, -5, 0.5) rises
	 * 5, 4.5 ... pixels per step and then falls. iJangTime is the step budget ProcJang counts
	 * down.
	 */
	void SetJang(float x, float y, float addx, float addy, int iJangTime, int cBan, int iAniNumber, float fGravity)
	{
		m_fJangX = x;
		m_fJangY = y;
		m_fJangPlusX = addx;
		if( cBan == _Dir_Left)
			m_fJangPlusX = -addx;
		m_fJangPlusY = addy;
		m_fJangGravity = fGravity;
		m_iJangLifeTime = iJangTime;
		m_cJangBan = cBan;
		m_bJangLife = true;
		m_iJangAniNumber = iAniNumber;
	}
	/**
	 * Moves by the current velocity and only then adds gravity, so the first step uses addy
	 * unchanged. The counter is decremented before the test, so a budget of 90 gives 91 steps and
	 * ends when it reaches -1. Dropping below the ground line also ends the projectile, and the
	 * animation still advances on that final step.
	 */
	void ProcJang()
	{
		if( m_bJangLife == true)
		{
			m_fJangX += m_fJangPlusX;
			m_fJangY += m_fJangPlusY;
			m_fJangPlusY += m_fJangGravity;
			m_iJangLifeTime--;
			if( m_iJangLifeTime < 0|| m_fJangY > GetBadak())
				m_bJangLife = false;
			_PlayerJangAni._Ani(m_iJangAniNumber);
		}
	}
	/**
	 * Draws only a live projectile, on the same SprMgr the body uses, and mirrored by m_cJangBan
	 * rather than the current facing.
	 */
	void PutJang()
	{
		if( m_bJangLife == true)
		{
			if( GetPlayerType() == _PLAYERTYPE_USER)
				_PlayerJangAni._Put(Define.GetInstance().GetScreenPosX(m_fJangX), Define.GetInstance().GetScreenPosY(m_fJangY), m_cJangBan,_PlayerSpr, m_ispr[m_cCharacterType]);
			else
				_PlayerJangAni._Put(Define.GetInstance().GetScreenPosX(m_fJangX), Define.GetInstance().GetScreenPosY(m_fJangY), m_cJangBan,_EnemySpr,m_ispr[m_cCharacterType]);
		}
	}
	/**
	 * Starts a hit-stop of dTime milliseconds from now. A second call restarts the window instead
	 * of adding to it.
	 */
	void SetHitTime(long dTime)
	{
		m_bHitTimeFlag = true;
		m_dHitTimeDelay = dTime;
		m_dHitTime = System.currentTimeMillis();
	}
	/**
	 * Wall-clock based. SetHitTime(200) freezes ProcUser for every call during the next 200 ms,
	 * however many ticks that covers.
	 */
	void ProcHitTime()
	{
		long dNowTime = System.currentTimeMillis();
		if( (dNowTime - m_dHitTime) >= m_dHitTimeDelay)
			m_bHitTimeFlag = false;
	}
	//	캐릭터 처리 루틴
	void ProcUser()
	{
		// One update tick for a fighter. During hit-stop the whole body of the tick is skipped, so
		// the projectile, the invincibility countdown and the damage stages all pause too.
		if( m_bHitTimeFlag)
		{
			ProcHitTime();
			return;
		}
		// Versus mode keeps x at least 50 pixels from each edge of Define's screen width. The
		// clamp runs before this tick's movement, so a fighter can end a tick past the limit by
		// one step and is pulled back on the next call.
		if( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)
		{
			if( m_fX < 50)
				m_fX = 50;			
			if( (int)m_fX > Define.GetInstance().GetScreenX() - 50 )
				m_fX = Define.GetInstance().GetScreenX()-50;
		}		
		// Passive states advance the body animation here. While attacking or back dashing this
		// call is skipped, and those states test their animation with _end_motion in ProcAttack
		// and ProcBackDash instead.
		if(( m_bAttackFlag == false)&&( m_bBackDashFlag == false))
		{		
			_PlayerAni._Ani(m_iAniNumber);
		}

		// Guard is handled first. While guarding, none of the steps below run, so a guarding
		// fighter does not move, attack, advance its projectile, count down invincibility or
		// change facing.
		ProcGuard();		
		if( m_bGuardFlag == false)
		{
			// The order matters: a landing in ProcJump calls ClearFlag before ProcAttack,
			// ProcSitDown and ProcDash look at the flags, and ProcDamage runs last so knockback is
			// applied after any other movement this tick.
			ProcJump(); // 점프
			ProcSaveBan();
			ProcAttack();
			// Runs every tick regardless of flags and moves the fighter by whatever slide remains.
			// ClearFlag zeroing m_fDashSpeed is what stops it outside attacks.
			ProcDashSpeed();
			ProcSitDown(); // 앉았을 경우 처리루틴
			ProcDash(); // 달리기 처리
			ProcBackDash();
			ProcJang(); // 장풍처리
			ProcDamage(); // 데미지 처리 루틴		
			// In versus mode an idle fighter turns toward the other one by comparing x. While
			// moving, attacking or guarding the facing is kept, so a dash or attack does not flip
			// in the middle of the move.
			if( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)
			{
				if( GetPlayerType() == _PLAYERTYPE_USER)
				{
					if( (m_bMoveFlag == false)&&(m_bAttackFlag == false)&&(m_bGuardFlag == false))
					{
						if( m_fX > GameMain.GetInstance().m_pEnemy.m_fX)
							SetDir( _Dir_Left);
						else
							SetDir( _Dir_Right);
					}					
				}
				else
				{
					if( (m_bMoveFlag == false)&&(m_bAttackFlag == false)&&(m_bGuardFlag == false))
					{
						if( m_fX > GameMain.GetInstance().m_pUser.m_fX)
							SetDir( _Dir_Left);
						else
							SetDir( _Dir_Right);		
						// The enemy side also falls back to the standing animation on every idle
						// tick. AIProc then picks its next action from this neutral state.
						m_iAniNumber = _ANI_STAND;
					}
				}			
			}
			// Invincibility counts down only in the non-guarding path, and m_cFlashTime wraps from
			// 5 back to 0 to drive PutUser's blinking.
			if( m_iLifeTime > 0)			// 무적 처리.
			{
				m_iLifeTime--;
				m_cFlashTime++;
				if( m_cFlashTime> 4)
					m_cFlashTime = 0;
			}
		}
	}
//	캐릭터 화면 처리 루틴
	void PutUser()
	{		
		// While invincible the body is drawn only when m_cFlashTime is 0 or 1, which gives the
		// blink. The projectile is always drawn after the body, so it appears on top.
		if( m_iLifeTime > 0)
		{
			if( m_cFlashTime < 2)
			{
				if( GetPlayerType() == _PLAYERTYPE_USER)
					_PlayerAni._Put(Define.GetInstance().GetScreenPosX(m_fX), Define.GetInstance().GetScreenPosY(m_fY),GetDir(),_PlayerSpr, m_ispr[m_cCharacterType]); // 화면에 그리기
				else
					_PlayerAni._Put(Define.GetInstance().GetScreenPosX(m_fX), Define.GetInstance().GetScreenPosY(m_fY),GetDir(),_EnemySpr,m_ispr[m_cCharacterType]); // 화면에 그리기
			}
		}
		else
		{
			if( GetPlayerType() == _PLAYERTYPE_USER)
				_PlayerAni._Put(Define.GetInstance().GetScreenPosX(m_fX), Define.GetInstance().GetScreenPosY(m_fY),GetDir(),_PlayerSpr, m_ispr[m_cCharacterType]); // 화면에 그리기
			else
				_PlayerAni._Put(Define.GetInstance().GetScreenPosX(m_fX), Define.GetInstance().GetScreenPosY(m_fY),GetDir(),_EnemySpr, m_ispr[m_cCharacterType]); // 화면에 그리기
		}
		PutJang();
	}
	/**
	 * Walk step per tick. The default is 2, ZANGIEF 1.5, and CHUNLI and IBUKI 3. It is also the
	 * sideways drift of non-dash diagonal jumps and the AI's walk step.
	 */
	float GetWalkSpeed()
	{
		float fValue = 2.0f;		
		switch( m_cCharacterType)
		{
		case _CHARACTER_ZANGIEF:fValue = 1.5f; break;
		case _CHARACTER_CHUNLI:fValue = 3.0f; break;
		case _CHARACTER_IBUKI:fValue = 3; break;
		}
		return fValue;
	}
	/**
	 * Dash step per tick. The default is 4, ZANGIEF 3, and CHUNLI and IBUKI 5. It is used by
	 * ProcDash, ProcBackDash, dashing jumps and AI move mode 6.
	 */
	float GetDashSpeed()
	{
		float fValue = 4.0f;
		switch( m_cCharacterType)
		{
		case _CHARACTER_ZANGIEF:fValue = 3; break;
		case _CHARACTER_CHUNLI:fValue = 5.0f; break;
		case _CHARACTER_IBUKI:fValue = 5; break;
		}
		return fValue;
	}
	/**
	 * Primes the slide of a dash attack. SetDashSpeed(5, 0.5) makes ProcDashSpeed move 5, 4.5, 4
	 * ... 0.5 pixels, 27.5 in total over ten ticks, before the speed reaches zero.
	 */
	void GetDashPower( int cAttackType)
	{
		switch( m_cCharacterType)
		{
		case _CHARACTER_GOUKI:
			{
				if( cAttackType == _ATTACK_PUNCH)					
					SetDashSpeed(5, 0.5f);
				else
					SetDashSpeed(5, 0.5f);
			}break;
		default:
			{
				if( cAttackType == _ATTACK_PUNCH)					
					SetDashSpeed(5, 0.5f);
				else
					SetDashSpeed(5, 0.5f);
			}break;
		}
	}
	/**
	 * Writes launch speed and gravity into the temp fields for SetJumpPower. Because the height
	 * gained is the sum of the shrinking steps, the default 10/0.5 peaks 105 pixels up, CHUNLI and
	 * IBUKI 11/0.9 about 73, and ZANGIEF 6/0.2 about 93.
	 */
	void GetJumpPower( )
	{
		switch( m_cCharacterType)
		{
		case  _CHARACTER_IBUKI:
		case  _CHARACTER_CHUNLI:
			{
				m_fTempJumpPower = 11;				
				m_fTempGravity = 0.9f;
			}break;
		case _CHARACTER_ZANGIEF:
			{
				m_fTempJumpPower = 6;				
				m_fTempGravity = 0.2f;
			}
			break;
		default:
			{
				m_fTempJumpPower = 10;				
				m_fTempGravity = 0.5f;
			}break;
		}
	}
	
	/**
	 * Turns KeyCommand input into actions for the human fighter. A busy fighter (move or guard
	 * flag set) returns at once. That includes the button section, so the press-edge flags AKey to
	 * DKey are not updated while busy.
	 */
	void KeyProc()
	{ // lt, rt, up, dn, attack, skill1
		lt = false;
		rt = false;
		dn = false;
		up = false;
		if( (m_bMoveFlag)||( m_bGuardFlag))
			return;
		// The four direction flags were cleared just above, so this branch runs on every call that
		// gets this far. Standing becomes the default animation, which any key below may then
		// override.
		if(( up == false)&&(dn == false)&&(lt == false)&&(rt == false ))
		{
			m_iAniNumber = _ANI_STAND;
			m_bGuardFlag = false;
		}

		// After a versus round ends, input stops here, but only after the fighter has been reset
		// to standing.
		if(( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)&&( GameMain.GetInstance().m_iGameView == GameMain._ROUND_GAMEEND))
			return;
		if( KeyCommand.GetInstance().LTKey() )
		{
			if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
				SetDir(_Dir_Left);
			// A left-dash command dashes forward when already facing left and back dashes
			// otherwise. In arcade mode the facing was just set to left, so the command always
			// dashes forward there. The back dash restarts the animation and clears KeyCommand's
			// buffer.
			if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_DASH"))
			{
				if( GetDir() == _Dir_Left)
				{
					m_bMoveFlag = true;
					m_bDashFlag = true;
					m_iAniNumber = _ANI_DASH;
				}
				else
				{
					m_bMoveFlag = true;
					m_bBackDashFlag = true;
					m_iAniNumber = _ANI_BACKDASH;
					_PlayerAni._Init();	
					KeyCommand.GetInstance().InitCommand();
				}
			}
			else
			{
				lt = true;
				m_iAniNumber = _ANI_WALK;
				AddX(-GetWalkSpeed() );
				SetSaveBan( _LT_KEY);
				
				// In versus mode, an enemy facing left means the enemy is to the right, so walking
				// left moves away from it. SetGuard then raises a guard only if that enemy is
				// attacking or has a projectile alive.
				if(( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)&&( GameMain.GetInstance().m_pEnemy.GetDir() == _Dir_Left))
					SetGuard();
			}
		}		
		if( KeyCommand.GetInstance().RTKey() )
		{
			if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
				SetDir(_Dir_Right);
			if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_DASH"))
			{
				if( GetDir() == _Dir_Right)
				{
					m_bMoveFlag = true;
					m_bDashFlag = true;
					m_iAniNumber = _ANI_DASH;
				}
				else
				{
					m_bMoveFlag = true;
					m_bBackDashFlag = true;
					m_iAniNumber = _ANI_BACKDASH;
					_PlayerAni._Init();	
					KeyCommand.GetInstance().InitCommand();
				}
			}
			else
			{
				rt = true;
				m_iAniNumber = _ANI_WALK;
				AddX(GetWalkSpeed() );
				SetSaveBan( _RT_KEY);
				
				if(( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)&&( GameMain.GetInstance().m_pEnemy.GetDir() == _Dir_Right))
					SetGuard();
			}
		}		
		// Jumps from the direction keys exist only in versus mode; arcade jumps come from the B
		// button and from dashes. If several up keys report pressed, the last SetJumpPower call
		// wins.
		if( KeyCommand.GetInstance().UPKey() &&( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE))
		{
			up = true;
			m_iAniNumber = _ANI_JUMP;
			GetJumpPower();
			SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_UP);
		}		
		if( KeyCommand.GetInstance().UPRTKey() &&( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE))
		{
			up = true;
			m_iAniNumber = _ANI_JUMP;
			GetJumpPower();
			SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_RIGHTUP);
		}	
		if( KeyCommand.GetInstance().UPLTKey() &&( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE))
		{
			up = true;
			m_iAniNumber = _ANI_JUMP;
			GetJumpPower();
			SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_LEFTUP);
		}	
		// Crouching marks the fighter busy, so KeyProc returns early on later ticks. ProcSitDown
		// is what stands it up again, once every direction is released.
		if( KeyCommand.GetInstance().DNKey() &&( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE))
		{
			m_bMoveFlag = true;
			m_bDownFlag = true;
			dn = true;
			m_iAniNumber = _ANI_SITDOWN;
		}	
		
		
		// 버튼 처리.
		if( KeyCommand.GetInstance().AKey())
		{
			// Buttons fire once per press: the skill runs when the key changes from up to down,
			// and holding it does nothing more. C and D exist only in versus mode.
			if( AKey == false)
			{
				AKey = true;
				A_ButtonSkill();
			}
		}
		else
			AKey = false;
		if( KeyCommand.GetInstance().BKey())
		{
			if( BKey == false)
			{
				BKey = true;
				B_ButtonSkill();
			}
		}
		else
			BKey = false;
		if( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)
		{
			if( KeyCommand.GetInstance().CKey())
			{
				if( CKey == false)
				{
					CKey = true;
					C_ButtonSkill();
				}
			}
			else
				CKey = false;
			if( KeyCommand.GetInstance().DKey())
			{
				if( DKey == false)
				{
					DKey = true;
					D_ButtonSkill();
				}
			}
			else
				DKey = false;	
		}
	}	
	// 현재 방향과 상관없이 점프한다, 이동방향도 같다.
	void SetJumpPower( float fJumpPower, float fGravity, int cJumpBan)
	{
		// Starts a jump in a fixed direction whatever the facing, and marks the fighter busy so
		// KeyProc stops walking or turning it in mid-air. The animation restarts, and the
		// m_bDashFlag state is kept so ProcJump can drift at dash speed.
		m_bJumpFlag = true;
		m_bMoveFlag = true;
		m_fJump = fJumpPower;
		m_fGravity = fGravity;
		_PlayerAni._Init();	
		m_cJumpBan = cJumpBan; // 이동 방향 정해주기.
	}	
	// 점프처리
	void ProcJump()
	{
		// Position moves by the current speed before gravity reduces it, so with 10/0.5 the steps
		// are 10, 9.5, 9 ... and the fighter lands on the first tick that takes it below the
		// ground line.
		if( m_bJumpFlag == true)
		{
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;								
			// Arcade jump attacks test for hits on every airborne tick. In versus mode hits come
			// from the crash checks instead.
			if( m_bAttackFlag)
			{		// 점프공격에 대한 처리.
				if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
					CheckEnemy();
			}			
			// Landing snaps y to the ground and ClearFlag ends the jump and any air attack.
			// m_cJumpBan is not reset, so the sideways drift below still runs on the landing tick,
			// at walk speed because the dash flag is now clear.
			if( m_fY > GetBadak())
			{
				m_fY = GetBadak();
				SoundManager.getInstance().PlaySound("BADAK");
				ClearFlag();
			}
			// Diagonal jumps drift every tick: at dash speed when the jump started from a dash, at
			// walk speed otherwise.
			if (m_cJumpBan == _JUMP_DIR_RIGHTUP) // 우측 점프다
			{				
				if( m_bDashFlag)
					AddX( GetDashSpeed() );
				else
					AddX( GetWalkSpeed() );
			}
			else if (m_cJumpBan == _JUMP_DIR_LEFTUP)
			{
				if( m_bDashFlag)
					AddX( -GetDashSpeed() );
				else
					AddX( -GetWalkSpeed() );
			}
			// In versus mode an air attack only swaps the animation without setting m_bAttackFlag,
			// so it can change again while buttons are held, and the crash checks read its hitbox
			// from that animation. In arcade mode A commits a jump kick, and the check above then
			// runs CheckEnemy on each airborne tick.
			if( m_bAttackFlag == false)
			{
				if( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)
				{
					if( KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())
						m_iAniNumber = _ANI_JUMPPUNCH;
					if( KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())
						m_iAniNumber = _ANI_JUMPKICK;					
				}
				else
				{
					if( KeyCommand.GetInstance().AKey())
					{
						m_bAttackFlag = true;
						m_iAniNumber = _ANI_JUMPKICK;
					}
				}				
			}			
		}
		
	}
	/**
	 * Sets the slide that ProcDashSpeed applies and decays. Callers call it either from
	 * GetDashPower before a dash attack or inside SetAttack for sliding skills.
	 */
	void SetDashSpeed(float fDashSpeed, float fGravity)
	{
		m_fDashSpeed = fDashSpeed;
		m_fDashGravity = fGravity;		
	}
	/**
	 * Slides along the facing and decays the speed, clamping at zero so the fighter never slides
	 * backward.
	 */
	void ProcDashSpeed()
	{
		switch( m_cCharacterType)
		{
		case _CHARACTER_CHUNLI:
			{
				if(( m_cAttackType == _ATTACK_SKILL3_1) ||( m_cAttackType == _ATTACK_SKILL3_2))
				{
					// CHUNLI's skill 3 slides only during motion frames 5 to 16, so its launch
					// speed from SetAttack is held until the wind-up ends. Every other case slides
					// from the first tick.
					if(( _PlayerAni.GetNow_Motion() >= 5)&&( _PlayerAni.GetNow_Motion() <= 16))
					{
						if( GetDir() == _Dir_Right)
							AddX( m_fDashSpeed );
						else
							AddX( -m_fDashSpeed );	
						m_fDashSpeed -= m_fDashGravity;
						if( m_fDashSpeed < 0)
							m_fDashSpeed = 0;
					}
				}
				else
				{
					if( GetDir() == _Dir_Right)
						AddX( m_fDashSpeed );
					else
						AddX( -m_fDashSpeed );	
					m_fDashSpeed -= m_fDashGravity;
					if( m_fDashSpeed < 0)
						m_fDashSpeed = 0;
				}
			}break;
		default:
			{
				if( GetDir() == _Dir_Right)
					AddX( m_fDashSpeed );
				else
					AddX( -m_fDashSpeed );	
				m_fDashSpeed -= m_fDashGravity;
				if( m_fDashSpeed < 0)
					m_fDashSpeed = 0;
			}
		}
	}
	int GetSaveBan()
	{
		return m_cSaveBan;
	}
	/**
	 * Records the key together with the time. ProcSaveBan forgets it after 500 ms, so an arcade
	 * jump goes diagonal only if that direction was walked or dashed within the last half second.
	 */
	void SetSaveBan(int cKey)
	{
		m_cSaveBan= cKey;
		m_dSaveBanTime = System.currentTimeMillis();		
	}
	/**
	 * Expires the saved direction 500 ms after it was set. The timestamp is not refreshed here, so
	 * the direction is cleared once and stays none.
	 */
	void ProcSaveBan()
	{
		long dNowTime = System.currentTimeMillis();
		if( (dNowTime - m_dSaveBanTime) >= 500)
			m_cSaveBan = _NONE_KEY;
	}
// 앉아 있을때
	void ProcSitDown()
	{// 앉은 상태에서 go
		// Only while crouched and not already attacking. The crouch attack keeps m_bDownFlag, so
		// ProcAttack returns to the crouch animation afterwards. If punch and kick are both held,
		// the kick wins because it is tested second and calls SetAttack again.
		if( ( m_bDownFlag == true)&&( m_bAttackFlag == false))
		{
			if( KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())
			{
				m_iAniNumber = _ANI_SITDOWN_PUNCH;
				SetAttack(_ATTACK_SITDOWN_PUNCH);
			}			
			if( KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())
			{
				m_iAniNumber = _ANI_SITDOWN_KICK;
				SetAttack(_ATTACK_SITDOWN_KICK);
			}			
			// Releasing all four directions stands the fighter up by clearing only the crouch and
			// busy flags. The animation is not changed here; KeyProc sets standing on its next
			// call.
			if(( KeyCommand.GetInstance().RTKey() == false) && (KeyCommand.GetInstance().LTKey() == false) && (KeyCommand.GetInstance().UPKey() == false)  && (KeyCommand.GetInstance().DNKey() == false))
			{
				m_bDownFlag = false;
				m_bMoveFlag = false;
			}		
		}
	}
	//	대쉬 처리 루틴
	void ProcDash()
	{// 대쉬 상태에서 go
		// The dash continues until a jump, an attack or the release of every direction ends it.
		if( m_bDashFlag == true)
		{
			// A grounded dash moves at dash speed on every tick, even while a dash attack runs, on
			// top of ProcDashSpeed's slide. In arcade mode it also refreshes the saved direction,
			// so a B press while dashing jumps diagonally forward.
			if( m_bJumpFlag == false)
			{
				if( GetDir() == _Dir_Right)
				{
					if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
						SetSaveBan(_RT_KEY);
					AddX(GetDashSpeed() );
				}
				else
				{
					if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
						SetSaveBan(_LT_KEY);
					AddX( -GetDashSpeed() );	
				}
			}			
			// In versus mode, up during a dash becomes a diagonal jump toward the facing.
			// m_bDashFlag stays set, so ProcJump drifts at dash speed.
			if( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)
			{
				if( KeyCommand.GetInstance().UPKey() && ( m_bJumpFlag == false))
				{
					if (( m_bAttackFlag == false)&&( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE))
					{		
						m_iAniNumber = _ANI_JUMP;
						GetJumpPower();
						if( GetDir() == _Dir_Right)
							SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_RIGHTUP);
						else
							SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_LEFTUP);		
					}
				}
				if( KeyCommand.GetInstance().UPRTKey() && ( m_bJumpFlag == false))
				{
					if( m_bAttackFlag == false)
					{		
						m_iAniNumber = _ANI_JUMP;
						GetJumpPower();
						SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_RIGHTUP);
					}
				}
				if( KeyCommand.GetInstance().UPLTKey() && ( m_bJumpFlag == false))
				{
					if( m_bAttackFlag == false)
					{		
						m_iAniNumber = _ANI_JUMP;
						GetJumpPower();
						SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_LEFTUP);
					}
				}
			}			
			// GetDashPower primes the slide before SetAttack starts the attack. m_bDashFlag stays
			// set while the attack runs, so ProcDash's own step keeps adding to the slide until
			// ClearFlag.
			if((m_bAttackFlag == false)&&( m_bJumpFlag == false))
			{				
				if( KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())
				{
					m_iAniNumber = _ANI_DASH_PUNCH;
					GetDashPower(_ATTACK_PUNCH);
					SetAttack(_ATTACK_DASH_PUNCH);
				}
				if( KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())
				{
					// In arcade mode the kick buttons during a dash jump instead, taking the
					// diagonal from the saved direction that this method refreshes each tick.
					if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
					{
						m_iAniNumber = _ANI_JUMP;
						GetJumpPower();
						if( GetSaveBan() == _RT_KEY)
							SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_RIGHTUP);
						else if( GetSaveBan() == _LT_KEY)
							SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_LEFTUP);
						else
							SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_UP);
					}
					else
					{
						GetDashPower(_ATTACK_KICK);
						m_iAniNumber = _ANI_DASH_KICK;	
						SetAttack(_ATTACK_DASH_KICK);
					}					
				}				
			}
			// Releasing every direction while neither jumping nor attacking ends the dash through
			// ClearFlag.
			if((m_bJumpFlag == false)&&(m_bAttackFlag == false))
			{ // 대쉬 상태에서 move 와 dash 처리루틴
				if( (KeyCommand.GetInstance().RTKey() == false) && (KeyCommand.GetInstance().LTKey() == false) && (KeyCommand.GetInstance().DNKey() == false) && (KeyCommand.GetInstance().UPKey() == false))
					ClearFlag();
			}
		}
	}
	/**
	 * Moves backward from the facing at dash speed each tick until _end_motion reports the
	 * back-dash animation has finished.
	 */
	void ProcBackDash()
	{
		if( m_bBackDashFlag == true)
		{
			if( GetDir() == _Dir_Right)
				AddX( -GetDashSpeed() );
			else
				AddX( GetDashSpeed() );
			if( _PlayerAni._end_motion(m_iAniNumber) )
				ClearFlag();
		}			
	}
	/**
	 * Marks an airborne or launching move. SetAttack sets it for rising skills and AIProc sets it
	 * before some skills, and ClearFlag drops it. In the crash checks it makes a type-1 hit or
	 * projectile on this fighter launch it with _DAMAGE_TYPE_1 instead of the ground flinch.
	 */
	boolean m_bSkyFlag;
	/**
	 * Looks up damage for m_cAttackType and the character. Melee goes to m_fPower. Projectile
	 * skills (skill 1 for most characters and LEILEI's skill 2) go to m_fJangPower instead, while
	 * FELICIA, TABASA and ZANGIEF's melee skill 1 set m_fPower. Pairs with no case, such as
	 * sitdown attacks or skill 4 for most characters, keep the previous value.
	 */
	void SetPower()
	{
		switch( m_cAttackType )
		{
		case _ATTACK_PUNCH:
		case _ATTACK_KICK:
			{
				switch( m_cCharacterType)
				{
				case _CHARACTER_RYU:m_fPower = 5;
					break;
				case _CHARACTER_KEN:m_fPower = 4;
					break;
				case _CHARACTER_CHUNLI:m_fPower = 3;
					break;
				case _CHARACTER_SAKURA:m_fPower = 3;
					break;
				case _CHARACTER_MORRIGAN:m_fPower = 3;
					break;
				case _CHARACTER_LEILEI:m_fPower = 4;
					break;
				case _CHARACTER_FELICIA:m_fPower = 3;
					break;
				case _CHARACTER_TABASA:m_fPower = 5;
					break;
				case _CHARACTER_ZANGIEF:m_fPower = 10;
					break;
				case _CHARACTER_IBUKI:m_fPower = 2;
					break;
				case _CHARACTER_GOUKI:m_fPower = 7;
					break;
				case _CHARACTER_DAN:m_fPower = 3;
					break;					
				}
			}
			break;
		case _ATTACK_PUNCH2:
		case _ATTACK_KICK2:
			{
				switch( m_cCharacterType)
				{
				case _CHARACTER_RYU:m_fPower = 7;
					break;
				case _CHARACTER_KEN:m_fPower = 6;
					break;
				case _CHARACTER_CHUNLI:m_fPower = 5;
					break;
				case _CHARACTER_SAKURA:m_fPower = 5;
					break;
				case _CHARACTER_MORRIGAN:m_fPower = 5;
					break;
				case _CHARACTER_LEILEI:m_fPower = 6;
					break;
				case _CHARACTER_FELICIA:m_fPower = 5;
					break;
				case _CHARACTER_TABASA:m_fPower = 7;
					break;
				case _CHARACTER_ZANGIEF:m_fPower = 15;
					break;
				case _CHARACTER_IBUKI:m_fPower = 4;					
					break;
				case _CHARACTER_GOUKI:m_fPower = 9;
					break;
				case _CHARACTER_DAN:m_fPower = 5;
					break;		
				}
			}
			break;
		case _ATTACK_DASH_PUNCH:
		case _ATTACK_DASH_KICK:			
			{			
				switch( m_cCharacterType)
				{
				case _CHARACTER_RYU:m_fPower = 10;
					break;
				case _CHARACTER_KEN:m_fPower = 9;
					break;
				case _CHARACTER_CHUNLI:m_fPower = 8;
					break;
				case _CHARACTER_SAKURA:m_fPower = 8;
					break;
				case _CHARACTER_MORRIGAN:m_fPower = 8;
					break;
				case _CHARACTER_LEILEI:m_fPower = 9;
					break;
				case _CHARACTER_FELICIA:m_fPower = 8;
					break;
				case _CHARACTER_TABASA:m_fPower = 8;
					break;
				case _CHARACTER_ZANGIEF:m_fPower = 15;
					break;
				case _CHARACTER_IBUKI:m_fPower = 7;		
					break;
				case _CHARACTER_GOUKI:m_fPower = 12;
					break;
				case _CHARACTER_DAN:m_fPower = 8;
					break;	
				}
			}
			break;
		case _ATTACK_SKILL1_1:				
		case _ATTACK_SKILL1_2:
			{
				switch( m_cCharacterType)
				{
				case _CHARACTER_RYU:m_fJangPower = 12;
					break;
				case _CHARACTER_KEN:m_fJangPower = 11;
					break;
				case _CHARACTER_CHUNLI:m_fJangPower = 10;
					break;
				case _CHARACTER_SAKURA:m_fJangPower = 14;
					break;
				case _CHARACTER_MORRIGAN:m_fJangPower = 15;
					break;
				case _CHARACTER_LEILEI:m_fJangPower = 10;
					break;
				case _CHARACTER_FELICIA:m_fPower = 5;
					break;
				case _CHARACTER_TABASA:m_fPower = 10;
					break;
				case _CHARACTER_ZANGIEF:m_fPower = 15;
					break;
				case _CHARACTER_IBUKI:m_fJangPower = 12;
					break;
				case _CHARACTER_GOUKI:m_fJangPower = 13;
					break;
				case _CHARACTER_DAN:m_fJangPower = 11;
					break;	
				}
			}
			break;
		case _ATTACK_SKILL2_1:
		case _ATTACK_SKILL2_2:				
			{
				switch( m_cCharacterType)
				{
				case _CHARACTER_RYU:m_fPower = 20;
					break;
				case _CHARACTER_KEN:m_fPower = 15;
					break;
				case _CHARACTER_CHUNLI:m_fPower = 12;
					break;
				case _CHARACTER_SAKURA:m_fPower = 10;
					break;
				case _CHARACTER_MORRIGAN:m_fPower = 22;
					break;
				case _CHARACTER_LEILEI:m_fJangPower = 15;
					break;
				case _CHARACTER_FELICIA:m_fPower = 10;
					break;
				case _CHARACTER_TABASA:m_fPower = 13;
					break;
				case _CHARACTER_ZANGIEF:m_fPower = 20;
					break;
				case _CHARACTER_IBUKI:m_fPower = 15;
					break;
				case _CHARACTER_GOUKI:m_fPower = 17;
					break;	
				case _CHARACTER_DAN:m_fPower = 13;
					break;	
				}
			}
			break;
		case _ATTACK_SKILL3_1:
		case _ATTACK_SKILL3_2:			
			{
				switch( m_cCharacterType)
				{
				case _CHARACTER_RYU:m_fPower = 9;
					break;
				case _CHARACTER_KEN:m_fPower = 8;
					break;
				case _CHARACTER_CHUNLI:m_fPower = 7;
					break;
				case _CHARACTER_SAKURA:m_fPower = 7;
					break;
				case _CHARACTER_MORRIGAN:m_fPower = 10;
					break;
				case _CHARACTER_LEILEI:m_fPower = 12;
					break;
				case _CHARACTER_FELICIA:m_fPower = 10;
					break;
				case _CHARACTER_TABASA:m_fPower = 5;
					break;
				case _CHARACTER_ZANGIEF:m_fPower = 25;
					break;
				case _CHARACTER_IBUKI:m_fPower = 13;
					break;
				case _CHARACTER_GOUKI:m_fPower = 11;
					break;
				case _CHARACTER_DAN:m_fPower = 10;
					break;	
				}
			}
			break;
		case _ATTACK_SKILL4_1:
		case _ATTACK_SKILL4_2:			
			{
				switch( m_cCharacterType)
				{					
				case _CHARACTER_FELICIA:m_fPower = 15;
					break;
				case _CHARACTER_IBUKI:m_fPower = 15;
					break;
				}
			}
			break;
		}
	}
	/**
	 * Commits an attack: marks the fighter busy and attacking, restarts the animation, calls
	 * Restore on the collision data, clears KeyCommand's buffer, sets power, then plays the sound
	 * and sets any per-skill jump or slide. The caller sets m_iAniNumber first, because SetAttack
	 * never changes it.
	 */
	void SetAttack( int cAttack) // 현재 위치로 해서 기를 발사한다.
	{
		m_bMoveFlag = true;
		m_bAttackFlag = true;
		m_cAttackType = cAttack;
		_PlayerAni._Init();			
		_PlayerCol.Restore();
		// Arcade mode also notifies EnemyManager through SetDamageFlag whenever a new attack
		// starts.
		if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
			EnemyManager.GetInstance().SetDamageFlag();			
		KeyCommand.GetInstance().InitCommand();
		// Must follow the assignment of m_cAttackType above, since SetPower switches on that
		// field.
		SetPower();
		switch( cAttack )
		{
		case _ATTACK_PUNCH:
		case _ATTACK_KICK:
			{
				SoundManager.getInstance().PlaySound("BARAM");
			}
			break;
		case _ATTACK_PUNCH2:
		case _ATTACK_KICK2:
			{
				switch( m_cCharacterType)
				{
				case _CHARACTER_RYU:
				case _CHARACTER_KEN:
					{
						PlayWave("PUNCH2");
					}
					break;
				case _CHARACTER_CHUNLI:
				case _CHARACTER_SAKURA:
				case _CHARACTER_IBUKI:
				case _CHARACTER_FELICIA:
				case _CHARACTER_TABASA:
				case _CHARACTER_MORRIGAN:
				case _CHARACTER_LEILEI:
					{
						PlayWave("WOMANPUNCH1");
					}
					break;
				case _CHARACTER_ZANGIEF:
					{
						PlayWave("ZANGIEF_PUNCH2");
					}
					break;	
				case _CHARACTER_GOUKI:
					{
						PlayWave( "GOUKI_HMM");
					}
					break;
				case _CHARACTER_DAN:
					{
						PlayWave( "DAN_ABBADDUGEN");
					}
					break;
				}				
			}
			break;
		case _ATTACK_DASH_PUNCH:
		case _ATTACK_DASH_KICK:
			{
				switch( m_cCharacterType)
				{					
				case _CHARACTER_RYU:
				case _CHARACTER_KEN:
					{
						PlayWave("DASHATTACK");
					}
					break;
				case _CHARACTER_CHUNLI:
				case _CHARACTER_SAKURA:				
				case _CHARACTER_IBUKI:
				case _CHARACTER_FELICIA:
				case _CHARACTER_TABASA:
				case _CHARACTER_MORRIGAN:
				case _CHARACTER_LEILEI:
					{
						PlayWave("WOMANPUNCH2");
					}
					break;
				case _CHARACTER_ZANGIEF:
					{
						PlayWave("ZANGIEF_PUNCH1");
					}
					break;	
				case _CHARACTER_GOUKI:
					{
						PlayWave( "GOUKI_HMM");						
					}
					break;
				case _CHARACTER_DAN:
					{
						PlayWave( "DAN_ABBADDUGEN");						
					}
					break;					
				}
			}
			break;
		case _ATTACK_SKILL1_1:				
		case _ATTACK_SKILL1_2:
			{
				switch( m_cCharacterType)
				{
				case _CHARACTER_RYU:
					{
						PlayWave("RYU_SKILL1");						
					}
					break;				
				case _CHARACTER_KEN:
					{
						PlayWave("KEN_SKILL1");						
					}
					break;
				case _CHARACTER_CHUNLI:
					{
						PlayWave("CHUNLI_ADOGEN");						
					}
					break;
				case _CHARACTER_SAKURA:
					{
						PlayWave("SAKURA_ADOGEN");						
					}
					break;
				case _CHARACTER_FELICIA:
				case _CHARACTER_TABASA:
				case _CHARACTER_MORRIGAN:
					{
						PlayWave("WOMANPUNCH2");
					}
					break;
				// IBUKI's skill 1 is airborne. Its m_fJump 9 and gravity 0.6 are consumed by the
				// IBUKI branch of ProcAttack, which moves y itself rather than through ProcJump.
				case _CHARACTER_IBUKI:
					{
						PlayWave("WOMANPUNCH2");						
						m_fJump = 9;
						m_fGravity = 0.6f;
						m_bSkyFlag = true;
					}
					break;
				// ZANGIEF's skill 1 slides instead of firing: 6 pixels, then 5.9, 5.8 and so on,
				// applied by ProcDashSpeed.
				case _CHARACTER_ZANGIEF:
					{
						SetDashSpeed(6, 0.1f);
						PlayWave("ZANGIEF_PUNCH1");								
					}
				break;	
				case _CHARACTER_GOUKI:
					{
						PlayWave("GOUKI_HMM");						
					}
					break;
				case _CHARACTER_DAN:
					{
						PlayWave("DAN_ADOGEN");						
					}
					break;					
				}
			}
			break;			
		case _ATTACK_SKILL2_1:				
			{
				switch( m_cCharacterType)
				{
				// Rising skills store their arc here, and ProcAttack applies it only once the
				// character's start motion is reached. RYU's 5/0.5 rises 5 + 4.5 + ... + 0.5 =
				// 27.5 pixels before falling back.
				case _CHARACTER_RYU:
					{						
						PlayWave("RYU_SKILL2");
						m_fJump = 5;
						m_fGravity = 0.5f;
						m_bSkyFlag = true;
					}
					break;				
				case _CHARACTER_KEN:
					{
						PlayWave("KEN_SKILL2");		
						m_fJump = 6;
						m_fGravity = 0.5f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_GOUKI:
					{
						PlayWave("GOUKI_HMM");		
						m_fJump = 7;
						m_fGravity = 0.7f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_CHUNLI:
					{
						PlayWave("CHUNLI_SHORYUGEN");
						m_fJump = 8;
						m_fGravity = 0.7f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_DAN:
					{
						PlayWave("DAN_SHORYUGEN");
						m_fJump = 5;
						m_fGravity = 0.5f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_SAKURA:
					{
						PlayWave("SAKURA_SHORYUGEN");
						m_fJump = 8;
						m_fGravity = 0.7f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_MORRIGAN:
					{
						PlayWave("WOMANPUNCH2");
						m_fJump = 9;
						m_fGravity = 0.5f;
						m_bSkyFlag = true;
					}
					break;
				// LEILEI's skill 2 sets no arc because ProcAttack fires a projectile for it
				// instead.
				case _CHARACTER_LEILEI:
					{
						PlayWave("WOMANPUNCH2");
					}
					break;
				case _CHARACTER_FELICIA:
					{
						PlayWave("WOMANPUNCH2");
						m_fJump = 8;
						m_fGravity = 0.7f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_TABASA:
					{
						PlayWave("WOMANPUNCH2");
						m_fJump = 8;
						m_fGravity = 0.4f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_IBUKI:
					{
						PlayWave("WOMANPUNCH2");
						m_fJump = 8;
						m_fGravity = 0.7f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_ZANGIEF:
					{
						SetDashSpeed(9, 0.1f);
						PlayWave("ZANGPUNCH3");						
					}
					break;
				}
			}
			break;
		case _ATTACK_SKILL2_2:				
			{				
				switch( m_cCharacterType)
				{
				case _CHARACTER_RYU:
					{						
						PlayWave("RYU_SKILL2");
						m_fJump = 7;
						m_fGravity = 0.5f;
						m_bSkyFlag = true;
					}
					break;				
				case _CHARACTER_DAN:
					{						
						PlayWave("DAN_SHORYUGEN");
						m_fJump = 7;
						m_fGravity = 0.5f;
						m_bSkyFlag = true;
					}
					break;				
				case _CHARACTER_KEN:
					{
						PlayWave("KEN_SKILL2");
						m_fJump = 8;
						m_fGravity = 0.5f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_CHUNLI:
					{
						PlayWave("CHUNLI_SHORYUGEN");
						m_fJump = 10;
						m_fGravity = 0.8f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_SAKURA:
					{
						PlayWave("SAKURA_SHORYUGEN");
						m_fJump = 10;
						m_fGravity = 0.7f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_MORRIGAN:
					{
						PlayWave("WOMANPUNCH2");
						m_fJump = 11;
						m_fGravity = 0.5f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_LEILEI:
					{
						PlayWave("WOMANPUNCH2");
					}
					break;
				case _CHARACTER_FELICIA:
					{
						PlayWave("WOMANPUNCH2");
						m_fJump = 10;
						m_fGravity = 0.7f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_IBUKI:
					{
						PlayWave("WOMANPUNCH2");
						m_fJump = 8;
						m_fGravity = 0.7f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_TABASA:
					{
						PlayWave("WOMANPUNCH2");
						m_fJump = 8;
						m_fGravity = 0.4f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_ZANGIEF:
					{
						SetDashSpeed(11, 0.1f);
						PlayWave("ZANGPUNCH3");						
					}
					break;
				case _CHARACTER_GOUKI:
					{
						PlayWave("GOUKI_HMM");
						m_fJump = 9;
						m_fGravity = 0.7f;
						m_bSkyFlag = true;
					}
					break;
				}
			}
			break;
		case _ATTACK_SKILL3_1:				
			{	
				switch( m_cCharacterType)
				{
				case _CHARACTER_RYU:
					{
						PlayWave("RYU_SKILL3");
						SetDashSpeed(5, 0.1f);
						m_bSkyFlag = true;
					}
					break;				
				case _CHARACTER_KEN:
				case _CHARACTER_CHUNLI:
				case _CHARACTER_SAKURA:
					{
						// KEN, CHUNLI and SAKURA share this case and branch on the character
						// again. Only the slide start and the sound differ; all three set the sky
						// flag.
						if( m_cCharacterType == _CHARACTER_KEN)
						{							
							PlayWave("KEN_SKILL3");								
							SetDashSpeed(3, 0.1f);							
						}
						else if( m_cCharacterType == _CHARACTER_CHUNLI)
						{
							PlayWave("CHUNLI_ABBADDUGEN");								
							SetDashSpeed(6, 0.1f);							
						}
						else
						{
							PlayWave("WOMANPUNCH2");								
							SetDashSpeed(4, 0.1f);							
						}
						m_bSkyFlag = true;						
					}
					break;
				case _CHARACTER_GOUKI:
				case _CHARACTER_IBUKI:
					{
						if( m_cCharacterType == _CHARACTER_GOUKI)
						{
							PlayWave("GOUKI_HMM");								
							SetDashSpeed(4, 0.1f);
							m_bSkyFlag = true;
						}
						else
						{
							PlayWave("WOMANPUNCH2");								
							SetDashSpeed(3, 0.1f);
						}						
					}
					break;
				case _CHARACTER_MORRIGAN:
					{
						PlayWave("WOMANPUNCH2");							
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_LEILEI:
					{
						PlayWave("WOMANPUNCH2");
					}
					break;
				case _CHARACTER_TABASA:
					{						
						PlayWave("WOMANPUNCH2");						
						SetDashSpeed(6, 0.1f);
					}
					break;
				// ZANGIEF's skill 3 is a jump arc of 8/0.4 rather than a slide. ProcAttack's
				// ZANGIEF branch also drives it forward 5 pixels a tick.
				case _CHARACTER_ZANGIEF:
					{
						PlayWave("ZANGPUNCH3");						
						m_fJump = 8;
						m_fGravity = 0.4f;
						m_bSkyFlag = true;
					}
					break;		
				case _CHARACTER_DAN:
					{
						PlayWave("DAN_ABBADDUGEN");						
						m_fJump = 7;
						m_fGravity = 0.6f;
						m_bSkyFlag = true;
					}
					break;
				}
			}
			break;
		case _ATTACK_SKILL3_2:
			{
				switch( m_cCharacterType)
				{
				case _CHARACTER_RYU:
					{
						PlayWave("RYU_SKILL3");
						SetDashSpeed(7, 0.1f);
						m_bSkyFlag = true;
					}
					break;				
				case _CHARACTER_KEN:
				case _CHARACTER_CHUNLI:
				case _CHARACTER_SAKURA:
					{
						if( m_cCharacterType == _CHARACTER_KEN)
						{							
							PlayWave("KEN_SKILL3");							
							SetDashSpeed(5, 0.1f);
							m_bSkyFlag = true;
						}
						else if( m_cCharacterType == _CHARACTER_CHUNLI)
						{
							PlayWave("CHUNLI_ABBADDUGEN");	
							SetDashSpeed(8, 0.1f);
							m_bSkyFlag = true;
						}
						else
						{
							PlayWave("WOMANPUNCH2");	
							SetDashSpeed(6, 0.1f);
							m_bSkyFlag = true;
						}						
					}
					break;
				case _CHARACTER_GOUKI:
				case _CHARACTER_IBUKI:
					{
						if( m_cCharacterType == _CHARACTER_GOUKI)
						{
							PlayWave("GOUKI_HMM");	
							SetDashSpeed(6, 0.1f);
							m_bSkyFlag = true;
						}
						else
						{
							PlayWave("WOMANPUNCH2");								
							SetDashSpeed(3, 0.1f);
						}						
					}
					break;
				case _CHARACTER_DAN:
					{
						PlayWave("DAN_ABBADDUGEN");						
						m_fJump = 7;
						m_fGravity = 0.6f;
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_MORRIGAN:
					{
						PlayWave("WOMANPUNCH2");							
						m_bSkyFlag = true;
					}
					break;
				case _CHARACTER_LEILEI:
					{
						PlayWave("WOMANPUNCH2");
					}
					break;
				case _CHARACTER_TABASA:
					{						
						PlayWave("WOMANPUNCH2");						
						SetDashSpeed(7, 0.1f);
					}
					break;
				case _CHARACTER_ZANGIEF:
					{
						PlayWave("ZANGPUNCH3");						
						m_fJump = 8;
						m_fGravity = 0.4f;
						m_bSkyFlag = true;
					}
					break;		
				}
			}
			break;
		// Only FELICIA and IBUKI have a skill 4; for any other character the attack starts with no
		// sound and no motion.
		case _ATTACK_SKILL4_1:				
		case _ATTACK_SKILL4_2:				
			{
				switch( m_cCharacterType)
				{
				case _CHARACTER_FELICIA:
				case _CHARACTER_IBUKI:
					{						
						PlayWave("WOMANPUNCH2");						
						m_fJump = 10;
						m_fGravity = 0.7f;
						m_bSkyFlag = true;
					}
					break;					
				}
			}
			break;			
		}
	}
// 공격시 처리 루틴
	void ProcAttack()
	{
		// Runs the active attack on each tick. Most branches end it through ClearFlag when
		// _end_motion reports the animation is done, then call CheckEnemy, which does anything
		// only in arcade mode.
		if(m_bAttackFlag == true)
		{
			switch(m_cAttackType )
			{
			case _ATTACK_PUNCH:
			case _ATTACK_DASH_PUNCH:
			{
				if( _PlayerAni._end_motion(m_iAniNumber) )
					ClearFlag();
				CheckEnemy();
			}
				break;
			case _ATTACK_KICK:
			case _ATTACK_DASH_KICK:
				{
					if( _PlayerAni._end_motion(m_iAniNumber) )
						ClearFlag();
					CheckEnemy();
				}
				break;
			case _ATTACK_PUNCH2:
				{
					if( _PlayerAni._end_motion(m_iAniNumber) )
						ClearFlag();
					// PUNCH2 also creeps forward 0.5 pixels per tick for as long as it lasts.
					if( GetDir() == _Dir_Right)
						AddX(0.5f);
					else
						AddX(-0.5f);
					CheckEnemy();
				}
				break;
			case _ATTACK_KICK2:
				{
					if( _PlayerAni._end_motion(m_iAniNumber) )
						ClearFlag();
					CheckEnemy();
				}
				break;
			case _ATTACK_SITDOWN_PUNCH:
			case _ATTACK_SITDOWN_KICK:
				{
					// A crouch attack does not clear the flags when it ends: it returns to the
					// crouch animation and keeps the crouch and busy flags, so ProcSitDown decides
					// when to stand.
					if( _PlayerAni._end_motion(m_iAniNumber) )
					{
						m_iAniNumber = _ANI_SITDOWN;
						m_bAttackFlag = false;
					}
					CheckEnemy();
				}
			break;			
			case _ATTACK_SKILL1_1:			
				{
					switch( m_cCharacterType)
					{
					case _CHARACTER_RYU:
					case _CHARACTER_KEN:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							// The projectile spawns when the animation is at a set motion frame
							// and Ani_cnt is 0, 30 pixels above the feet. For RYU and KEN that is
							// motion 3, with speed 3 for a 90-step budget. Each character's branch
							// picks its own frame, speed and budget.
							if(( _PlayerAni.GetNow_Motion() == 3)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 3, 0, 90, GetDir(), 0, 0);					
						}
						break;
					case _CHARACTER_CHUNLI:
					case _CHARACTER_SAKURA:						
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							if(( _PlayerAni.GetNow_Motion() == 4)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 3, 0, 70, GetDir(), 0, 0);					
						}
						break;
					case _CHARACTER_MORRIGAN:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							if(( _PlayerAni.GetNow_Motion() == 3)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 4, 0, 150, GetDir(), 0, 0);					
						}
						break;
					case _CHARACTER_LEILEI:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							if(( _PlayerAni.GetNow_Motion() == 2)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 5, -5, 150, GetDir(), 0, 0.5f);					
						}
						break;
					case _CHARACTER_FELICIA:
					case _CHARACTER_TABASA:
					case _CHARACTER_ZANGIEF:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							CheckEnemy();
						}
						break;
					case _CHARACTER_IBUKI:
						{
							// IBUKI's branch ignores _end_motion's result. The move ends only when
							// its arc drops below the ground, and the projectile fires
							// downward-forward (7, 5) at motion 2.
							_PlayerAni._end_motion(m_iAniNumber);							
							m_fY -= m_fJump;
							m_fJump -= m_fGravity;								
							if( m_fY > GetBadak())
							{
								m_fY = GetBadak();
								ClearFlag();
							}
							if(( _PlayerAni.GetNow_Motion() == 2)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 7, 5, 90, GetDir(), 0, 0);
						}
						break;
					case _CHARACTER_GOUKI:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							if(( _PlayerAni.GetNow_Motion() == 4)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 5, 0, 90, GetDir(), 0, 0);					
						}
						break;
					case _CHARACTER_DAN:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							if(( _PlayerAni.GetNow_Motion() == 1)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 3, 0, 40, GetDir(), 0, 0);					
						}
						break;
					}
				}
				break;
			case _ATTACK_SKILL1_2:
				{
					switch( m_cCharacterType)
					{
					case _CHARACTER_RYU:
					case _CHARACTER_KEN:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							if(( _PlayerAni.GetNow_Motion() == 3)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 5, 0, 60, GetDir(), 0, 0);					
						}
						break;
					case _CHARACTER_CHUNLI:
					case _CHARACTER_SAKURA:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							if(( _PlayerAni.GetNow_Motion() == 4)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 3, 0, 50, GetDir(), 0, 0);					
						}
						break;
					case _CHARACTER_MORRIGAN:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							if(( _PlayerAni.GetNow_Motion() == 3)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 5, 0, 150, GetDir(), 0, 0);					
						}
						break;
					case _CHARACTER_LEILEI:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							if(( _PlayerAni.GetNow_Motion() == 2)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 6, -5, 150, GetDir(), 0, 0.5f);					
						}
						break;
					case _CHARACTER_FELICIA:
					case _CHARACTER_TABASA:
					case _CHARACTER_ZANGIEF:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							CheckEnemy();
						}
						break;
					case _CHARACTER_IBUKI:
						{
							_PlayerAni._end_motion(m_iAniNumber);							
							m_fY -= m_fJump;
							m_fJump -= m_fGravity;								
							if( m_fY > GetBadak())
							{
								m_fY = GetBadak();
								ClearFlag();
							}
							if(( _PlayerAni.GetNow_Motion() == 2)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 7, 5, 90, GetDir(), 0, 0);
						}
						break;
					case _CHARACTER_GOUKI:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							if(( _PlayerAni.GetNow_Motion() == 4)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 7, 0, 90, GetDir(), 0, 0);					
						}
						break;
					case _CHARACTER_DAN:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							if(( _PlayerAni.GetNow_Motion() == 1)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 4, 0, 45, GetDir(), 0, 0);					
						}
						break;
					}
				}
				break;
			case _ATTACK_SKILL2_1:
			case _ATTACK_SKILL2_2:
				{
					switch( m_cCharacterType)
					{
					case _CHARACTER_RYU:
					case _CHARACTER_TABASA:
						{
							// The rise starts only from motion 3, so the fighter stays on the
							// ground for the wind-up. _end_motion's result is not used here, and
							// the move ends only on landing.
							_PlayerAni._end_motion(m_iAniNumber);
							if( _PlayerAni.GetNow_Motion() >= 3)
							{
								m_fY -= m_fJump;
								m_fJump -= m_fGravity;								
								if( m_fY > GetBadak())
								{
									m_fY = GetBadak();
									ClearFlag();
								}	
								// Only RYU moves forward during the rise: 3.5 pixels a tick in
								// arcade mode and 1.5 in versus mode. TABASA rises straight up.
								if( m_cCharacterType == _CHARACTER_RYU)
								{
									if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
									{
										if( GetDir() == _Dir_Right)
											AddX(3.5f);										
										else
											AddX(-3.5f);										
									}
									else
									{
										if( GetDir() == _Dir_Right)
											AddX(1.5f);										
										else
											AddX(-1.5f);										
									}
								}
							}							
							CheckEnemy();
						}
						break;
					case _CHARACTER_KEN:
					case _CHARACTER_GOUKI:
						{
							// KEN and GOUKI rise from motion 4 but move forward 2 pixels on every
							// tick, including the wind-up before the rise.
							_PlayerAni._end_motion(m_iAniNumber);
							if( _PlayerAni.GetNow_Motion() >= 4)
							{
								m_fY -= m_fJump;
								m_fJump -= m_fGravity;								
								if( m_fY > GetBadak())
								{
									m_fY = GetBadak();
									ClearFlag();
								}
							}							
							{
								if( GetDir() == _Dir_Right)
									AddX(2);
								else
									AddX(-2);
							}
							CheckEnemy();
						}
						break;
					case _CHARACTER_CHUNLI:
						{
							_PlayerAni._end_motion(m_iAniNumber);
							if( _PlayerAni.GetNow_Motion() >= 5)
							{
								m_fY -= m_fJump;
								m_fJump -= m_fGravity;								
								if( m_fY > GetBadak())
								{
									m_fY = GetBadak();
									ClearFlag();
								}
							}							
							{
								if( GetDir() == _Dir_Right)
									AddX(2);
								else
									AddX(-2);
							}
							CheckEnemy();
						}
						break;
					case _CHARACTER_SAKURA:
					case _CHARACTER_FELICIA:
						{
							_PlayerAni._end_motion(m_iAniNumber);
							if( _PlayerAni.GetNow_Motion() >= 6)
							{
								m_fY -= m_fJump;
								m_fJump -= m_fGravity;								
								if( m_fY > GetBadak())
								{
									m_fY = GetBadak();
									ClearFlag();
								}
							}							
							{
								if( GetDir() == _Dir_Right)
									AddX(3);
								else
									AddX(-3);
							}
							CheckEnemy();
						}
						break;
					case _CHARACTER_MORRIGAN:
						{
							_PlayerAni._end_motion(m_iAniNumber);
							// MORRIGAN rises from motion 2 and moves forward 5 pixels only while
							// the motion is exactly 2.
							if( _PlayerAni.GetNow_Motion() >= 2)
							{
								m_fY -= m_fJump;
								m_fJump -= m_fGravity;								
								if( m_fY > GetBadak())
								{
									m_fY = GetBadak();
									ClearFlag();
								}
							}							
							if( _PlayerAni.GetNow_Motion() == 2)
							{
								if( GetDir() == _Dir_Right)
									AddX(5);
								else
									AddX(-5);
							}
							CheckEnemy();
						}
						break;
					case _CHARACTER_LEILEI:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							// LEILEI's skill 2 fires a projectile using jang animation 1 with no
							// gravity, so it flies level for up to 151 steps.
							if(( _PlayerAni.GetNow_Motion() == 5)&&( _PlayerAni.Ani_cnt== 0))
								SetJang(m_fX, m_fY-30, 4, 0, 150, GetDir(), 1, 0.0f);					
						}
						break;
					case _CHARACTER_ZANGIEF:
						{
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							CheckEnemy();
						}
						break;
					case _CHARACTER_IBUKI:
						{
							_PlayerAni._end_motion(m_iAniNumber);							
							m_fY -= m_fJump;
							m_fJump -= m_fGravity;								
							if( m_fY > GetBadak())
							{
								m_fY = GetBadak();
								ClearFlag();
							}
							CheckEnemy();
						}
						break;
					case _CHARACTER_DAN:
						{
							_PlayerAni._end_motion(m_iAniNumber);
							if( _PlayerAni.GetNow_Motion() >= 4)
							{
								m_fY -= m_fJump;
								m_fJump -= m_fGravity;								
								if( m_fY > GetBadak())
								{
									m_fY = GetBadak();
									ClearFlag();
								}
							}														
							CheckEnemy();
						}
						break;
					}
				}		
				break;
			case _ATTACK_SKILL3_1:
			case _ATTACK_SKILL3_2:
				{
					switch( m_cCharacterType)
					{
					case _CHARACTER_ZANGIEF:
						{
						// ZANGIEF's skill 3 is an arc that ends on landing, moving forward 5
						// pixels each tick. DAN's branch below is the same at 7 pixels.
						_PlayerAni._end_motion(m_iAniNumber);
						m_fY -= m_fJump;
						m_fJump -= m_fGravity;								
						if( m_fY > GetBadak())
						{
							m_fY = GetBadak();
							ClearFlag();
						}	
						if( GetDir() == _Dir_Right)
							AddX(5);
						else
							AddX(-5);
						CheckEnemy();
						}
						break;
					case _CHARACTER_DAN:
						{
						_PlayerAni._end_motion(m_iAniNumber);
						m_fY -= m_fJump;
						m_fJump -= m_fGravity;								
						if( m_fY > GetBadak())
						{
							m_fY = GetBadak();
							ClearFlag();
						}	
						if( GetDir() == _Dir_Right)
							AddX(7);
						else
							AddX(-7);
						CheckEnemy();
						}
						break;
					default:
						{
							// Other characters' skill 3 ends with its animation and moves only
							// through the slide that SetAttack set up, which ProcDashSpeed
							// applies.
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							CheckEnemy();					
						}
					}
				}
				break;
			case _ATTACK_SKILL4_1:
			case _ATTACK_SKILL4_2:
				{
					switch( m_cCharacterType)
					{				
					case _CHARACTER_FELICIA:
						{
							// FELICIA rises from motion 2 and moves forward 5 pixels only on
							// motion 3. IBUKI below moves forward on every tick of its arc.
							_PlayerAni._end_motion(m_iAniNumber);
							if( _PlayerAni.GetNow_Motion() >= 2)
							{
								m_fY -= m_fJump;
								m_fJump -= m_fGravity;								
								if( m_fY > GetBadak())
								{
									m_fY = GetBadak();
									ClearFlag();
								}
							}							
							if( _PlayerAni.GetNow_Motion() == 3)
							{
								if( GetDir() == _Dir_Right)
									AddX(5);
								else
									AddX(-5);
							}
							CheckEnemy();						
						}
						break;
					case _CHARACTER_IBUKI:
						{
							_PlayerAni._end_motion(m_iAniNumber);							
							m_fY -= m_fJump;							
							m_fJump -= m_fGravity;								
							if( m_fY > GetBadak())
							{
								m_fY = GetBadak();
								ClearFlag();
							}
							if( GetDir() == _Dir_Right)
								AddX(5);
							else
								AddX(-5);							
							CheckEnemy();
						}
						break;				
					}
				}
				break;
			}
		}
	}
	/**
	 * Puts the fighter into a damage stage. ClearFlag first cancels any attack, jump, dash or
	 * guard in progress. cDir becomes the new facing: callers pass the side opposite the
	 * attacker's facing, and ProcDamage pushes backward from it, which moves the fighter away from
	 * the attacker. fPower 0 means the damage is read from the other fighter.
	 */
	void SetDamage(int cDamageType, int cDir, float fPower)
	{ // 데미지 Flag 셋팅으로 끄집어내자.
		ClearFlag();
		m_bMoveFlag = true;
		m_bDamageFlag = true;
		m_cDamageType = cDamageType;
		SetDir(cDir);
		// Arcade mode also resets the Player combo count on every hit taken.
		if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
		{
			Player.getInstance().ResetAttackCount();
			// In arcade mode a flinch taken above the ground line becomes the airborne stage 1, so
			// the fighter falls back to the ground instead of sliding in mid-air. Versus mode
			// makes no such conversion.
			if(( cDamageType == _DAMAGE_TYPE_0)&&(m_fY < GetBadak()))
				cDamageType = 1;
			m_cDamageType = cDamageType;
		}
		
		// Only stages 0 and 1 play a voice, chosen by character group. GetRandom's result indexes
		// the name array directly, so its bound must match the array length.
		if(( cDamageType == _DAMAGE_TYPE_0)||( cDamageType == _DAMAGE_TYPE_1))
		{
			switch( m_cCharacterType)
			{
			case _CHARACTER_RYU:
			case _CHARACTER_KEN:
			case _CHARACTER_DAN:
				
				{
					String ssnd[] = { "UK01", "UK02", "UK03" };					
					int iRan = GameValue.GetInstance().GetRandom(3);
					SoundManager.getInstance().PlaySound(ssnd[iRan]);
				}
				break;
				
			case _CHARACTER_TABASA:
			case _CHARACTER_MORRIGAN:
			case _CHARACTER_CHUNLI:
			case _CHARACTER_LEILEI:
			case _CHARACTER_IBUKI:
			case _CHARACTER_FELICIA:
			case _CHARACTER_SAKURA:
				{
					String ssnd[] = { "WOMAN_UK01", "WOMAN_UK02", "WOMAN_UK03", "WOMAN_UK04" };					
					int iRan = GameValue.GetInstance().GetRandom(4);
					SoundManager.getInstance().PlaySound(ssnd[iRan]);
				}
				break;	
			case _CHARACTER_ZANGIEF:
			case _CHARACTER_GOUKI:
				{
					String ssnd[] = { "GOUKI_UK01", "GOUKI_UK02", "GOUKI_UK03" };					
					int iRan = GameValue.GetInstance().GetRandom(3);
					SoundManager.getInstance().PlaySound(ssnd[iRan]);
				}
			}
		}		
		switch( cDamageType)
		{
		case _DAMAGE_TYPE_0:
			{
				// Only stages 0 and 1 cost HP. The user side reduces player HP and the enemy side
				// enemy HP. With fPower 0 the other fighter's current m_fPower is used;
				// projectiles pass m_fJangPower explicitly.
				if( GetPlayerType() == _PLAYERTYPE_USER )
				{
					if( fPower == 0)
						GameMain.GetInstance().SubPlayerHP( GameMain.GetInstance().m_pEnemy.m_fPower);
					else
						GameMain.GetInstance().SubPlayerHP( fPower);
				}
				else
				{
					if( fPower == 0)
						GameMain.GetInstance().SubEnemyHP( GameMain.GetInstance().m_pUser.m_fPower);
					else
						GameMain.GetInstance().SubEnemyHP( fPower);
				}
				String ssnd[] = { "DAMAGE1", "DAMAGE2", "DAMAGE3", "DAMAGE4" };
				int iRan = GameValue.GetInstance().GetRandom(4);
				SoundManager.getInstance().PlaySound(ssnd[iRan]);
				
				// One effect of kind 1 and five of kind 2 are scattered around the body, each at
				// random offsets from GetRandom(60) added to x - 32 and y - 60.
				int ix = GameValue.GetInstance().GetRandom( 60)+(int)m_fX-32;
				int iy = GameValue.GetInstance().GetRandom( 60)+(int)m_fY-60;				
				EffectManager.GetInstance().AddEffect(1, ix, iy, false);

				for( int ii= 0;ii < 5;ii++)
				{
					ix = GameValue.GetInstance().GetRandom( 60)+(int)m_fX-32;
					iy = GameValue.GetInstance().GetRandom( 60)+(int)m_fY-60;
					EffectManager.GetInstance().AddEffect(2, ix, iy, false);
				}
				m_iAniNumber = _ANI_DAMAGE;
			}
			break;
		case _DAMAGE_TYPE_1:
			{
				if( GetPlayerType() == _PLAYERTYPE_USER )
				{
					if( fPower == 0)
						GameMain.GetInstance().SubPlayerHP( GameMain.GetInstance().m_pEnemy.m_fPower);
					else
						GameMain.GetInstance().SubPlayerHP( fPower);
				}
				else
				{
					if( fPower == 0)
						GameMain.GetInstance().SubEnemyHP( GameMain.GetInstance().m_pUser.m_fPower);
					else
						GameMain.GetInstance().SubEnemyHP( fPower);
				}
				String ssnd[] = { "DAMAGE1", "DAMAGE2", "DAMAGE3", "DAMAGE4" };
				int iRan = GameValue.GetInstance().GetRandom(4);
				SoundManager.getInstance().PlaySound(ssnd[iRan]);
				
				int ix = GameValue.GetInstance().GetRandom( 60)+(int)m_fX-32;
				int iy = GameValue.GetInstance().GetRandom( 60)+(int)m_fY-60;				
				EffectManager.GetInstance().AddEffect(1, ix, iy, false);

				for( int ii= 0;ii < 5;ii++)
				{
					ix = GameValue.GetInstance().GetRandom( 60)+(int)m_fX-32;
					iy = GameValue.GetInstance().GetRandom( 60)+(int)m_fY-60;
					EffectManager.GetInstance().AddEffect(2, ix, iy, false);
				}
				// Stage 1 launches with speed 5 and gravity 0.5. ProcDamage uses these for the arc
				// that leads to stage 2.
				m_iAniNumber = _ANI_DAMAGE2;
				m_fJump = 5;
				m_fGravity = 0.5f;
			}
			break;
		case _DAMAGE_TYPE_2:
			{
				// Stage 2 bounces with a smaller arc of 3/0.5 and deals no HP loss.
				m_iAniNumber = _ANI_DAMAGE3;
				m_fJump = 3;
				m_fGravity = 0.5f;
			}
			break;
		case _DAMAGE_TYPE_3:
			{
				m_iAniNumber = _ANI_NOOPKI;
			}
			break;	
		case _DAMAGE_TYPE_4:
			{
				m_iAniNumber = _ANI_STANDUP;
			}
			break;
		}
		// Every stage restarts the animation, so a chained SetDamage from ProcDamage begins its
		// new animation from the start.
		_PlayerAni._Init();		
	}
	/**
	 * Advances the current damage stage each tick. Stages 1 and 2 chain into the next stage by
	 * calling SetDamage with power 0, which costs no HP because only stages 0 and 1 subtract.
	 */
	void ProcDamage()
	{
		if( m_bDamageFlag == true)
		{
			switch( m_cDamageType)
			{
			case _DAMAGE_TYPE_0:
				{
					// Stage 0 slides 3 pixels backward from the facing on each tick until the
					// flinch animation ends and ClearFlag releases the fighter.
					if( GetDir() == _Dir_Right)
						AddX(-3);
					else
						AddX(3);
					if( _PlayerAni._end_motion(m_iAniNumber) )
					{										
						ClearFlag();
					}
				}
				break;
			case _DAMAGE_TYPE_1:
				{
					if( GetDir() == _Dir_Right)
						AddX(-3);
					else
						AddX(3);					
					// Stage 1 arcs from speed 5 while sliding back 3 pixels per tick. On landing
					// it snaps to the ground and turns into stage 2.
					m_fY -= m_fJump;
					m_fJump -= m_fGravity;
					if( m_fY > GetBadak())
					{
						m_fY = GetBadak();
						SetDamage(_DAMAGE_TYPE_2, GetDir(), 0);
					}
					_PlayerAni._end_motion(m_iAniNumber);
				}
				break;
			case _DAMAGE_TYPE_2:
				{
					if( GetDir() == _Dir_Right)
						AddX(-2);
					else
						AddX(2);					
					// Stage 2 slides back 2 pixels per tick along its smaller arc and becomes
					// stage 3 on landing.
					m_fY -= m_fJump;
					m_fJump -= m_fGravity;
					if( m_fY > GetBadak())
					{
						m_fY = GetBadak();
						SetDamage(_DAMAGE_TYPE_3, GetDir(), 0);
					}
					_PlayerAni._end_motion(m_iAniNumber);
				}
				break;
			case _DAMAGE_TYPE_3:	// 게임 종료 처리
				{
					// Stage 3 waits for its animation to end and then decides what comes next,
					// depending on the mode and on the remaining HP and lives.
					if( _PlayerAni._end_motion(m_iAniNumber) )
					{
						// In arcade mode, a fighter with HP left gets up with stage 4. With no HP
						// but a life left, a life is spent, HP is restored to MAX_HP, 50 ticks of
						// invincibility are granted, the fighter gets up, and EnemyManager's
						// SetDamage2 is called. With neither, the game-over flag and its sound are
						// set once.
						if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
						{
							if( GameMain.GetInstance().m_fPlayerHP > 0)
								SetDamage(_DAMAGE_TYPE_4, GetDir(), 0);
							else
							{
								if( GameMain.GetInstance().m_iPlayerLife > 0)
								{
									GameTimer.GetInstance().InitFrame(50);
									GameMain.GetInstance().m_iPlayerLife--;
									GameMain.GetInstance().m_fPlayerHP = GameMain.MAX_HP;
									m_iLifeTime = 50;
									SetDamage(_DAMAGE_TYPE_4, GetDir(), 0);
									EnemyManager.GetInstance().SetDamage2();
								}
								else
								{
									if( GameMain.GetInstance().m_bGameOver == false)
									{
										GameMain.GetInstance().m_bGameOver = true;
										SoundManager.getInstance().PlaySound("GAMEOVER");
									}
								}
							}
						}
						else
						{
							// In versus mode both sides get up only while the round view is before
							// _ROUND_GAMEEND. After that the fighter stays in stage 3.
							if( GameMain.GetInstance().m_iGameView < GameMain._ROUND_GAMEEND)
							{
								if( GetPlayerType() == _PLAYERTYPE_USER )
								{// 나중에 1P 승리음 넣어주자.									
									SetDamage(_DAMAGE_TYPE_4, GetDir(), 0);
								}
								else
								{// 나중에 2P 승리음 넣어주자.
									SetDamage(_DAMAGE_TYPE_4, GetDir(), 0);
								}						
							}
						}
					}
				}
			break;	
			case _DAMAGE_TYPE_4:
				{
					// Getting up grants 50 ticks of invincibility in arcade mode. In versus mode
					// it does so only for the enemy, and only when the difficulty is not easy and
					// practice is off.
					if( _PlayerAni._end_motion(m_iAniNumber) )
					{						
						if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
							m_iLifeTime = 50;
						else
						{
							if(( GameMain.GetInstance().m_iDifficult != GameMain._DIFFICULT_EASY)&&( GameMain.GetInstance().m_bPractice == false)&&( GetPlayerType()== _PLAYERTYPE_ENEMY))
								m_iLifeTime = 50;
						}
						ClearFlag();
					}
				}
				break;
			}
		}
	}
	// 적 충돌처리 루틴
	void CheckEnemy()
	{
		// Arcade-only hit test. Versus mode returns at once and relies on the crash checks.
		if( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)
			return;
		int iAni = m_iAniNumber;
		int iNowMotion = _PlayerAni.GetNow_Motion();
		int AttackX1, AttackX2, AttackY1, AttackY2, Attack;
		// Builds the attack box from the collision data for the current animation and motion. When
		// facing left the offsets are negated and swapped, so x 100 with AX1 10 and AX2 40 gives
		// 110..140 facing right and 60..90 facing left.
		if( GetDir() == _Dir_Right)
		{
			AttackX1 = (int) m_fX + _PlayerCol.GetAX1( iAni, iNowMotion);
			AttackX2 = (int) m_fX + _PlayerCol.GetAX2( iAni, iNowMotion);
			AttackY1 = (int) m_fY + _PlayerCol.GetAY1( iAni, iNowMotion);
			AttackY2 = (int) m_fY + _PlayerCol.GetAY2( iAni, iNowMotion);
		}
		else
		{
			AttackX1 = (int) m_fX - _PlayerCol.GetAX2( iAni, iNowMotion);
			AttackX2 = (int) m_fX - _PlayerCol.GetAX1( iAni, iNowMotion);
			AttackY1 = (int) m_fY + _PlayerCol.GetAY1( iAni, iNowMotion);
			AttackY2 = (int) m_fY + _PlayerCol.GetAY2( iAni, iNowMotion);
		}
		Attack = _PlayerCol.GetATT( iAni, iNowMotion);		
		// An ATT value of 0 means this motion frame has no hitbox, so nothing is sent.
		if( Attack > 0)
		{
			// SetDamageFlag is called on EnemyManager only on the first tick of each motion frame
			// (Ani_cnt 0).
			if( _PlayerAni.Ani_cnt == 0)
				EnemyManager.GetInstance().SetDamageFlag();

			// A successful hit raises the Player combo count, which A_ButtonSkill's arcade combo
			// reads.
			if( EnemyManager.GetInstance().CheckEnemy( AttackX1, AttackY1, AttackX2, AttackY2,Attack, (int)m_fPower))
			{
				Player.getInstance().AddAttackCount();				
			}
		}
	}
	/**
	 * Arcade projectile test: a fixed 60 by 32 box around the projectile, sent with attack type 1
	 * and m_fJangPower. The projectile ends on a hit.
	 */
	void CheckEnemyJang()
	{
		int AttackX1, AttackX2, AttackY1, AttackY2, Attack;
		if( m_bJangLife)
		{
			AttackX1 = (int) m_fJangX-30;
			AttackX2 = (int) m_fJangX+30;
			AttackY1 = (int) m_fJangY-16;
			AttackY2 = (int) m_fJangY+16;
			Attack = 1;
			if( EnemyManager.GetInstance().CheckEnemy( AttackX1, AttackY1, AttackX2, AttackY2,Attack, (int)m_fJangPower))
				m_bJangLife = false;
		}
	}
	// 적 충돌처리 루틴
	void CheckEnemyCrash()
	{		
		// Versus hit resolution for the user against the enemy: body push-apart, melee hitbox
		// against the enemy's body, and the projectile against the enemy and against the enemy's
		// projectile.
		int iAni;
		int iNowMotion;
		int AttackX1; 
		int AttackX2;
		int AttackY1;
		int AttackY2;
		int Attack;
		
		// Bodies are 40 by 40 boxes above the feet. On overlap only this fighter is pushed 5
		// pixels backward from its facing; the enemy's push happens in CheckUserCrash.
		if( Define.GetInstance().HITCHECK((int)m_fX-20, (int)m_fY-40,(int)m_fX+20, (int)m_fY, (int)GameMain.GetInstance().m_pEnemy.m_fX - 20,(int)GameMain.GetInstance().m_pEnemy.m_fY-40,(int)GameMain.GetInstance().m_pEnemy.m_fX + 20, (int)GameMain.GetInstance().m_pEnemy.m_fY) )
		{// 캐릭터간 겹쳤을 경우.
			if( GetDir() == _Dir_Right)
				AddX(-5);
			else
				AddX(5);
		}
		// An enemy in stage 2 or later, or one that is invincible, cannot be hit by anything here,
		// including the projectile, because the method returns before both tests.
		if( ( GameMain.GetInstance().m_pEnemy.m_cDamageType >= _DAMAGE_TYPE_2)||( GameMain.GetInstance().m_pEnemy.m_iLifeTime > 0))
			return; // 적에게 아무 공격도 하지 못함.
		iAni = m_iAniNumber;
		iNowMotion = _PlayerAni.GetNow_Motion();
		if( GetDir() == _Dir_Right)
		{
			AttackX1 = (int) m_fX + _PlayerCol.GetAX1( iAni, iNowMotion);
			AttackX2 = (int) m_fX + _PlayerCol.GetAX2( iAni, iNowMotion);
			AttackY1 = (int) m_fY + _PlayerCol.GetAY1( iAni, iNowMotion);
			AttackY2 = (int) m_fY + _PlayerCol.GetAY2( iAni, iNowMotion);
		}
		else
		{
			AttackX1 = (int) m_fX - _PlayerCol.GetAX2( iAni, iNowMotion);
			AttackX2 = (int) m_fX - _PlayerCol.GetAX1( iAni, iNowMotion);
			AttackY1 = (int) m_fY + _PlayerCol.GetAY1( iAni, iNowMotion);
			AttackY2 = (int) m_fY + _PlayerCol.GetAY2( iAni, iNowMotion);
		}
		Attack = _PlayerCol.GetATT( iAni, iNowMotion);
		
		// The opponent's hurtbox is a fixed 44 by 60 box above its feet; the attack box comes from
		// the collision data as in CheckEnemy.
		if( Define.GetInstance().HITCHECK( AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pEnemy.m_fX -22, GameMain.GetInstance().m_pEnemy.m_fY-60, GameMain.GetInstance().m_pEnemy.m_fX +22, GameMain.GetInstance().m_pEnemy.m_fY ))
		{
			if( Attack > 0)
			{
				// SetATTClear is called before the guard test, so a guarded hit clears that motion
				// frame's attack value just as a landed one does.
				_PlayerCol.SetATTClear( iAni, iNowMotion);
				// 가드 처리
				if( GameMain.GetInstance().m_pEnemy.m_bGuardFlag)
				{
					// On a guard both fighters freeze for 100 ms and an effect of kind 3 appears
					// near the guarding fighter; no damage is dealt.
					PlayWave("GUARD");
					SetHitTime(100);
					GameMain.GetInstance().m_pEnemy.SetHitTime(100);
					int ix = GameValue.GetInstance().GetRandom( 60)+(int)GameMain.GetInstance().m_pEnemy.m_fX-32;
					int iy = GameValue.GetInstance().GetRandom( 60)+(int)GameMain.GetInstance().m_pEnemy.m_fY-60;					
					EffectManager.GetInstance().AddEffect(3, ix, iy, false);
				}
				else	// 데미지 처리
				{					
					// A type-1 hit gives the ground flinch only when the enemy is not already hit
					// and not in the sky, dashing, back dashing or jumping. Anything else, and
					// every type-2 hit, launches with stage 1.
					switch( Attack)
					{
					case _ATTACK_TYPE_1:
						{
							if(( GameMain.GetInstance().m_pEnemy.m_cDamageType < _DAMAGE_TYPE_1)&&( GameMain.GetInstance().m_pEnemy.m_bSkyFlag == false)
									&&( GameMain.GetInstance().m_pEnemy.m_bDashFlag == false)
									&&( GameMain.GetInstance().m_pEnemy.m_bBackDashFlag == false)
									&&( GameMain.GetInstance().m_pEnemy.m_bJumpFlag == false))
							{	
								
								if( GetDir() == _Dir_Right)
									GameMain.GetInstance().m_pEnemy.SetDamage(_DAMAGE_TYPE_0, _Dir_Left, 0);
								else
									GameMain.GetInstance().m_pEnemy.SetDamage(_DAMAGE_TYPE_0, _Dir_Right, 0);
							}
							else
							{								
								if( GetDir() == _Dir_Right)
									GameMain.GetInstance().m_pEnemy.SetDamage(_DAMAGE_TYPE_1, _Dir_Left, 0);
								else
									GameMain.GetInstance().m_pEnemy.SetDamage(_DAMAGE_TYPE_1, _Dir_Right, 0);
							}
						}break;
					case _ATTACK_TYPE_2:
						{
							if( GetDir() == _Dir_Right)
								GameMain.GetInstance().m_pEnemy.SetDamage(_DAMAGE_TYPE_1, _Dir_Left, 0);
							else
								GameMain.GetInstance().m_pEnemy.SetDamage(_DAMAGE_TYPE_1, _Dir_Right, 0);
						}break;				
					}
					// A landed melee hit freezes both fighters for 200 ms of hit-stop.
					SetHitTime(200);
					GameMain.GetInstance().m_pEnemy.SetHitTime(200);
				}
			}
		}
		// The projectile uses the same 60 by 32 box as in arcade mode. A guard freezes both
		// fighters for 50 ms. Otherwise the airborne rule above picks stage 0 or 1, only the
		// opponent freezes, and the knockback side follows m_cJangBan.
		if( m_bJangLife)
		{			
			AttackX1 = (int) m_fJangX-30;
			AttackX2 = (int) m_fJangX+30;
			AttackY1 = (int) m_fJangY-16;
			AttackY2 = (int) m_fJangY+16;

			if( Define.GetInstance().HITCHECK( AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pEnemy.m_fX -22, GameMain.GetInstance().m_pEnemy.m_fY-60, GameMain.GetInstance().m_pEnemy.m_fX +22, GameMain.GetInstance().m_pEnemy.m_fY ))
			{
				if( GameMain.GetInstance().m_pEnemy.m_bGuardFlag)  // 가드설정
				{
					PlayWave("GUARD");
					SetHitTime(50);
					GameMain.GetInstance().m_pEnemy.SetHitTime(50);
					int ix = GameValue.GetInstance().GetRandom( 60)+(int)GameMain.GetInstance().m_pEnemy.m_fX-32;
					int iy = GameValue.GetInstance().GetRandom( 60)+(int)GameMain.GetInstance().m_pEnemy.m_fY-60;					
					EffectManager.GetInstance().AddEffect(3, ix, iy, false);
				}
				else
				{					
					if(( GameMain.GetInstance().m_pEnemy.m_bJumpFlag)||( GameMain.GetInstance().m_pEnemy.m_bDashFlag)||( GameMain.GetInstance().m_pEnemy.m_bSkyFlag)||( GameMain.GetInstance().m_pEnemy.m_cDamageType >= _DAMAGE_TYPE_1)||( GameMain.GetInstance().m_pEnemy.m_bBackDashFlag ))
					{
						if( m_cJangBan == _Dir_Right)
							GameMain.GetInstance().m_pEnemy.SetDamage(_DAMAGE_TYPE_1, _Dir_Left, m_fJangPower);
						else
							GameMain.GetInstance().m_pEnemy.SetDamage(_DAMAGE_TYPE_1, _Dir_Right, m_fJangPower);
					}
					else
					{
						if( m_cJangBan == _Dir_Right)
							GameMain.GetInstance().m_pEnemy.SetDamage(_DAMAGE_TYPE_0, _Dir_Left, m_fJangPower);
						else
							GameMain.GetInstance().m_pEnemy.SetDamage(_DAMAGE_TYPE_0, _Dir_Right, m_fJangPower);
					}
					GameMain.GetInstance().m_pEnemy.SetHitTime(50);
				}				
				// The projectile is spent on any contact with the body, guarded or not.
				m_bJangLife = false;
			}
			// Projectiles that overlap cancel each other. This test still uses the box computed
			// above even when this projectile was just spent on the body, and it appears only on
			// the user side.
			if( GameMain.GetInstance().m_pEnemy.m_bJangLife)
			{
				if( Define.GetInstance().HITCHECK( AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pEnemy.m_fJangX -30, GameMain.GetInstance().m_pEnemy.m_fJangY-16, GameMain.GetInstance().m_pEnemy.m_fJangX +30, GameMain.GetInstance().m_pEnemy.m_fJangY+16 ))
				{
					m_bJangLife = false;
					GameMain.GetInstance().m_pEnemy.m_bJangLife = false;	
				}
			}
		}
	}
	/**
	 * Enemy-side counterpart of CheckEnemyCrash, tested against m_pUser. Unlike the user side it
	 * does not skip an invincible target and has no projectile-against-projectile test.
	 */
	void CheckUserCrash()
	{
		int iAni;
		int iNowMotion;
		int AttackX1;
		int AttackX2;
		int AttackY1;
		int AttackY2;
		int Attack;
		if( Define.GetInstance().HITCHECK(m_fX-20, m_fY-40, m_fX+20, m_fY, GameMain.GetInstance().m_pUser.m_fX - 20, GameMain.GetInstance().m_pUser.m_fY-40, GameMain.GetInstance().m_pUser.m_fX + 20, GameMain.GetInstance().m_pUser.m_fY) )
		{// 캐릭터간 겹쳤을 경우.
			if( GetDir() == _Dir_Right)
				AddX(-5);
			else
				AddX(5);
		}
		// Only a user in stage 2 or later is exempt from the enemy's attacks.
		if(( GameMain.GetInstance().m_pUser.m_cDamageType >= _DAMAGE_TYPE_2))
			return; // 유저에게 아무 공격도 하지 못함.
		iAni = m_iAniNumber;
		iNowMotion = _PlayerAni.GetNow_Motion();
		if( GetDir() == _Dir_Right)
		{
			AttackX1 = (int) m_fX + _PlayerCol.GetAX1( iAni, iNowMotion);
			AttackX2 = (int) m_fX + _PlayerCol.GetAX2( iAni, iNowMotion);
			AttackY1 = (int) m_fY + _PlayerCol.GetAY1( iAni, iNowMotion);
			AttackY2 = (int) m_fY + _PlayerCol.GetAY2( iAni, iNowMotion);
		}
		else
		{
			AttackX1 = (int) m_fX - _PlayerCol.GetAX2( iAni, iNowMotion);
			AttackX2 = (int) m_fX - _PlayerCol.GetAX1( iAni, iNowMotion);
			AttackY1 = (int) m_fY + _PlayerCol.GetAY1( iAni, iNowMotion);
			AttackY2 = (int) m_fY + _PlayerCol.GetAY2( iAni, iNowMotion);
		}
		Attack = _PlayerCol.GetATT( iAni, iNowMotion);
		
		
		if( Define.GetInstance().HITCHECK( AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pUser.m_fX -22, GameMain.GetInstance().m_pUser.m_fY-60, GameMain.GetInstance().m_pUser.m_fX +22, GameMain.GetInstance().m_pUser.m_fY ))
		{
			if( Attack > 0)
			{
				_PlayerCol.SetATTClear( iAni, iNowMotion);
				// 가드 처리
				if( GameMain.GetInstance().m_pUser.m_bGuardFlag)
				{
					PlayWave("GUARD");
					SetHitTime(100);
					GameMain.GetInstance().m_pUser.SetHitTime(100);
					int ix = GameValue.GetInstance().GetRandom( 60)+(int)GameMain.GetInstance().m_pUser.m_fX-32;
					int iy = GameValue.GetInstance().GetRandom( 60)+(int)GameMain.GetInstance().m_pUser.m_fY-60;					
					EffectManager.GetInstance().AddEffect(3, ix, iy, false);
				}
				else	// 데미지 처리
				{					
					switch( Attack)
					{
					case _ATTACK_TYPE_1:
						{
							if(( GameMain.GetInstance().m_pUser.m_cDamageType < _DAMAGE_TYPE_1)&&( GameMain.GetInstance().m_pUser.m_bDashFlag == false)&&( GameMain.GetInstance().m_pUser.m_bSkyFlag == false)
									&&( GameMain.GetInstance().m_pUser.m_bJumpFlag == false)&&( GameMain.GetInstance().m_pUser.m_bBackDashFlag == false)
									&&( GameMain.GetInstance().m_pUser.m_bJumpFlag == false))
							{
								if( GetDir() == _Dir_Right)
									GameMain.GetInstance().m_pUser.SetDamage(_DAMAGE_TYPE_0, _Dir_Left, 0);
								else
									GameMain.GetInstance().m_pUser.SetDamage(_DAMAGE_TYPE_0, _Dir_Right, 0);
							}
							else
							{								
								if( GetDir() == _Dir_Right)
									GameMain.GetInstance().m_pUser.SetDamage(_DAMAGE_TYPE_1, _Dir_Left, 0);
								else
									GameMain.GetInstance().m_pUser.SetDamage(_DAMAGE_TYPE_1, _Dir_Right, 0);
							}
						}break;
					case _ATTACK_TYPE_2:
						{
							if( GetDir() == _Dir_Right)
								GameMain.GetInstance().m_pUser.SetDamage(_DAMAGE_TYPE_1, _Dir_Left, 0);
							else
								GameMain.GetInstance().m_pUser.SetDamage(_DAMAGE_TYPE_1, _Dir_Right, 0);
						}break;				
					}
					SetHitTime(200);
					GameMain.GetInstance().m_pUser.SetHitTime(200);
				}
			}
		}
		if( m_bJangLife)
		{
			AttackX1 = (int) m_fJangX-30;
			AttackX2 = (int) m_fJangX+30;
			AttackY1 = (int) m_fJangY-16;
			AttackY2 = (int) m_fJangY+16;

			if( Define.GetInstance().HITCHECK( AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pUser.m_fX -22, GameMain.GetInstance().m_pUser.m_fY-60, GameMain.GetInstance().m_pUser.m_fX +22, GameMain.GetInstance().m_pUser.m_fY ))
			{
				if( GameMain.GetInstance().m_pUser.m_bGuardFlag)
				{
					PlayWave("GUARD");
					SetHitTime(50);
					GameMain.GetInstance().m_pUser.SetHitTime(50);
					int ix = GameValue.GetInstance().GetRandom( 60)+(int)GameMain.GetInstance().m_pUser.m_fX-32;
					int iy = GameValue.GetInstance().GetRandom( 60)+(int)GameMain.GetInstance().m_pUser.m_fY-60;					
					EffectManager.GetInstance().AddEffect(3, ix, iy, false);
				}
				else
				{					
					if(( GameMain.GetInstance().m_pUser.m_bJumpFlag)||( GameMain.GetInstance().m_pUser.m_bDashFlag)||( GameMain.GetInstance().m_pUser.m_bSkyFlag)||( GameMain.GetInstance().m_pUser.m_cDamageType >= _DAMAGE_TYPE_1)||( GameMain.GetInstance().m_pUser.m_bBackDashFlag ))
					{
						if( m_cJangBan == _Dir_Right)
							GameMain.GetInstance().m_pUser.SetDamage(_DAMAGE_TYPE_1, _Dir_Left, m_fJangPower);
						else
							GameMain.GetInstance().m_pUser.SetDamage(_DAMAGE_TYPE_1, _Dir_Right, m_fJangPower);
					}
					else
					{
						if( m_cJangBan == _Dir_Right)
							GameMain.GetInstance().m_pUser.SetDamage(_DAMAGE_TYPE_0, _Dir_Left, m_fJangPower);
						else
							GameMain.GetInstance().m_pUser.SetDamage(_DAMAGE_TYPE_0, _Dir_Right, m_fJangPower);
					}
					GameMain.GetInstance().m_pUser.SetHitTime(50);
				}
				m_bJangLife = false;
			}
		}
	}
	/**
	 * A guard starts only while the opposing enemy is attacking or has a projectile alive. It
	 * marks the fighter busy, forgets the saved direction and shows the guard animation.
	 */
	void SetGuard()
	{ 
		if(( GameMain.GetInstance().m_pEnemy.m_bAttackFlag)||(GameMain.GetInstance().m_pEnemy.m_bJangLife))
		{
			m_bMoveFlag = true;
			m_bGuardFlag = true;
			SetSaveBan(_NONE_KEY);
			m_iAniNumber = _ANI_GUARD;
		}
	}
	/**
	 * Only the user's guard is managed here. It drops when the back key (left while facing right,
	 * right while facing left) is released, or when the enemy has neither an attack nor a
	 * projectile. The AI's guard is ended by AIMove.
	 */
	void ProcGuard()
	{
		if(( m_bGuardFlag)&&( m_cPlayerType != _PLAYERTYPE_ENEMY))
		{
			if( GetDir() == _Dir_Right)
			{
				if((KeyCommand.GetInstance().LTKey() == false)||(( GameMain.GetInstance().m_pEnemy.m_bAttackFlag == false)&&( GameMain.GetInstance().m_pEnemy.m_bJangLife == false) ))
					ClearFlag();				
			}
			else
			{
				if((KeyCommand.GetInstance().RTKey() == false)||(( GameMain.GetInstance().m_pEnemy.m_bAttackFlag == false)&&( GameMain.GetInstance().m_pEnemy.m_bJangLife == false) ))
					ClearFlag();
			}
		}
	}
	/**
	 * Chooses a new AI action only when the fighter is idle: not busy, hit, attacking, guarding or
	 * jumping. The distance is measured on every call, even while busy.
	 */
	void AIProc()
	{
		m_iDistance = Math.abs((int)GameMain.GetInstance().m_pUser.m_fX - (int)m_fX);
		if(( m_bMoveFlag == false)&&( m_bDamageFlag == false)&&( m_bAttackFlag == false)&&( m_bGuardFlag == false)&&( m_bJumpFlag == false)&&( m_bGuardFlag == false))
		{
			// The difficulty value is the bound passed to GetRandom, so it decides which action
			// numbers can be drawn. Draws with no matching case leave the AI idle for this tick.
			m_iAIRandom = GameValue.GetInstance().GetRandom(GameMain.GetInstance().m_iDifficult);
			if(( GameMain.GetInstance().m_pUser.m_bAttackFlag == true)||( GameMain.GetInstance().m_pUser.m_bJangLife == true))
			{ // 가드 확률 조정
				// While the user attacks or has a projectile alive, the chance to force action 13,
				// a guard, grows with difficulty: 0.01 at the base level, 0.05 normal, 0.1 hard
				// and 0.2 very hard.
				double dProbability = 0.01;
				if( GameMain.GetInstance().m_iDifficult == GameMain._DIFFICULT_NORMAL)
					dProbability = 0.05;
				if( GameMain.GetInstance().m_iDifficult == GameMain._DIFFICULT_HARD)
					dProbability = 0.1;
				if( GameMain.GetInstance().m_iDifficult == GameMain._DIFFICULT_VERYHARD)
					dProbability = 0.2;
				if( GameValue.GetInstance().GetProbabilty(dProbability))
					m_iAIRandom = 13;
			}
			switch( m_iAIRandom)
			{
			case 1:
				{
					m_bMoveFlag = true;
					// Walk for 20 ticks plus a random extra. AIMove mode 1 steps left and mode 2
					// steps right, whatever the facing.
					m_iAICount = GameValue.GetInstance().GetRandom( 40)+20;
					m_iAIMove = 1;
					m_iAniNumber = _ANI_WALK;
				}
				break;
			case 2:
				{
					m_bMoveFlag = true;
					m_iAICount = GameValue.GetInstance().GetRandom( 40)+20;
					m_iAIMove = 2;
					m_iAniNumber = _ANI_WALK;
				}
				break;
			case 3:
				{
					m_bMoveFlag = true;
					// The dash itself moves through ProcDash because the dash flag is set. AIMove
					// mode 4 (facing right) or 3 (facing left) only decides when to strike.
					m_bDashFlag = true;
					m_iAICount = GameValue.GetInstance().GetRandom( 40)+50;
					if( GetDir() == _Dir_Right)
						m_iAIMove = 4;
					else
						m_iAIMove = 3;
					m_iAniNumber = _ANI_DASH;
				}
				break;
			case 4:
				{
					m_iAniNumber = _ANI_PUNCH;
					SetAttack(_ATTACK_PUNCH);
				}
				break;
			case 5:
				{
					m_iAniNumber = _ANI_KICK;
					SetAttack(_ATTACK_KICK);
				}
				break;
			case 6:
				{
					m_iAniNumber = _ANI_PUNCH2;
					SetAttack(_ATTACK_PUNCH2);
				}
				break;
			case 7:
				{
					m_iAniNumber = _ANI_KICK2;
					SetAttack(_ATTACK_KICK2);
				}
				break;
			case 8:
				{
					// AI jumps use the same character jump strength as the player, with a random
					// direction from three choices.
					m_iAniNumber = _ANI_JUMP;
					m_bJumpFlag = true;
					int iRandom = GameValue.GetInstance().GetRandom(3);
					GetJumpPower();
					if( iRandom == 1)
						SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_RIGHTUP);
					else if( iRandom == 2)
						SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_LEFTUP);
					else
						SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_UP);
					m_iAIMove = 5;											
				}
				break;
			case 9:
				{
					if(GameValue.GetInstance().GetRandom(2) == 1)
					{
						m_iAniNumber = _ANI_SKILL1;
						SetAttack(_ATTACK_SKILL1_2);
					}
					else
					{
						m_iAniNumber = _ANI_SKILL1;
						SetAttack(_ATTACK_SKILL1_2);
					}
				}
				break;
			case 10:
				{						
					// The sky flag is raised before SetAttack, so during the wind-up a type-1 hit
					// or a projectile already launches this fighter with stage 1 instead of the
					// ground flinch.
					m_bSkyFlag = true;
					if(GameValue.GetInstance().GetRandom(2) == 1)
					{
						m_iAniNumber = _ANI_SKILL2;
						SetAttack(_ATTACK_SKILL2_2);
					}
					else
					{
						m_iAniNumber = _ANI_SKILL2;
						SetAttack(_ATTACK_SKILL2_2);
					}
				}
				break;
			case 11:
				{										
					m_bSkyFlag = true;
					if(GameValue.GetInstance().GetRandom(2) == 1)
					{
						m_iAniNumber = _ANI_SKILL3;
						SetAttack(_ATTACK_SKILL3_1);
					}
					else
					{
						m_iAniNumber = _ANI_SKILL3;
						SetAttack(_ATTACK_SKILL3_1);
					}
				}
				break;
			case 12:
				{													
					// Only FELICIA and IBUKI have a skill 4; for other characters this action does
					// nothing.
					if(( m_cCharacterType == _CHARACTER_FELICIA)||( m_cCharacterType == _CHARACTER_IBUKI))
					{	
						m_bSkyFlag = true;						
						if(GameValue.GetInstance().GetRandom(2) == 1)
						{
							m_iAniNumber = _ANI_SKILL4;
							SetAttack(_ATTACK_SKILL4_1);
						}
						else
						{
							m_iAniNumber = _ANI_SKILL4;
							SetAttack(_ATTACK_SKILL4_1);
						}
					}
				}
				break;
			case 13:
				{
					// Guard for 100 ticks plus a random extra. AIMove mode 7 drops it early once
					// the user has no attack and no projectile.
					m_bMoveFlag = true;
					m_bGuardFlag = true;
					m_iAICount = GameValue.GetInstance().GetRandom( 40)+100;
					m_iAIMove = 7;
					m_iAniNumber = _ANI_GUARD;
				}
				break;
			}
		}
	}
	/**
	 * Runs the current AI movement mode while busy but not hit, attacking or jumping, and ends the
	 * mode when its count runs out.
	 */
	void AIMove()
	{
		if(( m_bMoveFlag == true)&&( m_bDamageFlag == false)&&( m_bAttackFlag == false)&&( m_bJumpFlag == false))
		{
			switch( m_iAIMove)
			{
			case 1:
				{
					AddX( - GetWalkSpeed() );
				}
				break;
			case 2:
				{
					AddX( GetWalkSpeed() );
				}
				break;
			case 3:
				{
					 // 대쉬한 상태에서 대시 공격을 가한다(왼)
					if( m_iDistance < 20)
					{
						// Mode 3 strikes with a dash punch or kick once within 20 pixels of the
						// user; mode 4 below does the same within 50 pixels.
						if( GameValue.GetInstance().GetRandom(2) == 1)
						{
							m_iAniNumber = _ANI_DASH_PUNCH;
							GetDashPower(_ATTACK_PUNCH);
							SetAttack(_ATTACK_DASH_PUNCH);
						}
						else
						{
							GetDashPower(_ATTACK_KICK);
							m_iAniNumber = _ANI_DASH_KICK;
							SetAttack(_ATTACK_DASH_KICK);
						}
					}
				}
				break;
			case 4:
				{
					 // 대쉬한 상태에서 대시 공격을 가한다(오른)
					if( m_iDistance < 50)
					{
						if( GameValue.GetInstance().GetRandom(2) == 1)
						{
							m_iAniNumber = _ANI_DASH_PUNCH;
							GetDashPower(_ATTACK_PUNCH);
							SetAttack(_ATTACK_DASH_PUNCH);
						}
						else
						{
							GetDashPower(_ATTACK_KICK);
							m_iAniNumber = _ANI_DASH_KICK;
							SetAttack(_ATTACK_DASH_KICK);
						}
					}
				}
				break;
			case 5:
				{
					if( m_iDistance < 50)
					{
						if( GameValue.GetInstance().GetRandom(2) == 1)
							m_iAniNumber = _ANI_JUMPPUNCH;
						else
							m_iAniNumber = _ANI_JUMPKICK;
					}
				}
				break;
			case 6:
				{
					if( GetDir() == _Dir_Right)
						AddX( -GetDashSpeed() );
					else
						AddX( GetDashSpeed() );
				}
				break;
			case 7:
				{
					// Mode 7 ends the guard as soon as the user is neither attacking nor has a
					// projectile alive.
					if(( GameMain.GetInstance().m_pUser.m_bAttackFlag == false)&&( GameMain.GetInstance().m_pUser.m_bJangLife == false))
					{
						m_bMoveFlag = false;
						m_bGuardFlag = false;
					}
				}
				break;
			}
			// The count is compared before it is decremented, so a count of 20 lasts 21 more ticks
			// and the mode ends on the 22nd, clearing the busy and guard flags.
			if( m_iAICount-- < 0)
			{
				m_bGuardFlag = false;
				m_bMoveFlag = false;
			}
		}
	}
	/**
	 * Runs on an A press. Which attack starts depends on the game mode, the KeyCommand command,
	 * the facing and whether a projectile is already alive.
	 */
	void A_ButtonSkill()
	{
		// In versus mode a skill-1 command toward the facing fires skill 1 only while no
		// projectile is alive, and a skill-2 command gives skill 2 (not for LEILEI). Anything else
		// is a plain punch.
		if( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)
		{
			switch( m_cCharacterType)
			{
			case _CHARACTER_LEILEI:
					// skill1
				if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1")&&( GetDir() == _Dir_Left )&&( m_bJangLife == false))
				{
					m_iAniNumber = _ANI_SKILL1;
					SetAttack(_ATTACK_SKILL1_1);
					}
				else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1")&&( GetDir() == _Dir_Right)&&( m_bJangLife == false))
				{
					m_iAniNumber = _ANI_SKILL1;
					SetAttack(_ATTACK_SKILL1_1);
				}
				else
				{
					m_iAniNumber = _ANI_PUNCH;
					SetAttack(_ATTACK_PUNCH);
				}
				break;
			default: 
				if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1")&&( GetDir() == _Dir_Left )&&( m_bJangLife == false))
				{
					m_iAniNumber = _ANI_SKILL1;
					SetAttack(_ATTACK_SKILL1_1);
				}
				else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1")&&( GetDir() == _Dir_Right)&&( m_bJangLife == false))
				{
					m_iAniNumber = _ANI_SKILL1;
					SetAttack(_ATTACK_SKILL1_1);
				}
				else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL2")&&( GetDir() == _Dir_Left ))
				{
					m_iAniNumber = _ANI_SKILL2;
					SetAttack(_ATTACK_SKILL2_1);
				}
				else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL2")&&( GetDir() == _Dir_Right ))
				{
					m_iAniNumber = _ANI_SKILL2;
					SetAttack(_ATTACK_SKILL2_1);
				}
				else
				{
					m_iAniNumber = _ANI_PUNCH;
					SetAttack(_ATTACK_PUNCH);
				}
				break;
			}
		}
		else
		{					
			// In arcade mode a skill-1 command fires the second variant, the skill-3 command fires
			// skill 3, and otherwise the combo below decides.
			if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1")&&( GetDir() == _Dir_Left )&&( m_bJangLife == false))
			{
				m_iAniNumber = _ANI_SKILL1;
				SetAttack(_ATTACK_SKILL1_2);
			}
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1")&&( GetDir() == _Dir_Right)&&( m_bJangLife == false))
			{
				m_iAniNumber = _ANI_SKILL1;
				SetAttack(_ATTACK_SKILL1_2);
			}
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_SKILL3"))
			{
				m_iAniNumber = _ANI_SKILL3;
				SetAttack(_ATTACK_SKILL3_2);
			}
			else
			{
				// The combo count resets when more than 800 ms have passed since Player's last
				// combo time. With counts 0 and 1 a punch starts, with 2 a kick, and with 3 or
				// more the count resets and a finisher starts.
				long lNow = System.currentTimeMillis();
				if( ( lNow - Player.getInstance().m_lContinueAttackTime) >= 800)
					Player.getInstance().m_iAttackCount = 0;

				if( Player.getInstance().m_iAttackCount == 0)
				{
					m_iAniNumber = _ANI_PUNCH;
					SetAttack(_ATTACK_PUNCH);
				}
				else if( Player.getInstance().m_iAttackCount == 1)
				{
					m_iAniNumber = _ANI_PUNCH;
					SetAttack(_ATTACK_PUNCH);
				}
				else if( Player.getInstance().m_iAttackCount == 2)
				{
					m_iAniNumber = _ANI_KICK;
					SetAttack(_ATTACK_KICK);
				}
				else if( Player.getInstance().m_iAttackCount >= 3)
				{
					// The finisher tests GameMain's selected character rather than
					// m_cCharacterType: LEILEI gets PUNCH2 and everyone else skill 2.
					Player.getInstance().m_iAttackCount = 0;
					if( GameMain.GetInstance().m_iSelectCharacter == User._CHARACTER_LEILEI)
					{
						m_iAniNumber = _ANI_PUNCH2;
						SetAttack(_ATTACK_PUNCH2);
					}
					else
					{
						m_iAniNumber = _ANI_SKILL2;
						SetAttack(_ATTACK_SKILL2_2);
					}
				}
			}
		}
	}
	/**
	 * B-button action. In versus mode it chooses between skills and a kick by command and facing;
	 * in arcade mode it always jumps.
	 */
	void B_ButtonSkill()
	{
		if( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)
		{
			switch( m_cCharacterType)
			{
			case _CHARACTER_LEILEI:					
				// In versus mode the skill-1 commands here are matched against the opposite facing
				// from A_ButtonSkill and give skill 3. LEILEI also gets skill 2 and FELICIA and
				// IBUKI skill 4 from the skill-2 commands; anything else is a kick.
				if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1")&&( GetDir() == _Dir_Right ))
				{
					m_iAniNumber = _ANI_SKILL3;
					SetAttack(_ATTACK_SKILL3_1);
				}		
				else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1")&&( GetDir() == _Dir_Left ))
				{
					m_iAniNumber = _ANI_SKILL3;
					SetAttack(_ATTACK_SKILL3_1);
				}					
				else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL2")&&( GetDir() == _Dir_Left ))
				{
					m_iAniNumber = _ANI_SKILL2;
					SetAttack(_ATTACK_SKILL2_1);
				}
				else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL2")&&( GetDir() == _Dir_Right ))
				{
					m_iAniNumber = _ANI_SKILL2;
					SetAttack(_ATTACK_SKILL2_1);
				}
				else
				{
					m_iAniNumber = _ANI_KICK;
					SetAttack(_ATTACK_KICK);
				}
				break;
			case _CHARACTER_FELICIA:
			case _CHARACTER_IBUKI:
				if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1")&&( GetDir() == _Dir_Right ))
				{
					m_iAniNumber = _ANI_SKILL3;
					SetAttack(_ATTACK_SKILL3_1);
				}		
				else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1")&&( GetDir() == _Dir_Left ))
				{
					m_iAniNumber = _ANI_SKILL3;
					SetAttack(_ATTACK_SKILL3_1);
				}				
				else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL2")&&( GetDir() == _Dir_Left ))
				{
					m_iAniNumber = _ANI_SKILL4;
					SetAttack(_ATTACK_SKILL4_1);
				}
				else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL2")&&( GetDir() == _Dir_Right ))
				{
					m_iAniNumber = _ANI_SKILL4;
					SetAttack(_ATTACK_SKILL4_1);
				}
				else
				{
					m_iAniNumber = _ANI_KICK;						
					SetAttack(_ATTACK_KICK);
				}
				break;
			default:
				if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1")&&( GetDir() == _Dir_Right ))
				{
					m_iAniNumber = _ANI_SKILL3;
					SetAttack(_ATTACK_SKILL3_1);
				}		
				else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1")&&( GetDir() == _Dir_Left ))
				{
					m_iAniNumber = _ANI_SKILL3;
					SetAttack(_ATTACK_SKILL3_1);
				}
				else
				{
					m_iAniNumber = _ANI_KICK;						
					SetAttack(_ATTACK_KICK);
				}
				break;
			}
		}
		else
		{
			// In arcade mode B always jumps, diagonally if a direction was saved within the last
			// 500 ms and straight up otherwise.
			m_iAniNumber = _ANI_JUMP;
			GetJumpPower();
			if( GetSaveBan() == _RT_KEY)
				SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_RIGHTUP);
			else if( GetSaveBan() == _LT_KEY)
				SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_LEFTUP);
			else
				SetJumpPower(m_fTempJumpPower, m_fTempGravity, _JUMP_DIR_UP);
		}
	}
	/**
	 * C-button action, reached only in versus mode from KeyProc: the second variant of skill 1 (no
	 * projectile alive) or skill 2 (not for LEILEI), otherwise PUNCH2.
	 */
	void C_ButtonSkill()
	{
		switch( m_cCharacterType)
		{
		case _CHARACTER_LEILEI:
			if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1")&&( GetDir() == _Dir_Left )&&( m_bJangLife== false))
			{
				m_iAniNumber = _ANI_SKILL1;
				SetAttack(_ATTACK_SKILL1_2);
			}
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1")&&( GetDir() == _Dir_Right)&&( m_bJangLife== false))
			{
				m_iAniNumber = _ANI_SKILL1;
				SetAttack(_ATTACK_SKILL1_2);
			}	
			else
			{
				m_iAniNumber = _ANI_PUNCH2;
				SetAttack(_ATTACK_PUNCH2);
			}
			break;
		default:
			if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1")&&( GetDir() == _Dir_Left )&&( m_bJangLife== false))
			{
				m_iAniNumber = _ANI_SKILL1;
				SetAttack(_ATTACK_SKILL1_2);
			}
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1")&&( GetDir() == _Dir_Right)&&( m_bJangLife== false))
			{
				m_iAniNumber = _ANI_SKILL1;
				SetAttack(_ATTACK_SKILL1_2);
			}			
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL2")&&( GetDir() == _Dir_Left ))
			{
				m_iAniNumber = _ANI_SKILL2;
				SetAttack(_ATTACK_SKILL2_2);
			}		
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL2")&&( GetDir() == _Dir_Right))
			{
				m_iAniNumber = _ANI_SKILL2;
				SetAttack(_ATTACK_SKILL2_2);
			}	
			else
			{
				m_iAniNumber = _ANI_PUNCH2;
				SetAttack(_ATTACK_PUNCH2);
			}
			break;
		}
	}
	/**
	 * D-button action, reached only in versus mode: the second variants of skill 3, plus skill 2
	 * for LEILEI and skill 4 for FELICIA and IBUKI, otherwise KICK2 (KICK for FELICIA and IBUKI).
	 */
	void D_ButtonSkill()
	{
		switch( m_cCharacterType)
		{
		case _CHARACTER_LEILEI:
			if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1")&&( GetDir() == _Dir_Right ))
			{
				m_iAniNumber = _ANI_SKILL3;
				SetAttack(_ATTACK_SKILL3_2);
			}		
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1")&&( GetDir() == _Dir_Left ))
			{
				m_iAniNumber = _ANI_SKILL3;
				SetAttack(_ATTACK_SKILL3_2);
			}			
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL2")&&( GetDir() == _Dir_Left ))
			{
				m_iAniNumber = _ANI_SKILL2;
				SetAttack(_ATTACK_SKILL2_2);
			}		
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL2")&&( GetDir() == _Dir_Right))
			{
				m_iAniNumber = _ANI_SKILL2;
				SetAttack(_ATTACK_SKILL2_2);
			}	
			else
			{
				m_iAniNumber = _ANI_KICK2;
				SetAttack(_ATTACK_KICK2);
			}
			break;
		case _CHARACTER_FELICIA:
		case _CHARACTER_IBUKI:
			if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1")&&( GetDir() == _Dir_Right ))
			{
				m_iAniNumber = _ANI_SKILL3;
				SetAttack(_ATTACK_SKILL3_2);
			}		
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1")&&( GetDir() == _Dir_Left ))
			{
				m_iAniNumber = _ANI_SKILL3;
				SetAttack(_ATTACK_SKILL3_2);
			}			
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL2")&&( GetDir() == _Dir_Left ))
			{
				m_iAniNumber = _ANI_SKILL4;
				SetAttack(_ATTACK_SKILL4_2);
			}			
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL2")&&( GetDir() == _Dir_Right))
			{
				m_iAniNumber = _ANI_SKILL4;
				SetAttack(_ATTACK_SKILL4_2);
			}
			else
			{
				m_iAniNumber = _ANI_KICK;
				SetAttack(_ATTACK_KICK);
			}
			break;					
		default:
			if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_SKILL1")&&( GetDir() == _Dir_Right ))
			{
				m_iAniNumber = _ANI_SKILL3;
				SetAttack(_ATTACK_SKILL3_2);
			}		
			else if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_SKILL1")&&( GetDir() == _Dir_Left ))
			{
				m_iAniNumber = _ANI_SKILL3;
				SetAttack(_ATTACK_SKILL3_2);
			}
			else
			{
				m_iAniNumber = _ANI_KICK2;						
				SetAttack(_ATTACK_KICK2);
			}
			break;	
		}
	}
	/**
	 * Plays a named sound through the SoundManager singleton.
	 */
	void PlayWave( String str)
	{
		SoundManager.getInstance().PlaySound(str);
	}
}
