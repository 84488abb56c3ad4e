/*
 * One frame's collision entries; col creates one per frame when loading.
 */
package com.QuameDex;

import java.util.ArrayList;

class StrMain
{		
	public  ArrayList<strCol > m_ColList   = new ArrayList<strCol>();  
}
