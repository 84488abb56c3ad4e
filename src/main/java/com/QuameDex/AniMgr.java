/*
 * Loads frame-based sprite animation data from a comma-separated raw resource and steps and draws
 * it one tick at a time. AniLoad fills a list of frames, each holding a list of motions with
 * offsets, delays and BAN values, and it empties any earlier data first. _Ani or _end_motion is
 * called once per tick with a frame index; either one becomes the current frame for GetMotion and
 * _Put. Now2, Now_Motion and Ani_cnt are the shared playback state: current frame, motion within
 * that frame, and ticks spent on that motion.
 */
package com.QuameDex;

import java.util.ArrayList;

public class AniMgr {
	private ArrayList<StrFrame> m_FrameList = new ArrayList<StrFrame>();
	
	int Total_Frame 	= 0;
	int Now_Frame		= 0;
	int LoadAni;
	
	int Ani_cnt 		= 0;
	
	/**
	 * Index of the playing motion inside the current frame's motion list; _Init sets it back to 0.
	 */
	int Now_Motion;
	
	/**
	 * Frame index that GetMotion and _Put read from; _Ani and _end_motion change it only when they
	 * are passed a different frame.
	 */
	int			Now2	= 0;
	int			JUMP	= 0;
	
	AniMgr(){
		
	}
	
	StrMotion GetMotion(){
		return GetMotion(Now2, Now_Motion);
	}
	
	/**
	 * Returns null when either index is out of range or the stored Motion is negative, so callers
	 * can treat empty slots such as -2 as nothing to draw.
	 */
	StrMotion GetMotion(int p_iFrame, int p_iMotion){
		if(p_iFrame < 0 || p_iFrame >= m_FrameList.size()) return null;
		if(p_iMotion < 0 || p_iMotion >= m_FrameList.get(p_iFrame).m_MotionList.size()) return null;
		
		StrMotion pObject = m_FrameList.get(p_iFrame).m_MotionList.get(p_iMotion);
		return pObject.Motion < 0 ? null : pObject;
	}
	
	void Release(){
		for(int ii=0;ii<m_FrameList.size();ii++){
			m_FrameList.remove(ii);
		}
		m_FrameList.clear();
	}
	
    // Comma-separated data: frame count, motions per frame, then per frame the motion
    // indices, the last motion of each frame, JX/JX2/JY triplets, delays and BAN values.
    void AniLoad(int iRawIndex)
    {
    	// Clears the frames first, so reloading does not append new data after the old frames.
    	Release();
    	
        StrMotion pObject;
        StrFrame	pObject2;
        String  szRsc = FileIO.GetInstance().GetRawString(iRawIndex);
        int     i, c, icount = 0;
        String	szParset[];
        int		iTotalFrameCount = 0;
        int		iLoadAniCount = 0;
        
        int		iLoadSun = 0;
        int		iTempCount = 0;
        
        if (szRsc.length() > 0)
        {
            szParset = szRsc.split(",");
            for (i = 0; i < szParset.length; i++)
            {
                // The first two tokens are headers. With "2,3,...", the file has 2 frames of 3
                // slots each, so 6 motion tokens, 2 Ani_Last values, 18 offset tokens, 6 delays
                // and 6 BAN values follow.
                if (icount == 0)
                {
                    Total_Frame = Integer.parseInt(szParset[i]);
                    
                    icount++;
                    
                    for(c=0;c<Total_Frame;c++)
                    {
                        pObject2 = new StrFrame();
                        m_FrameList.add(pObject2);
                    }
                }
                else if (icount == 1)
                {
                    LoadAni = Integer.parseInt(szParset[i]);
                    
                    icount++;
                }
                else
                {
                	if(iLoadSun == 0)
                	{
                		int iMotion = Integer.parseInt(szParset[i]);
                		// Only values of 0 or more, or -2, create a motion, so a frame's list can
                		// be shorter than LoadAni. Later phases still count every slot.
                		if(iMotion >= 0 || iMotion == -2)
                		{
                            pObject = new StrMotion();
                            pObject.Motion = iMotion; 
                            m_FrameList.get(iTotalFrameCount).m_MotionList.add(pObject);
                		}
                		
                	    iLoadAniCount++;
                	    
                	    if(iLoadAniCount >= LoadAni)
                	    {
                	    	iLoadAniCount = 0;
                	    	iTotalFrameCount++;
                	    	
                	    	if(iTotalFrameCount >= Total_Frame)
                	    	{
                	    		iTotalFrameCount = 0;
                	    		iLoadSun = 1;
                	    	}
                	    }
                	}
                	else if(iLoadSun == 1)
                	{
                		// Phase 1 reads one value per frame: the last motion index that _Ani and
                		// _end_motion may reach before wrapping or stopping.
                		m_FrameList.get(iTotalFrameCount).Ani_Last = Integer.parseInt(szParset[i]);
                		
                		iTotalFrameCount++;
                		
                		if(iTotalFrameCount >= Total_Frame)
                		{
                			iLoadSun = 2;
                			iLoadAniCount = 0;
                			iTotalFrameCount = 0;
                		}
                	}
                	else if(iLoadSun == 2)
                	{
                		// Phase 2 reads three tokens per slot in the order JX, JX2, JY. The slot
                		// counter only advances after the third token.
                		if(iTempCount == 0)
                		{
                			iTempCount = 1;
                			
                			// Values go to the motion at the slot's position. Slots beyond the end
                			// of the frame's motion list still use up their tokens but are
                			// dropped.
                			if(iLoadAniCount < m_FrameList.get(iTotalFrameCount).m_MotionList.size())
                				m_FrameList.get(iTotalFrameCount).m_MotionList.get(iLoadAniCount).JX = Integer.parseInt(szParset[i]);
                		}
                		else if(iTempCount == 1)
                		{
                			iTempCount = 2;
                			if(iLoadAniCount < m_FrameList.get(iTotalFrameCount).m_MotionList.size())
                				m_FrameList.get(iTotalFrameCount).m_MotionList.get(iLoadAniCount).JX2 = Integer.parseInt(szParset[i]);
                		}
                		else if(iTempCount == 2)
                		{
                			iTempCount = 0;
                			
                			if(iLoadAniCount < m_FrameList.get(iTotalFrameCount).m_MotionList.size())
                				m_FrameList.get(iTotalFrameCount).m_MotionList.get(iLoadAniCount).JY = Integer.parseInt(szParset[i]);
                			
                			iLoadAniCount++;
                		}
                		
            	    	// Checked after every token, but it can only fire after a JY, because only
            	    	// a JY advances iLoadAniCount.
            	    	if(iLoadAniCount >= LoadAni)
            	    	{
            	    		iLoadAniCount = 0;
            	    		iTotalFrameCount++;
            	    		
            	    		if(iTotalFrameCount >= Total_Frame)
            	    		{
            	    			iLoadSun = 3;
            	    			iTotalFrameCount = 0;
            	    		}
            	    	}
                	}
                	else if(iLoadSun == 3)
                	{
            			if(iLoadAniCount < m_FrameList.get(iTotalFrameCount).m_MotionList.size())
                			m_FrameList.get(iTotalFrameCount).m_MotionList.get(iLoadAniCount).Ani_Time = Integer.parseInt(szParset[i]);

            			iLoadAniCount++;

            			if(iLoadAniCount >= LoadAni)
            	    	{
            	    		iLoadAniCount = 0;
            	    		iTotalFrameCount++;
            	    		
            	    		if(iTotalFrameCount >= Total_Frame)
            	    		{
            	    			iLoadSun = 4;
            	    			iTotalFrameCount = 0;
            	    		}
            	    	}
                	}
                	else if(iLoadSun == 4)
                	{
            			if(iLoadAniCount < m_FrameList.get(iTotalFrameCount).m_MotionList.size())
                			m_FrameList.get(iTotalFrameCount).m_MotionList.get(iLoadAniCount).BAN = Integer.parseInt(szParset[i]);

            			iLoadAniCount++;

            			if(iLoadAniCount >= LoadAni)
            	    	{
            	    		iLoadAniCount = 0;
            	    		iTotalFrameCount++;
            	    	}
                	}
                }
            }
        }
        
        
    }
    
    void _Init()
    {
        Now_Motion  = 0;
        Ani_cnt     = 0;
    }
    
    /**
     * d selects the facing. 1 draws normally and adds JX. 2 draws mirrored and subtracts JX. 3 and
     * any other value draw nothing. JY is subtracted in both cases, so a larger JY moves the
     * sprite up.
     */
    void _Put(float fPosX, float fPosY, int d, SprMgr sp, int iSprIndex)
    {
    	StrMotion pMotion = GetMotion();
    	
    	if(pMotion == null) return;
    	
    	
        switch(d)
        {
            case    1:
            	sp.Draw(fPosX + pMotion.JX, fPosY - pMotion.JY, pMotion.Motion, iSprIndex);
                break;
                
            case    2:
            	sp.DrawFlip(fPosX - pMotion.JX, fPosY - pMotion.JY, pMotion.Motion, iSprIndex);
                break;
                
            case    3:
                break;
        }
    }
    
    int GetNow_Motion()
    {
        return Now_Motion;
    }

    /**
     * Runs one tick of a looping animation for frame Now. An out-of-range frame, or a motion index
     * that does not exist in that frame, makes the call do nothing.
     */
    void _Ani(int Now)
    {
    	if(Now < 0 || Now >= m_FrameList.size()) return;
    			
        // Wraps before the lookup below, so an Ani_Last that was lowered since the last tick
        // cannot leave Now_Motion past it.
        if(Now_Motion  > m_FrameList.get(Now).Ani_Last)
        {
            Now_Motion  = 0;
        }
        
    	if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size()) return;
    	
        if(Now2 != Now)
        {
            Now2 = Now;
            _Init();
        }
        
        // The comparison uses Ani_cnt before it is incremented, so a motion lasts Ani_Time + 2
        // calls. With Ani_Time 2, the counts compared are 0, 1, 2 and 3, and the fourth call
        // advances.
        if(Ani_cnt++ > m_FrameList.get(Now).m_MotionList.get(Now_Motion).Ani_Time)
        {
            Ani_cnt     = 0;
            Now_Motion++;

            if(Now_Motion  > m_FrameList.get(Now).Ani_Last)
            {
                Now_Motion    = 0;
            }
        }

    }

    /**
     * Plays frame Now once instead of looping. It returns true on a tick when the motion would
     * pass Ani_Last. Later calls stay on Ani_Last and return true again each time its delay runs
     * out.
     */
    boolean _end_motion(int Now)
    {
    	if(Now < 0 || Now >= m_FrameList.size()) return false;
    			
    	if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size()) return false;
    	
        if(Now2 != Now)
        {
            Now2 = Now;
            _Init();
        }
        
        if(Ani_cnt++ > m_FrameList.get(Now).m_MotionList.get(Now_Motion).Ani_Time)
        {
            Ani_cnt     = 0;
            Now_Motion++;

            if(Now_Motion > m_FrameList.get(Now).Ani_Last)
            {
            	Now_Motion = m_FrameList.get(Now).Ani_Last;
                return true;
            }
        }
        return false;
    }

}
