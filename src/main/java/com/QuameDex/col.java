/*
 * Loads per-frame collision boxes from a comma-separated raw resource read through FileIO and
 * answers lookups by frame and motion. ColLoad rebuilds m_MainList with one StrMain per frame,
 * each holding strCol entries only for motions with a positive attack value. The getters go
 * through GetCol and return 0 when nothing matches. SetATTClear zeroes an entry's ATT, and Restore
 * copies each saved SAVEATT back.
 */
package com.QuameDex;

import java.util.ArrayList;

/*********************************************************************/
// Collision data load
/*********************************************************************/
public class col
{
    /**
     * Indexed by frame number and filled by ColLoad.
     */
    private ArrayList<StrMain> m_MainList = new ArrayList<StrMain>(); 

	void Release()
	{				
		for(int ii=0;ii<m_MainList.size();ii++)
			m_MainList.remove(ii);
			
		// The final clear() is what leaves the list empty before a reload.
		m_MainList.clear();		 
	}	
	
    /**
     * Header values from the resource: the frame count and the number of motion records per frame.
     */
    int Total_Frame;    
    int LoadAni;    
    /**
     * The attack value and box corners of the record being parsed, held across tokens until the
     * fifth field arrives.
     */
    int iATT;
    int iAX1;
    int iAY1;
    int iAX2;
    int iAY2;
    
    public col()
    {
    	Total_Frame = 0;
    	LoadAni 	= 0;
    	iATT		= 0;
    }
    
    /**
     * Expected format: Total_Frame, LoadAni, then groups of five ints (ATT, AX1, AY1, AX2, AY2).
     * Example: "1,2,5,0,0,10,10,0,1,1,2,2" stores motion 0 of frame 0 with ATT 5, and skips motion
     * 1 because its ATT is 0.
     */
    void ColLoad(int iRawIndex)
    { 
    	// Clearing first keeps a reload from appending to earlier frames.
    	Release();
    	
    	String szRsc = FileIO.GetInstance().GetRawString(iRawIndex);        
        
    	if(szRsc.length()>0){
        	int iTempCount;
        	int iCount , iTotalFrameCount, iLoadAniCount;        	        	
        	iCount 			 = 0;
        	iTotalFrameCount = 0;
        	iLoadAniCount 	 = 0;
        	iTempCount 		 = 0;
        	
	    	// Integer.parseInt throws NumberFormatException on any token that contains spaces or
	    	// non-digits, and that exception leaves ColLoad.
	    	String[] szParset = szRsc.split(",");
	    	 int i, c;
	    	  for (i = 0; i < szParset.length; i++) {    		  
	    		  
	    		  if(iCount==0) {//total_frame              
	    			  Total_Frame = Integer.parseInt(szParset[i]);
	    			  iCount++;
	    			  
	    			  // Std_Main memory allocate
	    			  for(c=0;c<Total_Frame;c++) {
	    			  	StrMain pObject = new StrMain();
	    			  	m_MainList.add(pObject);
	    			  }
	    		  } else {
	    			  if(iCount==1) { // //LoadAni
	    				  LoadAni = Integer.parseInt(szParset[i]);
	    				  iCount++;
	    			  } else {
	    				  //------------------------------------------------------------------------  
			              //  MAIN
			              //------------------------------------------------------------------------	    				  
	    				  if(iTempCount==0) {
	    					  iTempCount=1;	    					  
							  if(iLoadAniCount<LoadAni) 
							  	iATT = Integer.parseInt(szParset[i]);
							   
	    				  } else if(iTempCount==1) {
	    					  iTempCount=2;	    
							  if(iLoadAniCount<LoadAni) 
								iAX1 = Integer.parseInt(szParset[i]);

						  } else if(iTempCount==2) {
						  	  iTempCount=3;	 
						  	  
							  if(iLoadAniCount<LoadAni) 
							  	iAY1 = Integer.parseInt(szParset[i]);
							   
	    				  } else if(iTempCount==3) {
	    					  iTempCount=4;
	    					  
							  if(iLoadAniCount<LoadAni) 
							  	iAX2 = Integer.parseInt(szParset[i]);
							   
	    				  }else if(iTempCount==4) {
	    					  
	    					  if(iLoadAniCount<LoadAni) 
							  	iAY2 = Integer.parseInt(szParset[i]);
	    				      
								   // Records with ATT 0 or less are not stored, so the lookups
								   // return 0 for them. Motion keeps each record's position within
								   // the frame so lookups do not depend on list order.
								   if(iATT>0)
								   {
									   strCol pObject = new strCol();
								   
								       pObject.Motion 	= iLoadAniCount;
								       
								       pObject.SAVEATT = iATT;
								       pObject.ATT 	= iATT;
								       		 
								       pObject.AX1 		= iAX1;
								       pObject.AY1 		= iAY1;
								       pObject.AX2 		= iAX2;
								       pObject.AY2 		= iAY2;
								       
							   			// Input with more records than Total_Frame times LoadAni
							   			// would index past the list and throw
							   			// IndexOutOfBoundsException.
							   			m_MainList.get(iTotalFrameCount).m_ColList.add(pObject);								       	
								   }
	    				      
	    				      iLoadAniCount++;
	    				      iTempCount=0;
	    				  }
	    				  
	    				  // After LoadAni records, parsing moves on to the next frame.
	    				  if(iLoadAniCount>=LoadAni) {
	    					  iLoadAniCount=0;
	    					  iTotalFrameCount++;	    					  
	    				  }
	    			  }
	    		  }
	    	  }
    	}
    }
        
	void Restore()
	{
		int i, j;
		
		for(i=0;i<Total_Frame;i++) {
			for(j=0;j<LoadAni;j++) {
				// Lists can be shorter than LoadAni because skipped motions are not stored, so the
				// size check bounds j.
				if(j<m_MainList.get(i).m_ColList.size())	
				    m_MainList.get(i).m_ColList.get(j).ATT = m_MainList.get(i).m_ColList.get(j).SAVEATT;
			}
		}
	}
	/**
	 * Linear search by Motion within one frame; a frame out of range returns null.
	 */
	strCol GetCol(int p_iFrame, int p_iMotion)
	{
		strCol pMotion = null;
		
		if(p_iFrame>=0 && p_iFrame<m_MainList.size())
			for(int j=0;j<m_MainList.get(p_iFrame).m_ColList.size();j++) {
  		       pMotion = m_MainList.get(p_iFrame).m_ColList.get(j);
					   
				if(pMotion!=null)
					if(pMotion.Motion == p_iMotion)
						return pMotion;
			}
		
		return null;
	}
	
	// ====================================================================
	// ====================================================================
	
	int GetATT(int now, int nowmotion)
	{
		strCol pMotion = GetCol(now, nowmotion);			
		
		return (pMotion==null) ? 0 : pMotion.ATT;
	}	
	// ====================================================================
	// ====================================================================
	
	int GetAX1(int now, int nowmotion)
	{
		strCol pMotion = GetCol(now, nowmotion);			
		
		return (pMotion==null) ? 0 : pMotion.AX1;
	}	
	// ====================================================================
	// ====================================================================
	
	int GetAY1(int now, int nowmotion)
	{
		strCol pMotion = GetCol(now, nowmotion);			
		
		return (pMotion==null) ? 0 : pMotion.AY1;
	}	
	// ====================================================================
	// ====================================================================
	
	int GetAX2(int now, int nowmotion)
	{
		strCol pMotion = GetCol(now, nowmotion);			
		
		return (pMotion==null) ? 0 : pMotion.AX2;
	}	
	// ====================================================================
	// ====================================================================
	
	int GetAY2(int now, int nowmotion)
	{
		strCol pMotion = GetCol(now, nowmotion);			
		
		return (pMotion==null) ? 0 : pMotion.AY2;
	}	
	// ====================================================================
	// ====================================================================
	
	void SetATTClear(int now, int nowmotion)
	{
		strCol pMotion = GetCol(now, nowmotion);	
		
		// Only ATT is cleared; SAVEATT is kept so that Restore can put it back.
		if(pMotion!=null)
			pMotion.ATT = 0;
	}	
	
}
