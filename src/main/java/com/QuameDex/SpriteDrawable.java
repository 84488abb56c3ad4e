/*
 * Draws one remembered drawable resource on Define's shared canvas, using an anchor mode chosen
 * per instance. Init must run first to store the resource id and reset the anchors to top-left,
 * and SetCenter can then change them. Every draw method reloads the drawable and overwrites
 * m_SpriteX and m_SpriteY with the size it used. The modes draw at intrinsic size, across the full
 * screen, enlarged and scaled, stretched in width, or as a clipped and scaled bitmap region.
 */
package com.QuameDex;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

//----------------------------------------------------------------------------
// 4 rendering 
//----------------------------------------------------------------------------
public class SpriteDrawable
{
		/**
		 * Resource id stored by Init and used by every draw.
		 */
		int m_iSprID;	
		/**
		 * The width and height used by the most recent draw call; these are not read before being
		 * set again.
		 */
		float	m_SpriteX;
		float	m_SpriteY;
		boolean m_bWidthCenter;
		boolean	m_bHeightCenter;
		/**
		 * Anchor flags applied in order; m_bBottom is applied after height centering and so
		 * overrides it.
		 */
		boolean m_bBottom;
		
		void Init(int ires, boolean bHalf)
		{
		    m_iSprID		  = ires;	
		    m_bWidthCenter 		= false;
			m_bHeightCenter 	= false;
			m_bBottom			= false;
		}
		
		/**
		 * The second argument centers vertically and the third anchors at the bottom; when both
		 * are true, bottom anchoring wins.
		 */
		void SetCenter(boolean bWidthCenter, boolean bHeight, boolean bHeightBottom)
		{
			m_bWidthCenter = bWidthCenter;
			m_bHeightCenter= bHeight;
			m_bBottom 	   = bHeightBottom;
		}

		// ====================================================================
		// ====================================================================
		
		void doDraw(float fx, float fy, int ialpha)
		{		
			Drawable img = GameView.mContext.getResources().getDrawable(m_iSprID);	
			 
			m_SpriteX 	  = img.getIntrinsicWidth();
			m_SpriteY 	  = img.getIntrinsicHeight();
			 
			// Example: a 40x20 image centered both ways at (100,100) gets the bounds
			// (80,90,120,110).
			float x=0, y=0;
			if(m_bWidthCenter)
				x = ((float)img.getIntrinsicWidth()/2);
			
			if(m_bHeightCenter)
				y = ((float)img.getIntrinsicHeight()/2);
			
			if(m_bBottom) 
				y = ((float)img.getIntrinsicHeight());
						 
			img.setAlpha(ialpha);
			img.setBounds((int)(fx-x), (int)(fy-y), (int)(m_SpriteX + fx-x), (int)(m_SpriteY + fy-y));
			
			img.draw(Define.GetInstance().canvas);
		}

		// ====================================================================
		// ====================================================================
		
		void doScreenSize(float fx, float fy, int ialpha)
		{		
			Drawable img = GameView.mContext.getResources().getDrawable(m_iSprID);	
			 
			m_SpriteX 	  = Define.GetInstance().GetScreenX();
			m_SpriteY 	  = Define.GetInstance().GetScreenY();
			 
			img.setAlpha(ialpha);
			// The image is stretched to the screen size with its top-left corner at fx, fy.
			img.setBounds((int)fx, (int)fy, (int)(m_SpriteX + fx), (int)(m_SpriteY + fy));
			
			img.draw(Define.GetInstance().canvas);
		}
		
		// ====================================================================
		// ====================================================================
		
		int GetSpriteWidth()
		{
			Drawable img =  GameView.mContext.getResources().getDrawable(m_iSprID);	
					
			return img.getIntrinsicWidth();
		}
		
		// ====================================================================
		// ====================================================================
		
		void doDrawZoom(float fx, float fy, int ialpha, float fZoom)
		{		
			Drawable img = GameView.mContext.getResources().getDrawable(m_iSprID);	
			 
			// fZoom is added to the box size in pixels and is also used as the canvas scale
			// factor. For example, a 40x40 image with fZoom 2, centered, gets a 42x42 box that the
			// scale then doubles around (fx,fy).
			m_SpriteX 	  = img.getIntrinsicWidth()+fZoom;
			m_SpriteY 	  = img.getIntrinsicHeight()+fZoom;
			 
			float x=0, y=0;
			
			if(m_bWidthCenter)
				x = ((float)m_SpriteX/2);			
			
			if(m_bHeightCenter)
				y = ((float)m_SpriteY/2);
			
			if(m_bBottom) 
				y = ((float)m_SpriteY);
						 
			img.setAlpha(ialpha);
			img.setBounds((int)(fx-x), (int)(fy-y), (int)(m_SpriteX + fx-x), (int)(m_SpriteY + fy-y));
			
			 // Save and restore keep the zoom from affecting later draws on the shared canvas.
			 final int isave = Define.GetInstance().canvas.save();
			 Define.GetInstance().canvas.scale(fZoom, fZoom, fx, fy);
				
			 img.draw(Define.GetInstance().canvas);
					
			 Define.GetInstance().canvas.restoreToCount(isave);
		}

		// ====================================================================
		// ====================================================================
		
		void doDrawLength(float fx, float fy, int width) // Length Resize
		{		
			Drawable img = GameView.mContext.getResources().getDrawable(m_iSprID);	
			 
			// The width is forced to the given value and the height is left intrinsic.
			m_SpriteX 	  = width;
			m_SpriteY 	  = img.getIntrinsicHeight();
			 
			img.setBounds((int)fx, (int)fy, (int)(m_SpriteX + fx), (int)(m_SpriteY + fy));
			
			img.draw(Define.GetInstance().canvas);
		}

		// ====================================================================
		// ====================================================================
				
		void doDrawHeight(float fx, float fy, int iHeight, float fScale)
		{		
		    Bitmap theBitmap;
			
			BitmapDrawable img = (BitmapDrawable) GameView.mContext.getResources().getDrawable(m_iSprID);		
			theBitmap = img.getBitmap();
						
			// A mutable ARGB_8888 copy is made on each call. Bitmap.copy can return null, which is
			// why the null check follows.
			Bitmap bitmap = theBitmap.copy(Bitmap.Config.ARGB_8888, true);
			if(bitmap!=null){			
				
				final float halfWidth  = (float)bitmap.getWidth()/2;
				final float halfHeight = (float)bitmap.getHeight()/2;
				final int isave = Define.GetInstance().canvas.save();
				
				// Scales around (fx,fy), so the clipped region grows or shrinks about that point.
				Define.GetInstance().canvas.scale(fScale, fScale, (int)fx, fy);
				// The source is the top-left 100 by iHeight region, offset by half the full
				// bitmap's size. Example: a 200x100 bitmap with iHeight 60 at (50,50) maps to
				// (-50,0,50,60).
				Define.GetInstance().canvas.drawBitmap(bitmap, new Rect(0, 0, 100, iHeight), new RectF((int)fx-halfWidth, (int)fy-halfHeight, (int)fx+100-halfWidth, (int)fy+iHeight-halfHeight), null);
					
				Define.GetInstance().canvas.restoreToCount(isave);
			}
		}
}
