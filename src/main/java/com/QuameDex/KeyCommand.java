/*
 * Turns direction-button presses into a short history of direction codes and matches its newest
 * entries against fixed combo patterns. One shared instance holds the stream, the write index c,
 * the tick counters and one held flag per direction. InputCommand is called once per tick to
 * append codes and expire stale input. _CommandCheck reads the tail of that same stream and
 * returns a command number from the table that InitKeyCommand builds.
 */
package com.QuameDex;

import java.util.Hashtable;

public class KeyCommand
{
	private static KeyCommand m_Instance = new KeyCommand();
	public static KeyCommand GetInstance()
	{
		return m_Instance;
	}
	/**
	 * Maps each name in str to its 1-based position, so _COMMAND_LEFT_DASH is 1 and
	 * _COMMAND_RIGHT_SPECIAL2 is 11; it stays null until InitKeyCommand runs.
	 */
	Hashtable<String,Integer> ht;
	String[] str ={
			"_COMMAND_LEFT_DASH"
			,"_COMMAND_RIGHT_DASH"
			,"_COMMAND_LEFT_SKILL1"
			,"_COMMAND_RIGHT_SKILL1"
			,"_COMMAND_SKILL3"
			,"_COMMAND_LEFT_SKILL2"
			,"_COMMAND_RIGHT_SKILL2"
			,"_COMMAND_LEFT_SPECIAL1"
			,"_COMMAND_RIGHT_SPECIAL1"	
			,"_COMMAND_LEFT_SPECIAL2"
			,"_COMMAND_RIGHT_SPECIAL2"	 
	};
	int		MAX_INPUT_SKILL = 15;
	
	/**
	 * Direction codes in press order (6 right, 4 left, 2 down, 8 up, 0 empty); c is the next slot
	 * to write.
	 */
	int[]	CommandStream = new int[MAX_INPUT_SKILL];
	int		c = 0;
	int		Time  = 0 ;
	int		Time2 = 0;
	int		Time3 = 0 ;
	int		Time4 = 0 ;
	
	/**
	 * Each flag is set when its key is recorded and cleared on release, so a key held over many
	 * calls adds one code.
	 */
	int		up = 0 ;
	int		dn = 0 ;
	int		lt = 0 ;
	int		rt = 0 ;
	
	/**
	 * Each row lists the newest press first, because _CommandCheck compares element 0 with the
	 * last code written; row 7, {4,2,6,2}, matches the press order down, right, down, left.
	 */
	int[][]		_KeyType ={
		{4 ,4   },//"_COMMAND_LEFT_DASH"
		{6 ,6   },//"_COMMAND_RIGHT_DASH"     
		{4 ,2   },//"_COMMAND_LEFT_SKILL1"    
		{6 ,2   },//"_COMMAND_RIGHT_SKILL1"   
		{4 ,2,4 },//"_COMMAND_LEFT_SKILL2"         
		{6 ,2,6 },//"_COMMAND_RIGHT_SKILL2"    
		{2 ,2   },//"_COMMAND_SKILL3"    
		{4 ,2,6 ,2 },//"_COMMAND_LEFT_SPECIAL2"  
		{6 ,2,4 ,2 },//"_COMMAND_RIGHT_SPECIAL2" 
		{4 ,6,4 },//"_COMMAND_LEFT_SPECIAL1"  
		{6 ,4,6 },//"_COMMAND_RIGHT_SPECIAL1" 
	};
	 

	void InitKeyCommand()
	{
		ht = new Hashtable<String,Integer>();
		for(int i = 0 ; i < str.length ;i++)
		{
			ht.put(str[i], i+1);
		}
		
	}
	/**
	 * Unboxing a null Integer throws NullPointerException if ht is not built yet or name is not in
	 * str.
	 */
	int GetCommand(String name) 
	{ 
		return ht.get(name).intValue(); 
	}
	/**
	 * Leaves the held flags set, so a key still held across a reset is not recorded again until it
	 * is released.
	 */
	void InitCommand()
	{
		for(int i = 0 ; i < MAX_INPUT_SKILL ; i++)
			CommandStream[i] = 0;
		Time = 0 ;
		Time2 = 0;
		c = 0 ;
	}
	/**
	 * Each direction method is true when Player.CheckButton accepts the same four-number area with
	 * first argument 0 or 1.
	 */
	boolean LTKey()
	{
		if( Player.getInstance().CheckButton(0,13,351,92,435) || 
				Player.getInstance().CheckButton(1,13,351,92,435))
		{
			return true;
		}
		return false;
	}
	boolean RTKey()
	{
		if( Player.getInstance().CheckButton(0,209,351,288,435) || 
				Player.getInstance().CheckButton(1,209,351,288,435))
		{
			return true;
		}
		return false;
	}
	boolean UPKey()
	{
		if( Player.getInstance().CheckButton(0, 111, 309, 190, 392) ||
				Player.getInstance().CheckButton(1, 111, 309, 190, 392) )
			return true;
		return false;
	}
	boolean UPRTKey()
	{
		if( Player.getInstance().CheckButton(0, 209, 264, 288, 347) ||
				Player.getInstance().CheckButton(1, 209, 264, 288, 347) )
			return true;
		return false;
	}
	boolean UPLTKey()
	{
		if( Player.getInstance().CheckButton(0, 13, 264, 92, 347) ||
			Player.getInstance().CheckButton(1, 13, 264, 92, 347) )
			return true;
		return false;
	}
	boolean DNKey()
	{
		if(Player.getInstance().CheckButton(0, 111, 397, 190, 476) ||
		  Player.getInstance().CheckButton(1, 111, 397, 190, 476))
			return true;
		return false;
	}
	boolean AKey()
	{
		// The A and B areas use the range 307 to 390 for the second and fourth numbers in VS_MODE,
		// and 350 to 433 otherwise.
		if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)
		{
			if(Player.getInstance().CheckButton(0, 597, 307, 676, 390) ||
					Player.getInstance().CheckButton(1, 597, 307, 676, 390))
			 return true;
		}
		else
		{
			if( Player.getInstance().CheckButton(0, 597, 350, 676, 433) ||
					Player.getInstance().CheckButton(1, 597, 350, 676, 433))
				return true;
		}
		return false;
	}
	boolean BKey()
	{
		if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE)
		{
			if(Player.getInstance().CheckButton(0, 684, 307, 763, 390) ||
					Player.getInstance().CheckButton(1, 684, 307, 763, 390))
			 return true;
		}
		else
		{

			if( Player.getInstance().CheckButton(0, 684, 350, 763, 433) ||
				Player.getInstance().CheckButton(1, 684, 350, 763, 433))
				return true;
		}
		return false;
	}
	boolean CKey()
	{
		if(GameMain.GetInstance().m_iGameMode ==GameMain.ARCADE_MODE)
			return false;
		if( Player.getInstance().CheckButton(0, 597, 396, 676, 479) ||
		  Player.getInstance().CheckButton(1, 597, 396, 676, 479))
			return true;
		return false;
	}
	boolean DKey()
	{
		if(GameMain.GetInstance().m_iGameMode ==GameMain.ARCADE_MODE)
			return false;
		if( Player.getInstance().CheckButton(0, 684, 396, 763, 479) ||
					Player.getInstance().CheckButton(1, 684, 396, 763, 479))
			return true;
		return false;
	}
	boolean mouse_button(int x1,int y1,int x2,int y2)
	{
		
		if(Player.getInstance().CheckButton2(0, x1, y1, x2, y2) )
			return true;
		return false;
	}
	void InputCommand()
	{
	
	 Time++ ;
	 char keypress = 0;
	
	 if(c >= MAX_INPUT_SKILL)
	 {
		 c =0;
	 }
	 if(RTKey())
 	 {
		 keypress =1;
		 if(rt ==0)
         {
				 // One call can record several directions, in the order right, left, down, up;
				 // this bound stops writes once c reaches 15. For example, with c at 14, new right
				 // and left presses store only the right.
				 if( c >=0     && c < MAX_INPUT_SKILL ) 
	                 CommandStream[(c++)] = 6;
				 rt =1;
	     }
	  }
	  else
		  rt =0;
	  
	 if(LTKey()	)
     {
		 keypress =1;
		 if(lt ==0)
         {
	         if( c >=0     && c < MAX_INPUT_SKILL ) 
	             CommandStream[c++] = 4;
	         lt  =1;
	     }
	 }
	 else
		 lt=0;

	 if(DNKey()	)
     {
		 keypress =1;
		 if(dn ==0)
         {
	         if( c >=0     && c < MAX_INPUT_SKILL ) 
		             CommandStream[(c++)] = 2;
			     dn  =1;
			     
	     }
	 }
	 else
		 dn=0;

	 if(UPKey() )
     {
		 keypress =1;
		 if(up ==0)
         {
			 if( c >=0     && c < MAX_INPUT_SKILL ) 
				 CommandStream[(c++)] = 8;
			 up  =1;
			 
		 }
	 }
	  else
		  up=0;
	  
	 // Time is at least 1 here, so Time2 becomes nonzero after the first press; a press at Time 5
	 // triggers the reset when Time reaches 36.
	 if(keypress!=0)
		 Time2 = Time;
	 
	 // input times out after 30 frames without a direction key
	 if((Time - Time2 >30) && (Time2!=0))
	 { 
		 InitCommand();
	 } 
	}
	/**
	 * Four-key patterns are tested before three- and two-key ones, so the presses 2,6,2,4 return
	 * _COMMAND_LEFT_SPECIAL2 rather than _COMMAND_LEFT_SKILL1 from the last two. The stream is not
	 * consumed.
	 */
	int _CommandCheck()
	{
		int s1,s2,s3,s4;
		s1 = s2 = s3 = s4 = 0 ;
		// Slots before the start stay 0, which matches no direction code, so a pattern longer than
		// c never matches.
		if(c-1 >=0)	s1 = CommandStream[c-1];
		if(c-2 >=0)	s2 = CommandStream[c-2];
		if(c-3 >=0)	s3 = CommandStream[c-3];
		if(c-4 >=0)	s4 = CommandStream[c-4];
		if( c <2	)	return 0 ;
		if( s1 == _KeyType[7][0] && s2 == _KeyType[7][1] && s3 == _KeyType[7][2] && s4 == _KeyType[7][3] ) return GetCommand("_COMMAND_LEFT_SPECIAL2")	;
		if( s1 == _KeyType[8][0] && s2 == _KeyType[8][1] && s3 == _KeyType[8][2] && s4 == _KeyType[8][3] ) return GetCommand("_COMMAND_RIGHT_SPECIAL2")	;
		if( s1 == _KeyType[4][0] && s2 == _KeyType[4][1] && s3 == _KeyType[4][2] ) return GetCommand("_COMMAND_LEFT_SKILL2")	;
		if( s1 == _KeyType[5][0] && s2 == _KeyType[5][1] && s3 == _KeyType[5][2] ) return GetCommand("_COMMAND_RIGHT_SKILL2")	;
		
		if( s1 == _KeyType[9][0] && s2 == _KeyType[9][1] && s3 == _KeyType[9][2] ) return GetCommand("_COMMAND_LEFT_SPECIAL1")	;
		if( s1 == _KeyType[10][0] && s2 == _KeyType[10][1] && s3 == _KeyType[10][2] ) return GetCommand("_COMMAND_RIGHT_SPECIAL1")	;
		if( s1 == _KeyType[6][0] && s2 == _KeyType[6][1] ) return GetCommand("_COMMAND_SKILL3")	;
		if( s1 == _KeyType[0][0] && s2 == _KeyType[0][1] ) return GetCommand("_COMMAND_LEFT_DASH")	;
		if( s1 == _KeyType[1][0] && s2 == _KeyType[1][1] ) return GetCommand("_COMMAND_RIGHT_DASH")	;
		if( s1 == _KeyType[2][0] && s2 == _KeyType[2][1] ) return GetCommand("_COMMAND_LEFT_SKILL1")	;
		if( s1 == _KeyType[3][0] && s2 == _KeyType[3][1] ) return GetCommand("_COMMAND_RIGHT_SKILL1")	;
		return 0 ;
	}

}
