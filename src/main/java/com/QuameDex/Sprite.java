/*
 * Draws drawable resources onto the shared canvas held by Define. Each call loads the drawable by
 * resource id through GameView's context, sizes its bounds from a position plus its intrinsic
 * size, a given width or the screen size, and draws it at once. Some calls instead draw its bitmap
 * through a paint or a source rectangle. A single shared instance is reached through GetInstance,
 * and no state is kept between calls.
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
public class Sprite
{
	/**
	 * Created eagerly when the class loads; GetInstance always returns this same object.
	 */
	private static Sprite m_Instance = new Sprite();				   
	
	public static Sprite GetInstance() { return m_Instance; }	
		
	// ====================================================================	
	// ====================================================================	
	
	void PutSprite(float fx, float fy, int sprite, int alpha, boolean bReverse, boolean bWidthCenter, boolean bHeightBottom, boolean bHeightCenter)
	{		
		Drawable img = GameView.mContext.getResources().getDrawable(sprite);	
		 
		float fSpriteX 	  = img.getIntrinsicWidth();
		float fSpriteY 	  = img.getIntrinsicHeight();
		float w = 0, h = 0;
		
		// The w and h offsets are subtracted from fx and fy, so the point passed in becomes the
		// chosen anchor of the image rather than its top-left corner.
		if(bWidthCenter)  w = img.getIntrinsicWidth()/2.0f;
		if(bHeightCenter) h = img.getIntrinsicHeight()/2.0f;
		// This is checked after bHeightCenter, so bottom anchoring wins when both are true.
		if(bHeightBottom) 
			h = img.getIntrinsicHeight();
		
		img.setAlpha(alpha);
		// Example: a 64x32 image at (100,200) with width center and bottom anchoring gives the
		// bounds (68,168,132,200).
		img.setBounds((int)(fx-w), (int)(fy-h), (int)(fx + fSpriteX-w), (int)(fy + fSpriteY-h));
		
		if(bReverse) {
			// Scaling by -1 on x around fx mirrors the image about the anchor column. Restoring to
			// the saved count undoes the flip so later draws on the shared canvas are not
			// mirrored.
			final int isave = Define.GetInstance().canvas.save();
			Define.GetInstance().canvas.scale(-1.0f, 1.0f, (int)fx, 0);		
			img.draw(Define.GetInstance().canvas);
			Define.GetInstance().canvas.restoreToCount(isave);
		}else{
			img.draw(Define.GetInstance().canvas);		
		}
	}
	
	// ====================================================================
	// ====================================================================
	
	void PutScreenSize(float fx, float fy, int sprite, int ialpha)
	{		
		Drawable img = GameView.mContext.getResources().getDrawable(sprite);	
		 
		float fSpriteX 	  = Define.GetInstance().GetScreenX();
		// The height is the screen height minus 100 pixels, so the image stops 100 pixels short of
		// fy plus the screen height.
		float fSpriteY 	  = Define.GetInstance().GetScreenY()-100;
		 
		img.setAlpha(ialpha);
		img.setBounds((int)fx, (int)fy, (int)(fx + fSpriteX), (int)(fy + fSpriteY));
		
		img.draw(Define.GetInstance().canvas);
	}

	// ====================================================================
	// ====================================================================
	
	void PutScreenSize2(float fx, float fy, int sprite, int ialpha)
	{		
		Drawable img = GameView.mContext.getResources().getDrawable(sprite);	
		 
		float fSpriteX 	  = Define.GetInstance().GetScreenX();
		// Same as PutScreenSize but covers the full screen height.
		float fSpriteY 	  = Define.GetInstance().GetScreenY();
		 
		img.setAlpha(ialpha);
		img.setBounds((int)fx, (int)fy, (int)(fx + fSpriteX), (int)(fy + fSpriteY));
		
		img.draw(Define.GetInstance().canvas);
	}
	
	// ====================================================================
	// ====================================================================
	
	void PutSpriteLength(float fx, float fy, int sprite, int width) // Length Resize
	{		
		Drawable img = GameView.mContext.getResources().getDrawable(sprite);	
		 
		// The width is stretched to the given pixel width while the height stays intrinsic.
		float fSpriteX 	  = width;
		float fSpriteY 	  = img.getIntrinsicHeight();
		 
		img.setBounds((int)fx, (int)fy, (int)(fx + fSpriteX), (int)(fy + fSpriteY));
		
		img.draw(Define.GetInstance().canvas);
	}

	// ====================================================================
	// ====================================================================
	
	void PutSpriteReverse(float fx, float fy, int sprite, int width) // Length Resize
	{		
		Drawable img = GameView.mContext.getResources().getDrawable(sprite);	
		 
		float fSpriteX 	  = width;
		float fSpriteY 	  = img.getIntrinsicHeight();
		 
		// The right edge sits at fx and the image extends left by width, without mirroring. For
		// example, fx 300 and width 50 fill x 250 to 300.
		img.setBounds((int)(fx-fSpriteX), (int)fy, (int)(fx), (int)(fy + fSpriteY));
		
		img.draw(Define.GetInstance().canvas);		
	}
	
	// ====================================================================
	// ====================================================================
	
	int GetSpriteWidth(int sprite)
	{
		Drawable img =  GameView.mContext.getResources().getDrawable(sprite);	
				
		return img.getIntrinsicWidth();
	}
	
	// ====================================================================
	// ====================================================================
	
	void PutSpriteRed(float fx, float fy, int sprite)
	{
		// The cast requires a bitmap resource; any other drawable type throws ClassCastException.
		BitmapDrawable img = (BitmapDrawable) GameView.mContext.getResources().getDrawable(sprite);		
		Bitmap theBitmap = img.getBitmap();

		// The red filter is set on GameValue's shared paint and is not removed afterwards, so
		// later draws with that paint keep it.
		GameValue.GetInstance().paint.setColorFilter(GameValue.GetInstance().RedFilter);			
		// Drawn at natural size with its top-left corner at the truncated fx, fy.
		Define.GetInstance().canvas.drawBitmap(theBitmap, (int)fx, (int)fy, GameValue.GetInstance().paint);			
	}
		
	// ====================================================================
	// ====================================================================
	
	void PutSpriteRect(float sx, 
						float sy, 
						float ex, 
						float ey, 
						int img, 
						float topx, 
						float topy, 
						float rectsizex, 
						float rectsizey)
	{
		BitmapDrawable sprite  = (BitmapDrawable) GameView.mContext.getResources().getDrawable(img);		
		Bitmap bitmap = sprite.getBitmap();
		
		// By default the destination width and height are ex and ey themselves. A rectsize value
		// of -1 or less keeps that default.
		float targetrectx = ex;
		float targetrecty = ey;
		
		if(bitmap!=null){			
		 
			// Example: rectsizex 40 makes the destination run from topx to topx+40.
			if(rectsizex>-1)
				targetrectx = rectsizex;
			
			if(rectsizey>-1)
				targetrecty = rectsizey;
				
				// The source Rect picks the bitmap region from (sx,sy) to (ex,ey), which is scaled
				// into the destination rectangle with no paint.
				Define.GetInstance().canvas.drawBitmap(bitmap, 
					new Rect((int)sx, (int)sy, (int)ex, (int)ey), 
					new RectF((int)topx, (int)topy, (int)topx+(int)targetrectx, (int)topy+(int)targetrecty), null);	
		}
	}	
	
}
