/*
 * Runs one enemy fighter, from its sprite set up to its death. Init loads a per-type set of
 * Animation frames and stats. Each call to ProcEnemy then advances a state machine keyed by
 * m_iAction, and DrawEnemy renders the animation that matches the current action at the enemy's
 * screen position. ProcMoveRandom chooses walks, dashes and attacks from the horizontal distance
 * to GameMain's user, and ProcCheckAttack tests active attack frames against Player. CheckCrash
 * handles incoming hits: it subtracts HP, starts a short hit-stop and switches to a knockback
 * action, whose arcs land on the floor at y 310 and end lying down, then standing up or, at 0 HP,
 * disappearing. Position, velocity, facing and m_iAction are shared by all these methods, so
 * changing one action's code usually means touching SetAction, ProcEnemy and DrawEnemy together.
 */
package com.QuameDex;

public class Enemy {
	/**
	 * Init sets this true only for types 11 to 15; ProcEnemy clears it on death so the boss-death
	 * hooks fire a single time.
	 */
	boolean		m_bBoss = false;
	
	/**
	 * After Init's folding, 1 to 5 are ordinary enemies and 11 to 15 are bosses; the value selects
	 * the animation set, the AI table in ProcMoveRandom, special-case movement and the voice
	 * sounds.
	 */
	int		m_iType;
	/**
	 * Damage handed to Player.CheckCrash for every hit this enemy lands, fixed per type in Init.
	 */
	int		m_iPower;
	/**
	 * Foot position in world coordinates, converted through GetScreenPosX/Y for drawing and hit
	 * tests; y grows downward and 310 is the floor every airborne action clamps to.
	 */
	float	m_fX,m_fY;
	/**
	 * Per-frame velocities: m_fJX is applied left or right according to m_bDir, and m_fJY is
	 * subtracted from m_fY, so a positive value lifts the enemy and each frame's decrement acts as
	 * gravity.
	 */
	float	m_fJX,m_fJY;
	int		m_iAlpha;
	
	/**
	 * Life stage: 1 while fighting, 2 once HP has run out and the death knockback is playing, 0
	 * when gone, at which point ProcEnemy and DrawEnemy do nothing.
	 */
	char	m_cLife;
	/**
	 * Hit-stop flag and start time; while set, ProcEnemy freezes the enemy (see ProcHitTime).
	 */
	boolean	m_bHitTime;
	long	m_lHitTime;
	
	/**
	 * True means facing and moving toward smaller x; ProcEnemy sets it true when the enemy is
	 * right of the user, and DrawEnemy passes it to DrawSpr for the flip.
	 */
	boolean		m_bDir;
		
	int			m_iHP;
	int			m_iHPMAX;
	/**
	 * Set by each landed hit; ProcEnemy keeps pushing the face and HP bar to BackGround.SetFace
	 * until that call returns true.
	 */
	boolean		m_bHPView;
	int			m_iFaceIndex;
	/**
	 * 0 means dormant until the user comes within 200 px, 1 means engaged; AI decisions, screen
	 * clamping and turning toward the user only happen at 1, and any hit sets it to 1.
	 */
	int			m_iState;
	
	/**
	 * CheckCrash applies damage only while this is true and clears it on a hit, so a hit needs the
	 * flag set again before another one lands.
	 */
	boolean		m_bDamageFlag;	
	/**
	 * Action codes handled by ProcEnemy and DrawEnemy: 0 dormant stand, 1 stand, 2 walk, 3 dash, 4
	 * to 7 attacks, 9 light hit, 10 and 14 knockback arcs, 15 launch, 16 and 11 bounces, 12 lying,
	 * 20 standing up.
	 */
	int			m_iAction,m_iSaveAction;
	/**
	 * Walk or dash duration in milliseconds, counted from m_lMoveTime; both are set by
	 * SetAction(2) and SetAction(3).
	 */
	long		m_lMoveDelay;
	long		m_lMoveTime;
	/**
	 * Last idle roll from ProcMoveRandom; only the value 4 starts a move.
	 */
	int			m_iMoveRandom;
	int			m_iRandom;
	
	
	/**
	 * Besides idle drawing, its width and height define the enemy's hurt box in CheckCrash and the
	 * spread of hit effects.
	 */
	Animation	_StandAni		= new Animation();
	Animation	_WalkAni			= new Animation();
	Animation	_DashAni			= new Animation();
	Animation	_JumpAni			= new Animation();
	
	/**
	 * Attack1 to Attack4 play for actions 4, 5, 6 and 7 respectively; a type that adds no frames
	 * to one is never sent into that action by ProcMoveRandom.
	 */
	Animation	_Attack1Ani		= new Animation();
	Animation	_Attack2Ani		= new Animation();
	Animation	_Attack3Ani		= new Animation();
	Animation	_Attack4Ani		= new Animation();
	
	Animation	_JumpPunchAni	= new Animation();
	Animation	_JumpKickAni	= new Animation();
	
	/**
	 * Damage1 plays for action 9; Damage2 is shared by the airborne actions 10, 11, 14, 15 and 16.
	 */
	Animation	_Damage1Ani		= new Animation();
	Animation	_Damage2Ani		= new Animation();
	
	/**
	 * Noopki plays while lying (action 12), StandUp while rising (action 20).
	 */
	Animation	_NoopkiAni		= new Animation();
	Animation	_StandUpAni		= new Animation();	
	
	
	/**
	 * Sets position, type, HP and initial state, then fills the animations for the type. Each Add
	 * call appends a frame and Init() finalises each set, so every animation of a type is complete
	 * before ProcEnemy first runs. istate becomes both m_iState and the starting action: 0 gives a
	 * dormant enemy that waits for the user, and 1 gives one that is already engaged. A type
	 * without a matching block below keeps empty animations and a power of 0.
	 */
	void Init(float x,float y,int iType,boolean bDir,int iHP,int istate )
	{
		
		// Types 6 to 10 share type 5's sprites and power, so for example a call with iType 8
		// builds a type 5 enemy.
		if(iType>= 6 && iType <= 10) iType = 5;
						
		
		m_fX =x; m_fY=y;
		m_iType =iType; m_iAlpha =255; m_cLife =1;		
		// HP max is the starting HP, which BackGround.SetFace uses as the scale for the health
		// bar.
		m_bDir =bDir;	m_iHP = iHP;	m_iHPMAX = iHP;
		m_iState = istate;
		
		m_bBoss = false;
		
		
		// Placeholder only; SetAction(2) and SetAction(3) overwrite it with a duration before any
		// walk or dash reads it.
		m_lMoveDelay = System.currentTimeMillis();
		
		if(iType ==1)
		{
			m_iPower  =10;
			m_iFaceIndex = R.drawable.en1_face;
			
			_StandAni.Add(R.drawable.en1_00,3,-17,-65,0);
			_StandAni.Add(R.drawable.en1_01,3,-17,-66,0);
			_StandAni.Add(R.drawable.en1_02,3,-17,-66,0);
			_StandAni.Add(R.drawable.en1_03,3,-17,-67,0);
			_StandAni.Add(R.drawable.en1_04,3,-17,-67,0);
			_StandAni.Add(R.drawable.en1_05,3,-17,-67,0);
			_StandAni.Add(R.drawable.en1_06,3,-17,-66,0);
			_StandAni.Add(R.drawable.en1_07,3,-17,-67,0);
			_StandAni.Add(R.drawable.en1_08,3,-17,-67,0);
			_StandAni.Init();
				
			_WalkAni.Add(R.drawable.en1_09,3,-15,-65,0);
			_WalkAni.Add(R.drawable.en1_10,3,-15,-67,0);
			_WalkAni.Add(R.drawable.en1_11,3,-15,-67,0);
			_WalkAni.Add(R.drawable.en1_12,3,-15,-67,0);
			_WalkAni.Add(R.drawable.en1_13,3,-15,-67,0);
			_WalkAni.Init();
			
			_DashAni.Add(R.drawable.en1_14,3,-14,-61,0);
			_DashAni.Add(R.drawable.en1_15,3,-21,-60,0);
			_DashAni.Add(R.drawable.en1_16,3,-33,-55,0);
			_DashAni.Add(R.drawable.en1_17,3,-15,-61,0);
			_DashAni.Add(R.drawable.en1_18,3,-24,-58,0);
			_DashAni.Add(R.drawable.en1_19,3,-34,-54,0);
			_DashAni.Init();
						
			// The frames run 24, 25, 26, 25, 24, so the punch returns to the pose it started from.
			_Attack1Ani.Add(R.drawable.en1_24,1,-15,-70,0);   //1						
			_Attack1Ani.Add(R.drawable.en1_25,1,-12,-65,0);   //1
					
			_Attack1Ani.Add(R.drawable.en1_26,2,-6,-61,1);   //2		
			_Attack1Ani.Add(R.drawable.en1_25,1,-12,-65,0);   //1
			_Attack1Ani.Add(R.drawable.en1_24,1,-15,-70,0);   //1			
			_Attack1Ani.Init();
			
			_Attack2Ani.Add(R.drawable.en1_27,5,-29,-46,0);
			_Attack2Ani.Add(R.drawable.en1_28,5,-29,-49,0);
			_Attack2Ani.Add(R.drawable.en1_29,1,-15,-57,0);
			_Attack2Ani.Add(R.drawable.en1_30,2,-13,-53,1);
			_Attack2Ani.Add(R.drawable.en1_31,3,-13,-53,2);
			_Attack2Ani.Add(R.drawable.en1_32,1,-6,-53,2);			
			_Attack2Ani.Init();
			
			// Each Damage1 opens on a stand frame and then shows the recoil frame.
			_Damage1Ani.Add(R.drawable.en1_01,5,-17,-66,0);
			_Damage1Ani.Add(R.drawable.en1_35,5,-24,-64,0);
			_Damage1Ani.Init();
			
			_Damage2Ani.Add(R.drawable.en1_36,10,-29,-63,0);			
			_Damage2Ani.Add(R.drawable.en1_37,999,-34,-60,0);
			_Damage2Ani.Init();
						
			_NoopkiAni.Add(R.drawable.en1_38,15,-32,-19,0);
			_NoopkiAni.Init();
						
			// StandUp starts on the same frame as Noopki, so the rise continues from the lying
			// pose without a jump.
			_StandUpAni.Add(R.drawable.en1_38,7,-32,-19,0);
			_StandUpAni.Add(R.drawable.en1_39,7,-26,-36,0);
			_StandUpAni.Init();
		}
				
		if(iType ==2)
		{
			m_iPower = 12;
			
			m_iFaceIndex = R.drawable.en2_face;
			
			_StandAni.Add(R.drawable.en2_00,3,-18,-73,0);
			_StandAni.Add(R.drawable.en2_01,3,-18,-72,0);
			_StandAni.Add(R.drawable.en2_02,3,-18,-71,0);
			_StandAni.Add(R.drawable.en2_03,3,-18,-72,0);			
			_StandAni.Init();
			
			_WalkAni.Add(R.drawable.en2_04,3,-22,-71,0);
			_WalkAni.Add(R.drawable.en2_05,3,-9,-71,0);
			_WalkAni.Add(R.drawable.en2_06,3,-10,-71,0);
			_WalkAni.Add(R.drawable.en2_07,3,-22,-71,0);
			_WalkAni.Add(R.drawable.en2_08,3,-12,-71,0);
			_WalkAni.Add(R.drawable.en2_09,3,-11,-71,0);			
			_WalkAni.Init();
			
			_DashAni.Add(R.drawable.en2_10,3,-42,-56,0);
			_DashAni.Add(R.drawable.en2_11,3,-30,-61,0);
			_DashAni.Add(R.drawable.en2_12,3,-19,-65,0);
			_DashAni.Add(R.drawable.en2_13,3,-23,-62,0);
			_DashAni.Add(R.drawable.en2_14,3,-36,-58,0);
			_DashAni.Add(R.drawable.en2_15,3,-34,-61,0);
			_DashAni.Add(R.drawable.en2_16,3,-31,-60,0);			
			_DashAni.Init();
			
			_Attack1Ani.Add(R.drawable.en2_17,3,-19,-70,0);   //1						
			_Attack1Ani.Add(R.drawable.en2_18,3,-21,-67,1);   //2
			_Attack1Ani.Add(R.drawable.en2_17,3,-19,-70,0);   //1			
			_Attack1Ani.Init();
			
			_Attack2Ani.Add(R.drawable.en2_19,3,-21,-67,0);
			_Attack2Ani.Add(R.drawable.en2_20,3,-21,-67,0);
			_Attack2Ani.Add(R.drawable.en2_21,3,-26,-66,0);
			_Attack2Ani.Add(R.drawable.en2_22,3,-28,-56,0);
			_Attack2Ani.Add(R.drawable.en2_23,3,-28,-56,2);
			_Attack2Ani.Add(R.drawable.en2_24,3,-28,-56,0);			
			_Attack2Ani.Init();
			
			// Type 2's Attack3 is the jump attack used for action 6, with a long first frame
			// before the leap.
			_Attack3Ani.Add(R.drawable.en2_25,10,-30,-90,0);
			_Attack3Ani.Add(R.drawable.en2_26,3,-19,-93,2);
			_Attack3Ani.Add(R.drawable.en2_27,3,-19,-78,0);
			_Attack3Ani.Add(R.drawable.en2_28,999,-19,-78,0);			
			_Attack3Ani.Init();
			
			_Damage1Ani.Add(R.drawable.en2_00,5,-18,-73,0);
			_Damage1Ani.Add(R.drawable.en2_29,5,-20,-67,0);
			_Damage1Ani.Init();
			
			_Damage2Ani.Add(R.drawable.en2_30,999,-32,-57,0);
			_Damage2Ani.Init();
			
			_NoopkiAni.Add(R.drawable.en2_31,15,-35,-23,0);
			_NoopkiAni.Init();
			
			_StandUpAni.Add(R.drawable.en2_31,7,-35,-23,0);
			_StandUpAni.Add(R.drawable.en2_32,7,-29,-35,0);
			_StandUpAni.Add(R.drawable.en2_33,7,-23,-45,0);
			_StandUpAni.Init();
		}
					
		if(iType ==3)
		{
			m_iPower  =15;
			m_iFaceIndex = R.drawable.en3_face;
			
			_StandAni.Add(R.drawable.en3_00,3,-15,-67,0);
			_StandAni.Add(R.drawable.en3_01,3,-15,-66,0);
			_StandAni.Add(R.drawable.en3_02,3,-15,-67,0);
			_StandAni.Init();
			
			_WalkAni.Add(R.drawable.en3_03,3,-17,-64,0);
			_WalkAni.Add(R.drawable.en3_04,3,-10,-65,0);
			_WalkAni.Add(R.drawable.en3_05,3,-17,-65,0);
			_WalkAni.Add(R.drawable.en3_06,3,-15,-65,0);
			_WalkAni.Add(R.drawable.en3_07,3,-10,-63,0);
			_WalkAni.Add(R.drawable.en3_08,3,-15,-62,0);
			_WalkAni.Init();
			
			_DashAni.Add(R.drawable.en3_09,3,-26,-47,0);
			_DashAni.Add(R.drawable.en3_10,3,-26,-47,0);
			_DashAni.Init();
			
			_Attack1Ani.Add(R.drawable.en3_16,3,-17,-59,0);
			_Attack1Ani.Add(R.drawable.en3_17,3,-14,-52,1);			
			_Attack1Ani.Add(R.drawable.en3_18,3,-14,-52,2);
			_Attack1Ani.Init();
			
			_Attack2Ani.Add(R.drawable.en3_19,3,-25,-59,0);
			_Attack2Ani.Add(R.drawable.en3_20,3,-20,-60,2);			
			_Attack2Ani.Add(R.drawable.en3_21,3,-20,-60,0);
			_Attack2Ani.Add(R.drawable.en3_22,3,-20,-60,0);
			_Attack2Ani.Init();
			
			_Damage1Ani.Add(R.drawable.en3_00,5,-15,-67,0);
			_Damage1Ani.Add(R.drawable.en3_11,5,-25,-65,0);
			_Damage1Ani.Init();
			
			_Damage2Ani.Add(R.drawable.en3_12,999,-31,-62,0);
			_Damage2Ani.Init();
			
			_NoopkiAni.Add(R.drawable.en3_13,15,-32,-15,0);
			_NoopkiAni.Init();
			
			_StandUpAni.Add(R.drawable.en3_13,7,-32,-15,0);
			_StandUpAni.Add(R.drawable.en3_14,7,-29,-31,0);
			_StandUpAni.Add(R.drawable.en3_15,7,-19,-38,0);
			_StandUpAni.Init();	
		}
				
		if(iType ==4)
		{
			m_iPower  =20;
			m_iFaceIndex = R.drawable.en4_face;
			
			// Type 4 registers no Dash frames, which is why ProcMoveRandom always sends types 4,
			// 11, 12 and 13 to walk rather than dash.
			_StandAni.Add(R.drawable.en4_00,3,-18,-81,0);			
			_StandAni.Init();
			
			_WalkAni.Add(R.drawable.en4_01,3,-20,-80,0);
			_WalkAni.Add(R.drawable.en4_02,3,-22,-79,0);
			_WalkAni.Add(R.drawable.en4_03,3,-27,-78,0);
			_WalkAni.Add(R.drawable.en4_04,3,-25,-78,0);
			_WalkAni.Add(R.drawable.en4_05,3,-20,-80,0);
			_WalkAni.Add(R.drawable.en4_06,3,-20,-80,0);
			_WalkAni.Add(R.drawable.en4_07,3,-22,-79,0);
			_WalkAni.Add(R.drawable.en4_08,3,-18,-80,0);
			_WalkAni.Init();
			
			_Attack1Ani.Add(R.drawable.en4_09,3,-26,-78,0);
			_Attack1Ani.Add(R.drawable.en4_10,3,-13,-78,0);
			_Attack1Ani.Add(R.drawable.en4_11,3,-13,-69,1);
			_Attack1Ani.Add(R.drawable.en4_12,3,-13,-69,0);			
			_Attack1Ani.Add(R.drawable.en4_13,3,-15,-78,0);			
			_Attack1Ani.Init();
			
			_Attack2Ani.Add(R.drawable.en4_14,3,-31,-76,0);
			_Attack2Ani.Add(R.drawable.en4_15,3,-35,-69,0);
			_Attack2Ani.Add(R.drawable.en4_16,3,-41,-54,0);			
			_Attack2Ani.Add(R.drawable.en4_17,3,-44,-66,2);
			_Attack2Ani.Add(R.drawable.en4_18,3,-51,-55,0);						
			_Attack2Ani.Init();
			
			_Attack3Ani.Add(R.drawable.en4_19,3,-23,-56,1);
			_Attack3Ani.Add(R.drawable.en4_20,3,-26,-46,1);
			_Attack3Ani.Add(R.drawable.en4_21,3,-26,-46,1);
			_Attack3Ani.Add(R.drawable.en4_22,3,-25,-50,1);			
			_Attack3Ani.Add(R.drawable.en4_23,3,-27,-52,2);
			_Attack3Ani.Add(R.drawable.en4_24,3,-30,-49,2);						
			_Attack3Ani.Add(R.drawable.en4_25,3,-33,-51,2);
			_Attack3Ani.Init();
			
			// Type 4 plays this while sliding in action 7; its slide ends when the speed reaches
			// zero, not when the animation ends.
			_Attack4Ani.Add(R.drawable.en4_33,3,-35,-85,2);      //KICK
			_Attack4Ani.Add(R.drawable.en4_34,3,-18,-85,2);
			_Attack4Ani.Add(R.drawable.en4_35,3,-28,-86,2);
			_Attack4Ani.Add(R.drawable.en4_36,3,-30,-87,2);
			_Attack4Ani.Add(R.drawable.en4_37,3,-18,-88,2);
			_Attack4Ani.Add(R.drawable.en4_38,3,-22,-87,2);			
			_Attack4Ani.Init();
			
			_Damage1Ani.Add(R.drawable.en4_00,5,-18,-81,0);
			_Damage1Ani.Add(R.drawable.en4_26,5,-30,-78,0);
			_Damage1Ani.Init();
			
			_Damage2Ani.Add(R.drawable.en4_27,10,-34,-83,0);
			_Damage2Ani.Add(R.drawable.en4_28,999,-47,-69,0);
			_Damage2Ani.Init();
			
			_NoopkiAni.Add(R.drawable.en4_29,15,-37,-24,0);		
			_NoopkiAni.Init();
		
			_StandUpAni.Add(R.drawable.en4_29,7,-37,-24,0);
			_StandUpAni.Add(R.drawable.en4_30,7,-34,-42,0);
			_StandUpAni.Add(R.drawable.en4_31,7,-27,-62,0);
			_StandUpAni.Add(R.drawable.en4_32,7,-25,-66,0);
			_StandUpAni.Init();	
		}
				
		// Also used for types 6 to 10 after the fold at the start of Init.
		if(iType ==5)
		{
			m_iPower  =13;
			m_iFaceIndex = R.drawable.en5_face;
			
			// The frames run 00 to 03 and back to 01, so the looping idle cycles without a visible
			// jump.
			_StandAni.Add(R.drawable.en5_00,3,-21,-60,0);
			_StandAni.Add(R.drawable.en5_01,3,-21,-59,0);
			_StandAni.Add(R.drawable.en5_02,3,-21,-59,0);
			_StandAni.Add(R.drawable.en5_03,3,-21,-58,0);
			_StandAni.Add(R.drawable.en5_02,3,-21,-59,0);
			_StandAni.Add(R.drawable.en5_01,3,-21,-59,0);
			_StandAni.Init();
			
			_WalkAni.Add(R.drawable.en5_04,3,-20,-61,0);
			_WalkAni.Add(R.drawable.en5_05,3,-20,-61,0);
			_WalkAni.Add(R.drawable.en5_06,3,-20,-61,0);
			_WalkAni.Add(R.drawable.en5_07,3,-20,-61,0);
			_WalkAni.Add(R.drawable.en5_06,3,-20,-61,0);
			_WalkAni.Add(R.drawable.en5_05,3,-20,-61,0);
			_WalkAni.Init();
			
			_DashAni.Add(R.drawable.en5_08,3,-19,-61,0);
			_DashAni.Add(R.drawable.en5_09,3,-11,-58,0);
			_DashAni.Add(R.drawable.en5_10,3,-24,-58,0);
			_DashAni.Add(R.drawable.en5_09,3,-11,-58,0);			
			_DashAni.Init();
			
			_Attack1Ani.Add(R.drawable.en5_11,1,-20,-61,0);
			_Attack1Ani.Add(R.drawable.en5_12,1,-16,-59,1);
			_Attack1Ani.Add(R.drawable.en5_13,2,-23,-61,0);
			_Attack1Ani.Add(R.drawable.en5_14,1,-20,-59,2);			
			_Attack1Ani.Init();
			
			_Damage1Ani.Add(R.drawable.en5_15,5,-23,-60,0);
			_Damage1Ani.Add(R.drawable.en5_16,5,-25,-59,0);
			_Damage1Ani.Init();
					
			_Damage2Ani.Add(R.drawable.en5_17,10,-16,-61,0);      //DAMAGE 2
			_Damage2Ani.Add(R.drawable.en5_18,3,-33,-62,0);
			_Damage2Ani.Add(R.drawable.en5_19,3,-30,-48,0);			
			_Damage2Ani.Add(R.drawable.en5_20,999,-31,-53,0);
			_Damage2Ani.Init();
			
			_NoopkiAni.Add(R.drawable.en5_21,15,-28,-19,0);      //NOKPI
			_NoopkiAni.Init();
			
			_StandUpAni.Add(R.drawable.en5_21,7,-28,-19,0);      //STAND
			_StandUpAni.Add(R.drawable.en5_22,7,-29,-24,0);
			_StandUpAni.Add(R.drawable.en5_23,7,-15,-45,0);			
			_StandUpAni.Init();			
		}
		
		// *********************************************************************************************
		// **** BOSS
		// *********************************************************************************************
		
		if(iType==11)
		{
			// Bosses use a shorter idle roll in ProcMoveRandom and trigger GameTimer and
			// EnemyManager hooks when they die.
			m_bBoss = true;
			
			m_iPower = 20;
			m_iFaceIndex = R.drawable.boss1_face;
			
			_StandAni.Add(R.drawable.boss1_00,3,-37,-103,0);
			_StandAni.Add(R.drawable.boss1_01,3,-37,-102,0);
			_StandAni.Add(R.drawable.boss1_02,3,-37,-101,0);
			_StandAni.Add(R.drawable.boss1_03,3,-37,-100,0);
			_StandAni.Add(R.drawable.boss1_02,3,-37,-101,0);
			_StandAni.Add(R.drawable.boss1_01,3,-37,-102,0);			
			_StandAni.Init();
			
			_WalkAni.Add(R.drawable.boss1_04,3,-37,-101,0);
			_WalkAni.Add(R.drawable.boss1_05,3,-37,-100,0);
			_WalkAni.Add(R.drawable.boss1_06,3,-37,-102,0);
			_WalkAni.Add(R.drawable.boss1_07,3,-37,-101,0);			
			_WalkAni.Init();
			
			_Attack1Ani.Add(R.drawable.boss1_08,1,-37,-103,0);
			_Attack1Ani.Add(R.drawable.boss1_09,2,-37,-101,1);			
			_Attack1Ani.Add(R.drawable.boss1_08,1,-37,-103,0);			
			_Attack1Ani.Init();
			
			_Attack2Ani.Add(R.drawable.boss1_10,3,-37,-94,0);
			_Attack2Ani.Add(R.drawable.boss1_11,3,-37,-89,0);
			_Attack2Ani.Add(R.drawable.boss1_12,3,-37,-124,2);
			_Attack2Ani.Add(R.drawable.boss1_11,3,-37,-89,0);
			_Attack2Ani.Init();
			
			// Boss 11's Attack4 is used for action 7, which for this type ends when the animation
			// finishes.
			_Attack4Ani.Add(R.drawable.boss1_13,14,-44,-98,0);			
			_Attack4Ani.Add(R.drawable.boss1_14,3,-50,-99,0);
			_Attack4Ani.Add(R.drawable.boss1_15,3,-71,-87,2);
			_Attack4Ani.Add(R.drawable.boss1_16,3,-30,-102,0);						
			_Attack4Ani.Init();
			
			_Damage1Ani.Add(R.drawable.boss1_17,10,-36,-93,0);
			_Damage1Ani.Init();
			
			_Damage2Ani.Add(R.drawable.boss1_18,10,-31,-97,0);
			_Damage2Ani.Init();
			
			_NoopkiAni.Add(R.drawable.boss1_19,15,-52,-32,0);      //NOKPI
			_NoopkiAni.Init();
			
			_StandUpAni.Add(R.drawable.boss1_19,7,-52,-32,0);      //STAND
			_StandUpAni.Add(R.drawable.boss1_20,7,-55,-46,0);
			_StandUpAni.Add(R.drawable.boss1_21,7,-53,-53,0);			
			_StandUpAni.Init();	
		}
		
		if(iType==12)
		{
			m_bBoss =true;
			
			m_iPower = 30;
			m_iFaceIndex = R.drawable.boss2_face;
			
			_StandAni.Add(R.drawable.boss2_00,3,-41,-104,0);
			_StandAni.Add(R.drawable.boss2_01,3,-41,-102,0);
			_StandAni.Add(R.drawable.boss2_02,3,-40,-101,0);			
			_StandAni.Add(R.drawable.boss2_01,3,-41,-102,0);			
			_StandAni.Init();
			
			_WalkAni.Add(R.drawable.boss2_03,3,-42,-100,0);
			_WalkAni.Add(R.drawable.boss2_04,3,-39,-106,0);
			_WalkAni.Add(R.drawable.boss2_05,3,-39,-111,0);
			_WalkAni.Add(R.drawable.boss2_06,3,-39,-114,0);			
			_WalkAni.Add(R.drawable.boss2_05,3,-39,-111,0);
			_WalkAni.Add(R.drawable.boss2_04,3,-39,-106,0);			
			_WalkAni.Init();
			
			_Attack1Ani.Add(R.drawable.boss2_07,1,-42,-87,0);
			_Attack1Ani.Add(R.drawable.boss2_08,1,-42,-79,0);
			_Attack1Ani.Add(R.drawable.boss2_09,2,-42,-72,1);			
			_Attack1Ani.Add(R.drawable.boss2_08,1,-42,-79,0);
			_Attack1Ani.Init();
			
			_Attack2Ani.Add(R.drawable.boss2_10,3,-42,-79,0);
			_Attack2Ani.Add(R.drawable.boss2_11,3,-56,-57,0);
			_Attack2Ani.Add(R.drawable.boss2_12,3,-51,-93,1);
			_Attack2Ani.Add(R.drawable.boss2_13,3,-45,-90,1);
			_Attack2Ani.Add(R.drawable.boss2_14,3,-54,-75,0);			
			_Attack2Ani.Add(R.drawable.boss2_15,3,-42,-68,0);
			_Attack2Ani.Add(R.drawable.boss2_16,3,-42,-65,0);			
			_Attack2Ani.Add(R.drawable.boss2_17,3,-41,-68,0);
			_Attack2Ani.Add(R.drawable.boss2_18,3,-41,-86,2);
			_Attack2Ani.Init();
			
			_Attack4Ani.Add(R.drawable.boss2_19,1,-44,-52,0);
			_Attack4Ani.Add(R.drawable.boss2_20,1,-35,-49,0);
			_Attack4Ani.Add(R.drawable.boss2_21,13,-35,-47,2);
			_Attack4Ani.Add(R.drawable.boss2_22,3,-34,-53,0);			
			_Attack4Ani.Add(R.drawable.boss2_23,3,-34,-60,0);
			_Attack4Ani.Init();
			
			_Damage1Ani.Add(R.drawable.boss2_24,10,-39,-88,0);
			_Damage1Ani.Init();
			
			_Damage2Ani.Add(R.drawable.boss2_25,10,-50,-89,0);
			_Damage2Ani.Init();
			
			_NoopkiAni.Add(R.drawable.boss2_26,15,-62,-33,0);      //NOKPI
			_NoopkiAni.Init();
			
			_StandUpAni.Add(R.drawable.boss2_26,7,-62,-33,0);      //STAND
			_StandUpAni.Add(R.drawable.boss2_27,7,-55,-53,0);
			_StandUpAni.Add(R.drawable.boss2_28,7,-43,-61,0);			
			_StandUpAni.Add(R.drawable.boss2_23,7,-44,-59,0);			
			_StandUpAni.Init();	
		}
		
		if(iType==13)
		{
			m_bBoss =true;
			
			m_iPower = 25;
			m_iFaceIndex = R.drawable.boss3_face;
			
			_StandAni.Add(R.drawable.boss3_00,3,-25,-105,0);
			_StandAni.Add(R.drawable.boss3_01,3,-25,-103,0);
			_StandAni.Add(R.drawable.boss3_02,3,-25,-102,0);			
			_StandAni.Add(R.drawable.boss3_01,3,-25,-103,0);			
			_StandAni.Init();
			
			// The walk cycle returns to frame 00 between steps, matching the idle pose.
			_WalkAni.Add(R.drawable.boss3_03,3,-37,-103,0);
			_WalkAni.Add(R.drawable.boss3_00,3,-25,-105,0);
			_WalkAni.Add(R.drawable.boss3_04,3,-17,-107,0);
			_WalkAni.Add(R.drawable.boss3_00,3,-25,-105,0);			
			_WalkAni.Init();
			
			_Attack1Ani.Add(R.drawable.boss3_05,1,-33,-93,0);
			_Attack1Ani.Add(R.drawable.boss3_06,1,-35,-78,0);
			_Attack1Ani.Add(R.drawable.boss3_07,2,-35,-83,1);			
			_Attack1Ani.Add(R.drawable.boss3_06,1,-35,-78,0);
			_Attack1Ani.Init();
			
			// This is the missile throw: ProcEnemy spawns missile kind 1 when this animation
			// reaches frame index 3.
			_Attack2Ani.Add(R.drawable.boss3_08,3,-59,-137,0);
			_Attack2Ani.Add(R.drawable.boss3_09,3,-56,-100,0);
			_Attack2Ani.Add(R.drawable.boss3_10,3,-36,-102,0);
			_Attack2Ani.Add(R.drawable.boss3_11,3,-36,-102,0);			
			_Attack2Ani.Add(R.drawable.boss3_12,3,-36,-105,0);			
			_Attack2Ani.Init();
			
			// ProcEnemy spawns missile kind 2 at frame index 2, after the long first frame.
			_Attack3Ani.Add(R.drawable.boss3_13,23,-48,-120,0);
			_Attack3Ani.Add(R.drawable.boss3_14,1,-36,-103,0);
			_Attack3Ani.Add(R.drawable.boss3_15,1,-14,-95,0);			
			_Attack3Ani.Add(R.drawable.boss3_15,5,-14,-95,0);
			_Attack3Ani.Init();
			
			_Damage1Ani.Add(R.drawable.boss3_16,10,-35,-103,0);
			_Damage1Ani.Init();
					
			_Damage2Ani.Add(R.drawable.boss3_17,10,-35,-106,0);
			_Damage2Ani.Add(R.drawable.boss3_18,999,-46,-93,0);
			_Damage2Ani.Init();
			
			_NoopkiAni.Add(R.drawable.boss3_19,15,-75,-23,0);      //NOKPI
			_NoopkiAni.Init();
			
			_StandUpAni.Add(R.drawable.boss3_19,7,-75,-23,0);      //STAND
			_StandUpAni.Add(R.drawable.boss3_20,7,-35,-71,0);
			_StandUpAni.Add(R.drawable.boss3_21,7,-32,-62,0);			
			_StandUpAni.Init();	
		}
		
		if(iType==14)
		{
			m_bBoss =true;
			
			m_iPower = 25;
			m_iFaceIndex = R.drawable.boss4_face;
			
			_StandAni.Add(R.drawable.boss4_00,3,-45,-80,0);
			_StandAni.Add(R.drawable.boss4_01,3,-45,-80,0);
			_StandAni.Add(R.drawable.boss4_02,3,-45,-79,0);
			_StandAni.Add(R.drawable.boss4_03,3,-45,-78,0);
			_StandAni.Add(R.drawable.boss4_04,3,-45,-77,0);			
			_StandAni.Add(R.drawable.boss4_05,3,-45,-77,0);
			_StandAni.Add(R.drawable.boss4_04,3,-45,-77,0);	
			_StandAni.Add(R.drawable.boss4_03,3,-45,-78,0);
			_StandAni.Add(R.drawable.boss4_02,3,-45,-79,0);			
			_StandAni.Add(R.drawable.boss4_01,3,-45,-80,0);			
			_StandAni.Init();
			
			_WalkAni.Add(R.drawable.boss4_06,3,-46,-78,0);
			_WalkAni.Add(R.drawable.boss4_07,3,-46,-79,0);
			_WalkAni.Add(R.drawable.boss4_08,3,-46,-80,0);
			_WalkAni.Add(R.drawable.boss4_09,3,-46,-82,0);
			_WalkAni.Add(R.drawable.boss4_10,3,-46,-80,0);			
			_WalkAni.Add(R.drawable.boss4_11,3,-46,-79,0);			
			
			_WalkAni.Add(R.drawable.boss4_12,3,-49,-78,0);
			_WalkAni.Add(R.drawable.boss4_13,3,-46,-79,0);
			_WalkAni.Add(R.drawable.boss4_14,3,-46,-80,0);
			_WalkAni.Add(R.drawable.boss4_15,3,-46,-82,0);
			_WalkAni.Add(R.drawable.boss4_16,3,-46,-80,0);			
			_WalkAni.Add(R.drawable.boss4_17,3,-46,-79,0);			
			_WalkAni.Init();
			
			// Unlike bosses 11 to 13, type 14 has Dash frames, so ProcMoveRandom may dash it when
			// the user is far away.
			_DashAni.Add(R.drawable.boss4_65,3,-56,-79,0);
			_DashAni.Add(R.drawable.boss4_66,3,-45,-82,0);
			_DashAni.Add(R.drawable.boss4_67,3,-45,-82,0);
			_DashAni.Add(R.drawable.boss4_68,3,-61,-79,0);
			_DashAni.Add(R.drawable.boss4_69,3,-45,-82,0);			
			_DashAni.Add(R.drawable.boss4_70,3,-45,-82,0);						
			_DashAni.Init();
			
			_Attack1Ani.Add(R.drawable.boss4_23,3,-47,-79,0);
			_Attack1Ani.Add(R.drawable.boss4_24,3,-45,-80,0);
			_Attack1Ani.Add(R.drawable.boss4_25,3,-45,-81,0);
			_Attack1Ani.Add(R.drawable.boss4_26,3,-45,-79,1);			
			_Attack1Ani.Add(R.drawable.boss4_27,3,-45,-79,0);
			_Attack1Ani.Add(R.drawable.boss4_28,3,-45,-80,0);			
			_Attack1Ani.Add(R.drawable.boss4_29,3,-45,-79,0);
			_Attack1Ani.Init();
			
			_Attack2Ani.Add(R.drawable.boss4_59,3,-45,-80,0);
			_Attack2Ani.Add(R.drawable.boss4_60,3,-79,-81,0);
			_Attack2Ani.Add(R.drawable.boss4_61,3,-54,-80,0);
			_Attack2Ani.Add(R.drawable.boss4_62,3,-45,-81,0);			
			_Attack2Ani.Add(R.drawable.boss4_63,3,-45,-80,1);
			_Attack2Ani.Add(R.drawable.boss4_64,3,-45,-80,2);			
			_Attack2Ani.Init();
			
			_Attack3Ani.Add(R.drawable.boss4_80,1,-51,-86,0);
			_Attack3Ani.Add(R.drawable.boss4_81,1,-45,-86,0);
			_Attack3Ani.Add(R.drawable.boss4_82,1,-45,-86,0);
			_Attack3Ani.Add(R.drawable.boss4_83,1,-59,-82,2);			
			_Attack3Ani.Add(R.drawable.boss4_84,1,-60,-87,2);			
			_Attack3Ani.Init();
			
			_Attack4Ani.Add(R.drawable.boss4_85,3,-68,-87,0);
			_Attack4Ani.Add(R.drawable.boss4_86,3,-67,-83,0);
			_Attack4Ani.Add(R.drawable.boss4_87,3,-54,-80,0);
			_Attack4Ani.Add(R.drawable.boss4_88,3,-45,-93,0);			
			_Attack4Ani.Add(R.drawable.boss4_89,3,-53,-93,2);
			_Attack4Ani.Add(R.drawable.boss4_90,3,-77,-93,2);						
			_Attack4Ani.Add(R.drawable.boss4_91,3,-45,-92,2);
			_Attack4Ani.Add(R.drawable.boss4_92,3,-54,-93,2);
			
			_Attack4Ani.Add(R.drawable.boss4_93,3,-79,-92,2);
			_Attack4Ani.Init();
			
			_Damage1Ani.Add(R.drawable.boss4_94,10,-61,-78,0);
			_Damage1Ani.Init();
					
			_Damage2Ani.Add(R.drawable.boss4_95,3,-38,-106,0);
			_Damage2Ani.Add(R.drawable.boss4_96,3,-49,-100,0);
			_Damage2Ani.Add(R.drawable.boss4_97,3,-62,-84,0);			
			_Damage2Ani.Add(R.drawable.boss4_98,3,-58,-94,0);			
			_Damage2Ani.Add(R.drawable.boss4_99,999,-36,-108,0);
			_Damage2Ani.Init();
			
			_NoopkiAni.Add(R.drawable.boss4_100,15,-68,-36,0);      //NOKPI
			_NoopkiAni.Init();
			
			_StandUpAni.Add(R.drawable.boss4_100,7,-68,-36,0);      //STAND
			_StandUpAni.Add(R.drawable.boss4_101,7,-66,-41,0);
			_StandUpAni.Add(R.drawable.boss4_102,7,-55,-56,0);			
			_StandUpAni.Add(R.drawable.boss4_103,7,-56,-53,0);			
			_StandUpAni.Init();	
		}
		
		if(iType==15)
		{
			m_bBoss =true;
			
			m_iPower = 33;
			m_iFaceIndex = R.drawable.boss5_face;
			
			_StandAni.Add(R.drawable.boss5_00,3,-32,-70,0);
			_StandAni.Add(R.drawable.boss5_01,3,-31,-70,0);
			_StandAni.Add(R.drawable.boss5_02,3,-31,-69,0);
			_StandAni.Add(R.drawable.boss5_03,3,-31,-69,0);
			_StandAni.Add(R.drawable.boss5_04,3,-31,-68,0);			
			_StandAni.Add(R.drawable.boss5_05,3,-32,-68,0);
			_StandAni.Add(R.drawable.boss5_06,3,-33,-67,0);	
			_StandAni.Add(R.drawable.boss5_07,3,-34,-67,0);
			_StandAni.Add(R.drawable.boss5_08,3,-34,-68,0);
			_StandAni.Add(R.drawable.boss5_07,3,-34,-67,0);
			_StandAni.Add(R.drawable.boss5_06,3,-33,-67,0);			
			_StandAni.Add(R.drawable.boss5_05,3,-32,-68,0);
			_StandAni.Add(R.drawable.boss5_04,3,-31,-68,0);
			_StandAni.Add(R.drawable.boss5_03,3,-31,-69,0);
			_StandAni.Add(R.drawable.boss5_02,3,-31,-69,0);
			_StandAni.Add(R.drawable.boss5_01,3,-31,-70,0);
			_StandAni.Init();
			
			_WalkAni.Add(R.drawable.boss5_09,3,-32,-68,0);
			_WalkAni.Add(R.drawable.boss5_10,3,-32,-70,0);
			_WalkAni.Add(R.drawable.boss5_11,3,-32,-71,0);
			_WalkAni.Add(R.drawable.boss5_12,3,-32,-71,0);
			_WalkAni.Add(R.drawable.boss5_13,3,-32,-71,0);			
			_WalkAni.Add(R.drawable.boss5_14,3,-32,-70,0);			
			_WalkAni.Add(R.drawable.boss5_15,3,-32,-68,0);
			_WalkAni.Init();
			
			_DashAni.Add(R.drawable.boss5_76,3,-41,-67,0);
			_DashAni.Add(R.drawable.boss5_77,3,-41,-67,0);
			_DashAni.Add(R.drawable.boss5_78,3,-41,-60,0);
			_DashAni.Add(R.drawable.boss5_79,3,-41,-66,0);
			_DashAni.Add(R.drawable.boss5_80,3,-41,-64,0);			
			_DashAni.Add(R.drawable.boss5_81,3,-41,-60,0);						
			_DashAni.Init();
			
			_Attack1Ani.Add(R.drawable.boss5_24,1,-33,-67,0);
			_Attack1Ani.Add(R.drawable.boss5_25,1,-32,-65,0);
			_Attack1Ani.Add(R.drawable.boss5_26,1,-32,-63,1);
			_Attack1Ani.Add(R.drawable.boss5_27,1,-32,-63,0);
			_Attack1Ani.Add(R.drawable.boss5_28,1,-32,-63,0);			
			_Attack1Ani.Add(R.drawable.boss5_29,1,-32,-66,0);			
			_Attack1Ani.Init();
			
			_Attack2Ani.Add(R.drawable.boss5_69,3,-46,-43,0);
			_Attack2Ani.Add(R.drawable.boss5_70,3,-37,-47,0);
			_Attack2Ani.Add(R.drawable.boss5_71,3,-37,-47,0);
			_Attack2Ani.Add(R.drawable.boss5_72,3,-38,-46,0);
			_Attack2Ani.Add(R.drawable.boss5_73,3,-38,-45,1);			
			_Attack2Ani.Add(R.drawable.boss5_74,3,-31,-55,2);			
			_Attack2Ani.Add(R.drawable.boss5_75,3,-31,-47,2);
			_Attack2Ani.Init();
			
			
			// For type 15, ProcEnemy holds position for the first four frames of this animation
			// and starts the jump arc from frame index 4.
			_Attack3Ani.Add(R.drawable.boss5_89,1,-41,-62,0);
			_Attack3Ani.Add(R.drawable.boss5_90,1,-41,-62,0);
			_Attack3Ani.Add(R.drawable.boss5_91,1,-41,-67,1);
			_Attack3Ani.Add(R.drawable.boss5_92,1,-41,-71,2);			
			_Attack3Ani.Add(R.drawable.boss5_93,7,-33,-94,2);			
			_Attack3Ani.Add(R.drawable.boss5_94,7,-31,-95,2);			
			_Attack3Ani.Add(R.drawable.boss5_95,7,-28,-93,0);
			_Attack3Ani.Add(R.drawable.boss5_96,1,-25,-92,0);
			_Attack3Ani.Add(R.drawable.boss5_97,1,-30,-81,0);			
			_Attack3Ani.Add(R.drawable.boss5_98,1,-25,-75,0);
			_Attack3Ani.Init();
			
			
			// ProcEnemy spawns missile kind 3 when this animation reaches frame index 4.
			_Attack4Ani.Add(R.drawable.boss5_82,3,-34,-67,0);
			_Attack4Ani.Add(R.drawable.boss5_83,3,-41,-64,0);
			_Attack4Ani.Add(R.drawable.boss5_84,3,-39,-65,0);
			_Attack4Ani.Add(R.drawable.boss5_85,3,-39,-65,0);
			_Attack4Ani.Add(R.drawable.boss5_86,3,-39,-60,0);			
			_Attack4Ani.Add(R.drawable.boss5_87,3,-39,-60,0);						
			_Attack4Ani.Add(R.drawable.boss5_86,3,-39,-60,0);
			_Attack4Ani.Add(R.drawable.boss5_87,3,-39,-60,0);			
			_Attack4Ani.Add(R.drawable.boss5_88,3,-31,-63,0);			
			_Attack4Ani.Init();	
			
			_Damage1Ani.Add(R.drawable.boss5_116,10,-43,-63,0);
			_Damage1Ani.Init();
					
			_Damage2Ani.Add(R.drawable.boss5_117,3,-31,-66,0);
			_Damage2Ani.Add(R.drawable.boss5_118,3,-49,-66,0);
			_Damage2Ani.Add(R.drawable.boss5_119,3,-49,-66,0);			
			_Damage2Ani.Add(R.drawable.boss5_120,3,-40,-73,0);			
			_Damage2Ani.Add(R.drawable.boss5_121,999,-39,-81,0);
			_Damage2Ani.Init();
			
			_NoopkiAni.Add(R.drawable.boss5_122,15,-56,-24,0);      //NOKPI
			_NoopkiAni.Init();
			
			_StandUpAni.Add(R.drawable.boss5_122,7,-56,-24,0);      //STAND
			_StandUpAni.Add(R.drawable.boss5_123,7,-43,-48,0);
			_StandUpAni.Add(R.drawable.boss5_124,7,-39,-56,0);					
			_StandUpAni.Init();	
		}
		
		
		// ResetAction rewinds the one-shot animations and sets action 1, and the next line then
		// replaces the action with istate.
		ResetAction();		
		m_iAction = istate;
	}
	
	/**
	 * Starts the hit-stop; CheckCrash calls this together with Player.SetHitTime so both sides
	 * freeze.
	 */
	void SetHitTime()
	{
		m_bHitTime = true;		
		m_lHitTime = System.currentTimeMillis();
	}
	
	/**
	 * Reports whether hit-stop is still active. The first call made 100 ms or more after
	 * SetHitTime clears the flag but still returns true, so ProcEnemy skips that frame as well.
	 * For example, with calls at +40, +90 and +110 ms, all three return true and the call after
	 * +110 returns false.
	 */
	boolean ProcHitTime()
	{
		if(!m_bHitTime) return false;
		
		long lNow = System.currentTimeMillis();
		long lDelay = lNow - m_lHitTime;
		
		if(lDelay >= 100)
		{
			m_bHitTime = false;
		}
		
		return true;
	}

	
	
	/**
	 * Rewinds every one-shot animation so the next attack or reaction starts from its first frame,
	 * then returns the enemy to the engaged stand. Stand, walk and dash keep their place because
	 * they loop. Callers that need another action call SetAction after this.
	 */
	void ResetAction()
	{
		_JumpAni.Clear();
		_Attack1Ani.Clear();
		_Attack2Ani.Clear();
		_Attack3Ani.Clear();
		_Attack4Ani.Clear();
		_JumpPunchAni.Clear();
		_JumpKickAni.Clear();
		_Damage1Ani.Clear();
		_Damage2Ani.Clear();
		_NoopkiAni.Clear();
		_StandUpAni.Clear();
		
		// Action 1 rather than 0, so an enemy reset after a hit stays engaged instead of going
		// dormant again.
		m_iAction = 1;		
	}
	
	/**
	 * Switches to an action and sets the velocity and timing that ProcEnemy's block for that
	 * action reads. Only the listed codes get extra setup; any other code just changes m_iAction.
	 */
	void SetAction(int itype)
	{
		m_iAction = itype;
		
		if(itype==2)
		{
			// Walk speed of 2 px per frame; the walk lasts 2000 ms plus GetRandom(2000).
			int mspeed =2;
						
			m_lMoveTime = System.currentTimeMillis();
			
			m_lMoveDelay = GameValue.GetInstance().GetRandom(2000) + 2000; 
						
			// When GetProbabilty(0.7) succeeds, the walk heads the way the enemy faces, which
			// ProcEnemy keeps pointed at the user; otherwise it backs away.
			if(!m_bDir)
			{
				if(GameValue.GetInstance().GetProbabilty(0.7)) m_fJX = mspeed;
				else m_fJX = -mspeed;
			}
			else
			{				
				if(GameValue.GetInstance().GetProbabilty(0.7)) m_fJX = -mspeed;
				else m_fJX = mspeed;
			}
			
		}
		
		if(itype ==3)
		{
			int mspeed =4 ;
			
			// The dash always aims at the user: m_bDir becomes true when the enemy is right of the
			// user, so m_fJX is -4 and it moves left.
			if(m_fX > GameMain.GetInstance().m_pUser.m_fX)	m_bDir =true;
			else m_bDir = false;
			
			m_lMoveTime = System.currentTimeMillis();
			
			// The dash lasts 1500 ms plus GetRandom(1000), at 4 px per frame.
			m_lMoveDelay = GameValue.GetInstance().GetRandom(1000) + 1500; 
						
			if(!m_bDir)
			{
				m_fJX = mspeed;
			}
			else
			{				
				m_fJX = -mspeed;
			}
		}
		
		// Lunge start speed for action 5; ProcEnemy subtracts 0.5 per frame, so the lunge stops
		// after 20 frames and 100 px at most.
		if(itype ==5 ) m_fJX = 10;
		
		// Jump attack launch. The default jump has JY 7 and falls by 0.5 per frame. From y 310 the
		// height after n frames is 7n - 0.25n(n-1), which peaks near 52 px and drops below the
		// floor at n = 30, when ProcEnemy lands it.
		if(itype ==6 )
		{
			m_fJX = 2; m_fJY = 7;
			if(m_iType==4) m_fJY = 10;
			
			// Type 15's jump moves faster sideways and rises with 8, and type 14 jumps highest
			// with 12.
			if(m_iType==15) {m_fJX=5; m_fJY=8;}
			if(m_iType==14) { m_fJY = 12;}
		}
		
		// Slide start speed for action 7; ProcEnemy subtracts 0.2 per frame, so it takes about 50
		// frames to stop.
		if(itype==7) m_fJX = 10;
		
		// A light hit on an enemy already above the floor becomes the knockback arc instead, so it
		// is not left hanging in the air.
		if(itype ==9) { if(m_fY<310) { m_iAction = 10; m_fJY =5;} }		
		if(itype==10) m_fJY = 5;
		
		// The death knockback (14) lifts less than the normal one (10) but travels at twice the
		// horizontal speed in ProcEnemy.
		if(itype==14) m_fJY = 4;		
		// The negative value pushes the enemy down at once. From the floor the first frame of
		// action 15 already passes y 310, so it goes straight to action 16, whose 11 launches it
		// upward.
		if(itype==15) m_fJY = -6;
		if(itype==16) m_fJY = 11;
		// The landing bounce plays its sound here, so the sound is heard each time an arc ends on
		// the floor and becomes action 11.
		if(itype==11) { SoundManager.getInstance().PlaySound("KOONG"); m_fJY = 3; }
	}
	
	/**
	 * Horizontal distance only, in whole pixels: both x values are cut to int before subtracting,
	 * so for example 120.9 and 40.2 give 80.
	 */
	int GetDistance()
	{		
		int idistance = Math.abs( (int)GameMain.GetInstance().m_pUser.m_fX - (int) m_fX);
		return idistance;
	}
	
	/**
	 * Runs the per-type AI once per ProcEnemy call. While standing, walking or dashing and
	 * engaged, each type rolls GetRandom(50) and starts an attack only on a result of 4, with the
	 * attack chosen by distance bands. Then, if the enemy is still standing, a second roll may
	 * start a walk or dash.
	 */
	void ProcMoveRandom()
	{
		int idistance = GetDistance();
		
		// Attacks start only from stand, walk or dash (actions 1 to 3) and only when engaged;
		// dormant enemies and those already attacking or reeling are skipped.
		if(m_iAction<=3&&m_iState==1)
		{
		if(m_iType ==1)
		{
			
			if(idistance < 80)
			{
				// A dash that reaches within 80 px turns straight into the lunge (action 5)
				// without waiting for the roll.
				if(m_iAction==3) SetAction(5);
				else if(GameValue.GetInstance().GetRandom(50) ==4) SetAction(4);
			}
		}
	
		else if(m_iType==2)
		{
			if(idistance<80)
			{
				if(m_iAction==3) SetAction(5);
				else if(GameValue.GetInstance().GetRandom(50)==4) 
				{
					if(GameValue.GetInstance().GetProbabilty(0.5)) SetAction(4);
					else SetAction(6);					
				}
			}
		}
		
		else if(m_iType==3)
		{
			if(idistance<80)
			{
				if(GameValue.GetInstance().GetRandom(50)==4) 
				{
					if(GameValue.GetInstance().GetProbabilty(0.5)) SetAction(4);
					else SetAction(5);					
				}
			}
		}
		
		else if(m_iType ==4)
		{
			if(idistance<80)
			{
				if(GameValue.GetInstance().GetRandom(50)==4) 
				{
					if(GameValue.GetInstance().GetProbabilty(0.5)) SetAction(4);
					else SetAction(5);					
				}
			}
			
			else if(idistance<160)
			{
				// For type 4, between 80 and 159 px the roll picks the jump attack or the slide,
				// both of which close the gap.
				if(GameValue.GetInstance().GetRandom(50)==4) 
				{
					if(GameValue.GetInstance().GetProbabilty(0.5)) SetAction(6);
					else SetAction(7);					
				}
			}
		}
		
		else if(m_iType ==5)
		{
			if(idistance<80)
			{
				if(GameValue.GetInstance().GetRandom(50)==4) SetAction(4);
			}			
		}
		
		
		else if(m_iType ==11)
		{
			// Bosses 11 and 12 attack in melee under 100 px and use the slide from 100 up to 259
			// px.
			if(idistance <100)
			{
				if(GameValue.GetInstance().GetRandom(50)==4) 
				{
					if(GameValue.GetInstance().GetProbabilty(0.5)) SetAction(4);
					else SetAction(5);					
				}
				
			}
			
			else if(idistance<260)
			{
				if(GameValue.GetInstance().GetRandom(50)==4) 
				{					
					SetAction(7);					
				}
			}
		}
		
		else if(m_iType ==12)
		{
			if(idistance <100)
			{
				if(GameValue.GetInstance().GetRandom(50)==4) 
				{
					if(GameValue.GetInstance().GetProbabilty(0.5)) SetAction(4);
					else SetAction(5);					
				}
				
			}
			
			else if(idistance<260)
			{
				if(GameValue.GetInstance().GetRandom(50)==4) 
				{					
					SetAction(7);					
				}
			}
		}
		
		else if(m_iType ==13)
		{
			if(idistance<100)
			{
				if(GameValue.GetInstance().GetRandom(50)==4) SetAction(4);				
			}
			
			else if(idistance>80&&idistance<350)
			{
				// For type 13 this branch is only reached at 100 px or more, so the missile
				// attacks cover 100 to 349 px, with 60 percent going to action 5.
				if(GameValue.GetInstance().GetRandom(50)==4)
				{					
					if(GameValue.GetInstance().GetProbabilty(0.6)) SetAction(5);
					else SetAction(6);					
				}
			}
		}
				
		else if(m_iType ==14)
		{
			if(idistance<100)
			{
				if(GameValue.GetInstance().GetRandom(50)==4) SetAction(4);				
			}
			
			else if(idistance>100&&idistance<200)
			{
				// For type 14, 101 to 199 px starts a punch with its own sound. The next branch
				// therefore handles only 200 to 349 px with the slide.
				if(GameValue.GetInstance().GetRandom(50)==4)
				{					
					if(GameValue.GetInstance().GetProbabilty(0.5)) {  SoundManager.getInstance().PlaySound("ZANGPUNCH"); SetAction(5); }
					else {SoundManager.getInstance().PlaySound("ZANGPUNCH2"); SetAction(6); }									
				}
			}
			
			else if(idistance>100&&idistance<350)
			{
				if(GameValue.GetInstance().GetRandom(50)==4)
				{									
					{  SoundManager.getInstance().PlaySound("ZANGPUNCH3"); SetAction(7); }
				}
			}
		}
		
		else if(m_iType==15)
		{
			// For type 15, under 80 px it picks melee or the jump attack, 81 to 199 px the lunge,
			// and 200 to 349 px the missile.
			if(idistance<80)
			{
				if(GameValue.GetInstance().GetRandom(50)==4) 
				{
					if(GameValue.GetInstance().GetProbabilty(0.5)) SetAction(4);
					else { SoundManager.getInstance().PlaySound("GOUKI_HMM"); SetAction(6); }
				}
			}
			
			
			else if(idistance>80&&idistance<200)
			{
				if(GameValue.GetInstance().GetRandom(50)==4)
				{											
					{  SoundManager.getInstance().PlaySound("GOUKI_HMM");  SetAction(5); }
				}
			}
			
			else if(idistance>100&&idistance<350)
			{
				if(GameValue.GetInstance().GetRandom(50)==4)
				{											
					{  SoundManager.getInstance().PlaySound("GOUKI_HMM"); SetAction(7); }
				}
			}
		}
		}
		
		
		
		if(m_iAction == 1 )
		{
			// Bosses roll against 50 instead of 100, so they start idle moves about twice as
			// often.
			int irandom = 100; if(m_iType>=11) irandom = 50;
			
			m_iMoveRandom = GameValue.GetInstance().GetRandom(irandom);
			if(m_iMoveRandom == 4)
			{
				// ResetAction first so the walk or dash starts from a clean state before SetAction
				// applies its timing.
				ResetAction();
				
				// These types add no Dash frames in Init, so they always walk.
				if(m_iType == 4 || m_iType ==11||m_iType==12||m_iType==13)
				{
					SetAction(2);
				}
				else
				{
				
					// Other types dash when more than 250 px away and otherwise wander on foot.
					if(GetDistance() >250) SetAction(3);
					else SetAction(2);
				}
			}
		}
	}
	
	/**
	 * Turns the current frame of an attack animation into a hit box in front of the enemy and
	 * hands it to Player.CheckCrash. GetAttack returning 0 means the frame does no damage. The
	 * value passed on is one less than GetAttack, along with the enemy's facing and m_iPower.
	 */
	void ProcCheckAttack(Animation pAni)
	{
		int iAttackType;
		
		iAttackType = pAni.GetAttack();
				
		if(iAttackType>0)
		{
			int ix1,iy1,ix2,iy2;
			
			// The test runs only when GetNowDelay() is 0, the same condition ProcEnemy uses to
			// spawn missiles.
			if(pAni.GetNowDelay()==0)
			{
				// The box spans half the frame width ahead of the feet and the full frame height
				// above them. Facing right with m_fX 200, m_fY 310 and a 60 by 80 frame, it runs
				// from (200, 230) to (230, 310); facing left it would run from x 170 to 200.
				if(!m_bDir)
				{
					ix1 = (int)m_fX;
					iy1 = (int)m_fY - pAni.GetHeight();
					
					ix2 = (int)m_fX + pAni.GetWidth()/2;
					iy2 = (int)m_fY;					
				}
				else
				{
					ix1 = (int)m_fX - pAni.GetWidth()/2;
					iy1 = (int)m_fY - pAni.GetHeight();
					
					ix2 = (int)m_fX;
					iy2 = (int)m_fY;
				}
				
				Player.getInstance().CheckCrash(ix1,iy1,ix2,iy2,iAttackType-1,m_bDir,m_iPower);			
			}
		}
	}
	
	/**
	 * Advances the enemy by one tick. The health view is updated first, then nothing else runs if
	 * the enemy is gone or in hit-stop. The death check comes next, then screen clamping, AI,
	 * turning toward the user, and finally the block for the current action. Several blocks can
	 * run in one call when an earlier block changes m_iAction to a later code; ResetAction always
	 * sets 1, which is checked earlier, so a reset only takes effect on the next call.
	 */
	void ProcEnemy()
	{		
		// *******************************************************
		// * Enemy Status View
		// *******************************************************
		if (m_bHPView) 
		{
			// Runs before the life check so the health bar can finish showing the final hit after
			// the enemy is gone.
			if (BackGround.GetInstance().SetFace(m_iFaceIndex, m_iHP, m_iHPMAX)) 
			{
				m_bHPView = false;
			}
		}
		
		
		if(m_cLife ==0 ) return;	
		
		
		// While hit-stop is active, movement and animation stop, but DrawEnemy keeps drawing the
		// current frame.
		if(ProcHitTime()) return;
		
		// *******************************************************
		// * Dead
		// *******************************************************
		
		if(m_iHP<=0&&m_cLife==1)
		{
			// m_bBoss is cleared before the other calls so this boss hook cannot run again on
			// later frames.
			if(m_bBoss) { m_bBoss = false; GameTimer.GetInstance().InitFrame(10); EnemyManager.GetInstance().SetDead(); }
			
			if(m_iType==1||m_iType==2||m_iType==3||m_iType==4) { SoundManager.getInstance().PlaySound("WOMAN_AK"); }
			if(m_iType==5) { SoundManager.getInstance().PlaySound("MAN_AK"); }			
			if(m_iType>=11) { SoundManager.getInstance().PlaySound("BOSS_AK"); }
			
			// Stage 2 makes this block run only once, and the enemy keeps moving through the
			// knockback until action 12 sets stage 0.
			m_cLife = 2;
			
			// The dying enemy is thrown back with the fast knockback (action 14). The chain 14,
			// 11, 12 ends with m_cLife 0, because HP is no longer above zero.
			ResetAction();
			SetAction(14);			
		}
		// *******************************************************
		// * Keep inside the screen
		// *******************************************************
		
		if(m_iState==1)
		{
			// Engaged enemies stay within 50 px outside either screen edge; with a screen width of
			// 480, x is kept between -50 and 530.
			if(m_fX<-50) m_fX = -50;
			if( m_fX>Define.GetInstance().GetScreenX()+50) m_fX = Define.GetInstance().GetScreenX() + 50;
		}
		   
		// *******************************************************
		// * Random Move
		// *******************************************************
		ProcMoveRandom();
		
		// *******************************************************
		// * Dir
		// *******************************************************
		if(m_iAction <9 &&m_iAction!=3 &&m_iAction!=4 &&m_iAction!=5 
			&&m_iAction!=6&&m_iAction!=7&&m_iState==1)
		{
			// Only actions below 9 other than 3 to 7 turn toward the user, so dashes and attacks
			// keep the direction they started with and a lunge cannot reverse mid-move.
			if(m_fX>GameMain.GetInstance().m_pUser.m_fX) m_bDir = true;
			else m_bDir = false;
		}
		// *******************************************************
		// * STAND
		// *******************************************************
		if(m_iAction==0)
		{
			_StandAni.doAni();
			
			// The dormant enemy wakes when the user is within 200 px and becomes an engaged stand
			// through ResetAction.
			if(GetDistance()<200)
			{
				m_iState =1;
				ResetAction();
			}
		}
		
		if(m_iAction==1)
		{
			_StandAni.doAni();
		}
		
		// *******************************************************
		// * WALK
		// *******************************************************
		
		if(m_iAction==2)
		{
			m_fX+=m_fJX;
			
			_WalkAni.doAni();
			
			// The walk or dash ends by elapsed time, not distance. For example, a 3000 ms walk at
			// 2 px per frame covers however many frames fit in that time.
			if(System.currentTimeMillis() - m_lMoveTime >= m_lMoveDelay)
			{
				ResetAction();
			}
		}
		
		// *******************************************************
		// * DASH
		// *******************************************************
		if(m_iAction ==3)
		{
			m_fX+=m_fJX;
			
			_DashAni.doAni();
			
			if(System.currentTimeMillis() - m_lMoveTime >= m_lMoveDelay)
			{
				ResetAction();
			}
		}
		
		
		// *******************************************************
		// * ATTACK
		// *******************************************************
				
		if(m_iAction==4)
		{
			// EndAni is the only call made on this animation here; on the frame it reports true,
			// the enemy goes back to standing, and the hit test below then sees a rewound
			// animation.
			if(_Attack1Ani.EndAni())
			{				
				ResetAction();				
			}
		
			ProcCheckAttack(_Attack1Ani);
		}
		
		if(m_iAction==5)
		{
			if(m_iType==13)
			{				
				if(_Attack2Ani.EndAni())
				{					
					ResetAction();
				}	
				
				// Type 13 stands still and throws instead of lunging; the missile starts 60 px
				// above the feet in the facing direction.
				if(_Attack2Ani.GetNowAni()==3)
				{
					if( _Attack2Ani.GetNowDelay() == 0)
					{
						EnemyMissileManager.GetInstance().AddEnemyMissile(1,m_fX,m_fY-60,10,0,m_bDir);
					}
				}
			}
			else
			{				
				if(m_bDir) m_fX-=m_fJX;
				else m_fX+=m_fJX;
				
				// The lunge slows by 0.5 per frame and stops at 0 rather than going backward,
				// while the attack animation decides when the action ends.
				m_fJX-=0.5;
				
				if(m_fJX<0) m_fJX = 0;
				
				if(_Attack2Ani.EndAni()) ResetAction();
				
				ProcCheckAttack(_Attack2Ani);
			}
		}
		
		if(m_iAction==6)
		{
			if(m_iType==13)
			{
				if(_Attack3Ani.EndAni()) ResetAction();
				
				if(_Attack3Ani.GetNowAni()==2)
				{
					if(_Attack3Ani.GetNowDelay()==0)
					{
						EnemyMissileManager.GetInstance().AddEnemyMissile(2,m_fX,m_fY-60,14,0,m_bDir);
					}
				}				
			}
			else if(m_iType==15)
			{
			   // Type 15 stays in place for the first four frames and only then follows the jump
			   // arc.
			   if(_Attack3Ani.GetNowAni()>=4){
				if(m_bDir) m_fX-=m_fJX;
					else m_fX+=m_fJX;
					m_fY-=m_fJY;
					
					m_fJY-=0.5;
					
				   if(m_fY>310)  { m_fY = 310;  ResetAction(); } 
			   }
			   
			    // The return value is ignored here and below, so the jump attack ends only on
			    // landing, however long the animation is.
			    _Attack3Ani.EndAni();
				ProcCheckAttack(_Attack3Ani);			
			}
			else
			{								
				if(m_bDir) m_fX-=m_fJX;
				else m_fX+=m_fJX;
				
				m_fY-=m_fJY;
				
				m_fJY-=0.5;
				
				if(m_fY>310)  { m_fY = 310;  ResetAction(); } 
				
				_Attack3Ani.EndAni();
				ProcCheckAttack(_Attack3Ani);			
			}
		}
		
		
		if(m_iAction==7)
		{
			if(m_iType==15)
			{	
				// Type 15 fires a missile instead of sliding and ends when its animation does.
				if(_Attack4Ani.EndAni()) ResetAction();
				
				if(_Attack4Ani.GetNowAni() == 4)
				{
					if(_Attack4Ani.GetNowDelay() ==0)
					{
						EnemyMissileManager.GetInstance().AddEnemyMissile(3,m_fX,m_fY-30,10,0,m_bDir);
					}
				}
				
			}
			else   
			{
				if(m_bDir) m_fX-=m_fJX;
				else m_fX+=m_fJX;
			
				// The slide slows by 0.2 per frame, so a start speed of 10 lasts about 50 frames.
				m_fJX-=0.2;
			
				// For bosses 11, 12 and 14 the animation sets the length and the speed only floors
				// at 0; for other types the slide ends when it has stopped and the animation
				// simply loops.
				if(m_iType ==11||m_iType ==12||m_iType ==14)
				{
					if(_Attack4Ani.EndAni()) ResetAction();				
					if(m_fJX<=0) m_fJX = 0;
				}
				else
				{
					if(m_fJX<=0) ResetAction();			
					_Attack4Ani.doAni();
				}
			
				ProcCheckAttack(_Attack4Ani);		
			}
		}
		
		// *******************************************************
		// * HIT - Damage1
		// *******************************************************
		if(m_iAction==9)
		{
			if(_Damage1Ani.EndAni()) ResetAction();
			
			// A light hit only nudges the enemy 0.1 px per frame away from the facing side until
			// Damage1 finishes.
			if(!m_bDir) m_fX-=0.1; else m_fX+=0.1;
		}
			
		// *******************************************************
		// * BACKATTACK - Damage2
		// *******************************************************
		
		if(m_iAction ==10||m_iAction==14)
		{
			// Horizontal knockback speed: 4 for a normal knockback, 8 while dying.
			int mspeed =4;
			if(m_iAction==14) mspeed =8;
			
			_Damage2Ani.doAni();
			
			if(!m_bDir) m_fX-=mspeed; else m_fX+=mspeed;
			
			// From the floor, action 10 (JY 5) lands after 22 frames and about 88 px, while action
			// 14 (JY 4) lands after 18 frames and about 144 px.
			m_fY-=m_fJY;
			m_fJY-=0.5;
			
			// Landing clamps to the floor and always leads into the bounce (action 11).
			if(m_fY>310) { m_fY = 310; ResetAction(); SetAction(11); }
		}
		// *******************************************************
		// * DAMAGE 2
		// *******************************************************
		
		if(m_iAction==11)
		{
			_Damage2Ani.doAni();
			
			if(!m_bDir) m_fX-=2; else m_fX+=2;
		
			m_fY-=m_fJY;
			// The bounce uses a lighter gravity of 0.3; with JY 3 it stays off the floor for 22
			// frames before the enemy lies down.
			m_fJY-=0.3;
			
			if(m_fY>310) { m_fY = 310; ResetAction(); SetAction(12); }
		}
		
		// *******************************************************
		// * FALLDOWN
		// *******************************************************
		
		if(m_iAction ==12)
		{
			if(_NoopkiAni.EndAni())
			{
				// Once Noopki finishes, a surviving enemy stands up, and one at 0 HP or below is
				// removed by setting m_cLife to 0.
				if(m_iHP>0) { ResetAction(); SetAction(20); }  
				else m_cLife = 0;
			}
		}
		
		// *******************************************************
		// * DAMAGE 3  UP KICK
		// *******************************************************
		
		if(m_iAction==15)
		{
			// The launch uses the Damage2 frames but drifts only 1 px per frame.
			_Damage2Ani.doAni();
			
			if(!m_bDir) m_fX-=1; else m_fX+=1;
		
			m_fY-=m_fJY;
			m_fJY-=0.5;
			
			// Landing after the launch bounces again into action 16.
			if(m_fY>310) { m_fY = 310; ResetAction(); SetAction(16); }
		}		
		// *******************************************************
		// * DAMAGE 4  
		// *******************************************************
		
		if(m_iAction==16)
		{
			_Damage2Ani.doAni();
			
			if(!m_bDir) m_fX-=0.5; else m_fX+=0.5;
			
			m_fY-=m_fJY;
			m_fJY-=0.5;
			
			// The high bounce of action 16 ends in the normal bounce, so a launch goes 15, 16, 11,
			// then 12.
			if(m_fY>310) { m_fY = 310; ResetAction(); SetAction(11); }
		}
		
		// *******************************************************
		// * STAND UP
		// *******************************************************
		
		if(m_iAction ==20)
		{
			// Once StandUp finishes, ResetAction returns the enemy to action 1 and the AI takes
			// over again.
			if(_StandUpAni.EndAni()) ResetAction();
		}
		
	}
	
	
	/**
	 * Tests an incoming hit box, in world coordinates, against the enemy's hurt box and applies
	 * the hit. It returns true only when the boxes overlap while m_bDamageFlag is set. On a hit it
	 * updates HP, score, facing and sounds, starts the reaction for the attack type, and spawns
	 * hit effects.
	 */
	boolean CheckCrash(int ix1,int iy1,int ix2,int iy2,int iAttackType,int power)
	{
		// Lying (12) and standing up (20) cannot be hit, which gives a downed enemy time to
		// recover.
		if(m_iAction==12) return false;
		if(m_iAction==20) return false;
		
		int    ikx,iky;
		boolean bTest =false;
		
		// The hurt box is always the stand frame's size, half its width on each side of the feet
		// and its full height upward, whatever animation is playing.
		ikx = _StandAni.GetWidth()/2;
		iky = _StandAni.GetHeight();
		
		// Both boxes go through the same GetScreenPosX/Y conversion, so the overlap test is done
		// in screen space.
		bTest = Define.GetInstance().HITCHECK(Define.GetInstance().GetScreenPosX(ix1),Define.GetInstance().GetScreenPosY(iy1),Define.GetInstance().GetScreenPosX(ix2),Define.GetInstance().GetScreenPosY(iy2),
				Define.GetInstance().GetScreenPosX(m_fX)-ikx,Define.GetInstance().GetScreenPosY(m_fY)-iky,Define.GetInstance().GetScreenPosX(m_fX)+ikx,Define.GetInstance().GetScreenPosY(m_fY));
		
		int i;
		
		if(bTest &&m_bDamageFlag)
		{
			// HP can go below zero; the death check in ProcEnemy tests for less than or equal to
			// zero.
			m_iHP-=power;
			
			GameMain.GetInstance().AddCombo();
			GameMain.GetInstance().AddScore(power);
			
			// Any hit wakes a dormant enemy and keeps the health bar shown until SetFace reports
			// it is done.
			m_bHPView =true; m_iState = 1;
			m_bDamageFlag =false;
			
			// When the user faces right the enemy faces left toward it, and the knockback blocks
			// move it away from the facing side, so it is pushed the way the user faces.
			m_bDir =false; if(GameMain.GetInstance().m_pUser.GetDir()==User._Dir_Right) m_bDir =true;
			
			
			String str[] = new String[]{"DAMAGE1","DAMAGE2","DAMAGE3","DAMAGE4"};
			
			// The index needs GetRandom(4) to stay between 0 and 3, and GetRandom(3) between 0 and
			// 2 below, to fit the string arrays.
			SoundManager.getInstance().PlaySound(   str[GameValue.GetInstance().GetRandom(4)] );
			
			// *********************************** MONSTER UK
			
			if(m_iType <=4) 
			{
				// Types 1 to 4 share one set of voice sounds, and type 15 has its own; other types
				// only get the hit sound.
				str = new String[]{"WOMAN_UK01","WOMAN_UK02","WOMAN_UK03","WOMAN_UK04"};
				SoundManager.getInstance().PlaySound(   str[GameValue.GetInstance().GetRandom(4)] );
			}
			
			if(m_iType ==15)
			{
				str = new String[]{"GOUKI_UK01","GOUKI_UK02","GOUKI_UK03"};
				SoundManager.getInstance().PlaySound(   str[GameValue.GetInstance().GetRandom(3)] );
			}
			
			// The previous attack or move is dropped, so an enemy hit mid-attack never finishes
			// it.
			ResetAction();
			
			// Attack types 1 to 4 map to actions 9, 10, 14 and 15, each with hit-stop on both
			// sides; any other value leaves the enemy standing, without hit-stop.
			if(iAttackType ==1) { SetHitTime(); Player.getInstance().SetHitTime();  SetAction(9); } 
			if(iAttackType ==2) { SetHitTime(); Player.getInstance().SetHitTime(); SetAction(10); } 
			if(iAttackType ==3) { SetHitTime(); Player.getInstance().SetHitTime(); SetAction(14); } 
			if(iAttackType ==4) { SetHitTime(); Player.getInstance().SetHitTime(); SetAction(15); } 
			
			int ix,iy;
			
			// Effects scatter from m_fX minus half the stand width over twice that width. With a
			// 40 px wide stand and m_fX 200, x is 180 plus GetRandom(80), and y lies within the
			// stand height above the feet.
			ix = GameValue.GetInstance().GetRandom(_StandAni.GetWidth()*2) + (int)m_fX - _StandAni.GetWidth()/2;
			iy = GameValue.GetInstance().GetRandom(_StandAni.GetHeight())  + (int)m_fY - _StandAni.GetHeight();
			EffectManager.GetInstance().AddEffect(1,ix,iy,false);
				
			// Five effects of kind 2 follow the single kind 1 effect, using the same scatter.
			for(i=0;i<5;i++)
			{				
				ix = GameValue.GetInstance().GetRandom(_StandAni.GetWidth()*2) + (int)m_fX - _StandAni.GetWidth()/2;
				iy = GameValue.GetInstance().GetRandom(_StandAni.GetHeight())  + (int)m_fY - _StandAni.GetHeight();
				EffectManager.GetInstance().AddEffect(2,ix,iy,false);
			}
			
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Draws the animation that belongs to the current action at the enemy's screen position,
	 * flipped by m_bDir. Frames are only advanced in ProcEnemy. An action code without a block
	 * here, such as 8, draws nothing.
	 */
	void DrawEnemy()
	{
		// A dying enemy (m_cLife 2) is still drawn until the lying animation finishes and sets 0.
		if(m_cLife ==0) return;
	
		
		if(m_iAction ==0 )
		{
			_StandAni.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX),Define.GetInstance().GetScreenPosY(m_fY),m_bDir);
		}
		
		if(m_iAction ==1 )
		{
			_StandAni.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX),Define.GetInstance().GetScreenPosY(m_fY),m_bDir);
		}
		
		if(m_iAction==2)
		{
			_WalkAni.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX),Define.GetInstance().GetScreenPosY(m_fY),m_bDir);
		}
		
		if(m_iAction==3)
		{
			_DashAni.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX),Define.GetInstance().GetScreenPosY(m_fY),m_bDir);
		}
		
		if(m_iAction==4)
		{
			_Attack1Ani.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX),Define.GetInstance().GetScreenPosY(m_fY),m_bDir);
		}
		
		if(m_iAction==5)
		{
			_Attack2Ani.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX),Define.GetInstance().GetScreenPosY(m_fY),m_bDir);
		}
		
		if(m_iAction==6)
		{
			_Attack3Ani.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX),Define.GetInstance().GetScreenPosY(m_fY),m_bDir);
		}
		
		if(m_iAction==7)
		{
			_Attack4Ani.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX),Define.GetInstance().GetScreenPosY(m_fY),m_bDir);
		}		
		if(m_iAction ==9)
		{
			_Damage1Ani.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX),Define.GetInstance().GetScreenPosY(m_fY),m_bDir);
		}		
		// Every airborne reaction, including the death knockback (14), is drawn with the Damage2
		// frames.
		if(m_iAction ==10||m_iAction==11||m_iAction==14||m_iAction==15||m_iAction==16)
		{
			_Damage2Ani.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX),Define.GetInstance().GetScreenPosY(m_fY),m_bDir);
		}
		
		if(m_iAction==12)
		{
			_NoopkiAni.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX),Define.GetInstance().GetScreenPosY(m_fY),m_bDir);
		}
		
		if(m_iAction==20)
		{
			_StandUpAni.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX),Define.GetInstance().GetScreenPosY(m_fY),m_bDir);
		}
	}
}
