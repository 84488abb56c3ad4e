/*
 * Holds one sprite animation as parallel lists of drawable resource ids, delays, X/Y offsets and
 * attack values, and draws it on the shared canvas from Define. Entries are added with Add, and
 * then Init records the entry count that doAni and EndAni use for wrapping and clamping. Each
 * getter and DrawSpr reads the entry at m_iNowAni. doAni, EndAni and Clear move or reset that
 * index. Flipped drawing saves the canvas, mirrors it around the given X, and restores it by
 * count, so the transform does not carry into later draws. InitCircle and CheckCircle add a
 * separate circular hit test in screen coordinates.
 */
package com.QuameDex;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class Animation {
    private ArrayList<Integer>          _AniList    = new ArrayList<Integer>();
    private ArrayList<Integer>          _DelayList  = new ArrayList<Integer>();
    private ArrayList<Integer>          _JXList     = new ArrayList<Integer>();
    private ArrayList<Integer>          _JYList     = new ArrayList<Integer>();
    private ArrayList<Integer>          _AttackList = new ArrayList<Integer>();
    
    int         cx, cy, radian;
	/**
	 * Converts the center and radius to screen coordinates through Define; the radius is scaled
	 * with the X conversion.
	 */
	void	InitCircle(int x, int y, int rad)
	{
		cx = (int)Define.GetInstance().GetScreenPosX( x );
		cy = (int)Define.GetInstance().GetScreenPosY( y );
		radian = (int)Define.GetInstance().GetScreenPosX( rad );
	}
	
	/**
	 * Compares squared distances, so no square root is needed. A point on the edge counts as
	 * inside.
	 */
	boolean  CheckCircle(int x, int y)
	{
		return	Math.pow(cx - x, 2)+ Math.pow(cy - y, 2) <= radian*radian;		
	}
	
	/**
	 * Must run after the last Add, because m_iMaxAni is not updated when entries are added.
	 */
	void	Init()
	{
	    m_iMaxAni       = _AniList.size();
		
		m_iNowAni		= 0;
		m_iNowDelay		= 0;
	}
	
	void	Add(int iAni, int iDelay, int iJX, int iJY, int iAttack)
	{
		_AniList.add(iAni);
		_DelayList.add(iDelay);
		_JXList.add(iJX);
		_JYList.add(iJY);
		_AttackList.add(iAttack);
	}
	
	/**
	 * Clear only rewinds playback, but Release removes the entries. m_iMaxAni keeps the old count
	 * until Init is called again.
	 */
	void	Release()
	{
		if(_AniList.size() > 0)
		{
			for(int i=0;i<_AniList.size();i++)
			{
				_AniList.remove(i);
				_DelayList.remove(i);
		        _JXList.remove(i);
		        _JYList.remove(i);
			}
			_AniList.clear();
			_DelayList.clear();
	        _JXList.clear();
	        _JYList.clear();
	        _AttackList.clear();
		}
	}
	
	int         m_iNowDelay = 0;
	int         m_iNowAni   = 0;
	int         m_iMaxAni   = 0;
	
	void	Clear()
	{
		m_iNowAni		= 0;
		m_iNowDelay		= 0;
	}
	
	/**
	 * Loops playback. Like the frame animator, the delay check uses the counter before it is
	 * incremented, so each entry is shown for its delay + 2 calls.
	 */
	void	doAni()
	{
	    if(m_iNowDelay++ > GetDelay())
        {
            m_iNowDelay = 0;
            
            m_iNowAni++;
            if(m_iNowAni >= m_iMaxAni)
            {
                m_iNowAni = 0;
            }
        }
	}
	
	/**
	 * Plays through once, holding on the final entry and returning true from the moment it would
	 * go past it.
	 */
	boolean     EndAni()
	{
	    if(m_iNowDelay++ > GetDelay())
        {
            m_iNowDelay = 0;
            
            m_iNowAni++;
        }
	    if(m_iNowAni > m_iMaxAni - 1)
	    {
            m_iNowAni = m_iMaxAni - 1;
	        return true;
	    }
	    
	    return false;
	}
	/**
	 * Like EndAni(), but it stops at ilastani instead of the last entry, so part of the list can
	 * be played.
	 */
	boolean     EndAni(int ilastani)
    {
        if(m_iNowDelay++ > GetDelay())
        {
            m_iNowDelay = 0;
            
            m_iNowAni++;
        }
        if(m_iNowAni > ilastani)
        {
            m_iNowAni = ilastani;
            return true;
        }
        
        return false;
    }
	Integer	GetAni()
	{
		return _AniList.get(m_iNowAni);
	}
	
	Integer	GetDelay()
	{
		return _DelayList.get(m_iNowAni);
	}
	
	Integer GetJX()
	{
	    return _JXList.get(m_iNowAni);
	}
	
	Integer GetJY()
	{
	    return _JYList.get(m_iNowAni);
	}
	
	Integer GetAttack()
	{
	    return _AttackList.get(m_iNowAni);
	}
	
	int GetNowAni()
	{
	    return m_iNowAni;
	}
	int		GetNowDelay()
	{
        return m_iNowDelay;
	}
	
	/**
	 * A negative id in the current entry means no image, and null is returned. Otherwise the
	 * drawable is expected to be a BitmapDrawable.
	 */
	Bitmap	GetBitmap()
	{
		int		iIndex = GetAni();

		if(iIndex < 0)	return null;
		
        BitmapDrawable  drawable = (BitmapDrawable)GameView.mContext.getResources().getDrawable(iIndex);
        
        return drawable.getBitmap();
	}
	
	int			m_iAlpha = 255;
	void        SetAlpha(int iAlpha)
	{
	    m_iAlpha = iAlpha;
	}
	/**
	 * The image is placed with its top-left at the position plus the entry's JX/JY. When flipped,
	 * it is mirrored around fPosX, so it ends up to the left of that line.
	 */
	void    DrawSpr(float fPosX, float fPosY, boolean bFlip)
	{
        Drawable img = GameView.mContext.getResources().getDrawable( GetAni() );
        float fSpriteX = img.getIntrinsicWidth();
		float fSpriteY = img.getIntrinsicHeight();

		float  fX = GetJX();
		float  fY = GetJY();
		
        img.setAlpha(m_iAlpha);
        img.setBounds((int)(fPosX + fX), (int)(fPosY + fY), (int)(fPosX + fSpriteX + fX), (int)(fPosY + fSpriteY + fY));
        if(bFlip)
        {
    	    int				isave;
    	    
    	    isave = Define.GetInstance().canvas.save();
    	    Define.GetInstance().canvas.scale(-1f, 1f, (int)fPosX, 0f);
            img.draw(Define.GetInstance().canvas);
            Define.GetInstance().canvas.restoreToCount(isave);
        }
        else
        {
            img.draw(Define.GetInstance().canvas);
        }
	}
	
    int     GetWidth()
    {
        Bitmap  bitmap = GetBitmap();
        
        if(bitmap == null) return 0;
        
        return bitmap.getWidth();
    }
    
    int     GetHeight()
    {
        Bitmap  bitmap = GetBitmap();
        
        if(bitmap == null) return 0;
        
        return bitmap.getHeight();
    }
    /**
     * Draws the current entry through the shared paint with WhiteFilter set. The filter is left on
     * that paint when the method returns.
     */
    void        DrawWhite(float fX, float fY, boolean iFlip)
    {
        Bitmap  bitmap = GetBitmap();
        
        if(bitmap != null)
        {
            int             Width, Height;
            Width = bitmap.getWidth();
            Height = bitmap.getHeight();
            
            int     xx, yy;
            xx = GetJX();
            yy = GetJY();
            
            GameValue.GetInstance().paint.setColorFilter(GameValue.GetInstance().WhiteFilter);
            
            if(iFlip)
            {
    			int				isave;
    			
    			isave = Define.GetInstance().canvas.save();
    			Define.GetInstance().canvas.scale(-1f, 1f, (int)fX, 0f);
    			Define.GetInstance().canvas.drawBitmap(bitmap, (int)fX + xx, (int)fY + yy, GameValue.GetInstance().paint);
    			Define.GetInstance().canvas.restoreToCount(isave);
    	    }
    	    else
    	    {
    	    	Define.GetInstance().canvas.drawBitmap(bitmap, (int)fX + xx, (int)fY + yy, GameValue.GetInstance().paint);
    	    }
        }
    }
   
    Integer GetIndex(int iIndex)
    {
        return _AniList.get(iIndex);
    }
    /**
     * Chooses the anchor from the flags. bHeightCenter is checked after bBottom, so it wins when
     * both are set. A 40x60 image with bWidthCenter and bBottom gets bounds (fX-20, fY-60, fX+20,
     * fY), so its bottom centre sits on the point.
     */
    void        DrawSprIndex(float fX, float fY, boolean bWidthCenter, boolean bBottom, boolean bHeightCenter, int iIndex, boolean bFlip, int iAlpha)
    {
        Drawable bitmap = GameView.mContext.getResources().getDrawable( GetIndex(iIndex) );

        if(bitmap != null)
        {
            int             Width, Height;
            Width = bitmap.getIntrinsicWidth();
            Height = bitmap.getIntrinsicHeight();

            int     xx = 0, yy = 0;
            if( bWidthCenter )
            {
                xx = Width / 2;
            }
            if( bBottom )
            {
                yy = Height;
            }
            if( bHeightCenter )
            {
                yy = Height / 2;
            }
            
            bitmap.setAlpha(iAlpha);
            bitmap.setBounds((int)(fX - xx), (int)(fY - yy), (int)(Width + fX - xx), (int)(Height + fY - yy));

            if(bFlip)
            {
    			int				isave;
    			
    			isave = Define.GetInstance().canvas.save();
    			Define.GetInstance().canvas.scale(-1f, 1f, (int)fX, 0f);
    			bitmap.draw(Define.GetInstance().canvas);
    			Define.GetInstance().canvas.restoreToCount(isave);
    	    }
    	    else
    	    {
    	        bitmap.draw(Define.GetInstance().canvas);
    	    }
        }
    }

    /**
     * The scale is centred on (fX, fY), and the anchor offsets are applied before scaling, so the
     * chosen anchor point stays at (fX, fY) at any zoom. A negative X scale mirrors the image
     * around the same point.
     */
    void    doDrawZoom(float fX, float fY, boolean bWidthCenter, boolean bBottom, boolean bHeightCenter, int iIndex, boolean bFlip, float fZoom)
    {
    	BitmapDrawable	drawable = (BitmapDrawable)GameView.mContext.getResources().getDrawable( GetIndex(iIndex) );
        int     Width, Height;
        Width = 0;
        Height = 0;
        
        Bitmap	bitmap = drawable.getBitmap();
        if(bitmap != null)
        {
            Width = bitmap.getWidth();
            Height = bitmap.getHeight();
            
            int     xx = 0, yy = 0;
    		if( bWidthCenter )
    		{
    			xx = Width / 2;
    		}
    		if( bBottom )
    		{
    			yy = Height;
    		}
    		if( bHeightCenter )
    		{
    			yy = Height / 2;
    		}
           
            if(bFlip)
            {
    			int				isave;
    			
    			isave = Define.GetInstance().canvas.save();
    			Define.GetInstance().canvas.scale( -fZoom, fZoom, (int)fX, fY );
    			Define.GetInstance().canvas.drawBitmap(bitmap, (int)fX - xx, (int)fY - yy, null );
    			Define.GetInstance().canvas.restoreToCount(isave);
    	    }
    	    else
    	    {
    			int				isave;
    			
    			isave = Define.GetInstance().canvas.save();
    			Define.GetInstance().canvas.scale( fZoom, fZoom, (int)fX, fY );
    			Define.GetInstance().canvas.drawBitmap(bitmap, (int)fX - xx, (int)fY - yy, null );
    			Define.GetInstance().canvas.restoreToCount(isave);
    	    }
        }
    }
}
