/*
 * Holds one frame's list of StrMotion entries plus an Ani_Last counter that starts at zero. The
 * constructor empties the new list.
 */
package com.QuameDex;

import java.util.ArrayList;

// ============================================================================
// generic structure 
// ============================================================================

class StrFrame
{    
	public  ArrayList<StrMotion>	m_MotionList = new ArrayList<StrMotion>();  	
	int Ani_Last = 0;
	
	StrFrame()
	{
		m_MotionList.clear();
	}
}
