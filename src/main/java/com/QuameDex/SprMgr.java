/*
 * Holds a list of source rectangles read from a raw text resource and draws them as sprite
 * cut-outs at screen positions. Load clears the list and refills it from FileIO, and Add appends
 * one rectangle. The three draw methods look a rectangle up by index and hand its corners and size
 * to Sprite.PutSpriteRect, placing it at the given point, mirrored, or centred.
 */
package com.QuameDex;

import android.graphics.RectF;

import java.util.ArrayList;

public class SprMgr 
{
	/**
	 * An index into this list is the iIndex the draw methods take, and entries keep the order they
	 * appear in the file.
	 */
	private ArrayList<RectF>	_SprList;

	SprMgr()
	{
		_SprList = new ArrayList<RectF>();
	}    
    void Release()
    {
	    	_SprList.clear();
	}
	// raw resource holds comma-separated rectangles: x1,y1,x2,y2,...
	void Load(int iRawIndex)
    {
			Release();
    		String szRsc = FileIO.GetInstance().GetRawString(iRawIndex);
    		// An empty resource leaves the list empty.
    		if(szRsc.length()>0)
    		{
    			int iCount = 0;
    			String[] szParset = szRsc.split(",");
    			
    			for( int i = 0; i < szParset.length; i++)
		        {
    				// iCount cycles 0 to 3, so a rectangle starts only at every fourth token: for
    				// "0,0,16,32,16,0,32,32", tokens 0 and 4 yield (0,0,16,32) and (16,0,32,32).
    				if(iCount == 0)
    				{
    					int x1 = Integer.parseInt(szParset[i]);
    					int y1 = Integer.parseInt(szParset[i+1]);
    					int x2 = Integer.parseInt(szParset[i+2]);
    					int y2 =Integer.parseInt(szParset[i+3]);
    					Add(x1,y1,x2,y2);
    				}
    				if(++iCount>3)
    				{
    					iCount = 0;
    				}
    				   
    			}
    		}
    	}
	void Add(int ix1,int iy1,int ix2,int iy2)
	{
		_SprList.add(new RectF(ix1,iy1,ix2,iy2));
	}
  void Draw(float fPosX, float fPosY,int iIndex,int iSprIndex)
	{
		RectF Rect = _SprList.get(iIndex);
		// The size passed is right minus left and bottom minus top, the rectangle's own width and
		// height, with the top-left placed at (fPosX, fPosY).
		Sprite.GetInstance().PutSpriteRect(Rect.left,Rect.top,Rect.right,Rect.bottom,iSprIndex,
				fPosX,fPosY, Rect.right-Rect.left, Rect.bottom-Rect.top);
	}
	
  void DrawFlip(float fPosX, float fPosY,int iIndex,int iSprIndex)
  {
	  	int isave =Define.GetInstance().canvas.save();
	  	// Mirrors horizontally about the line x = fPosX, so a sprite drawn rightward from fPosX
	  	// lands to its left. Restoring the saved canvas state afterwards keeps later draws
	  	// unmirrored.
	  	Define.GetInstance().canvas.scale(-1, 1, (int)(fPosX),0);
	  	RectF Rect = _SprList.get(iIndex);  
		Sprite.GetInstance().PutSpriteRect(Rect.left,Rect.top,Rect.right,Rect.bottom,iSprIndex,
				fPosX,fPosY, Rect.right-Rect.left, Rect.bottom-Rect.top);
		Define.GetInstance().canvas.restoreToCount(isave);
  }
    void DrawCenter(float fPosX, float fPosY,int iIndex,int iSprIndex)
    {
    	RectF Rect = _SprList.get(iIndex);
    	// Half extents centre the cut-out: a rectangle 40 wide and 20 tall is drawn from
    	// (fPosX-20, fPosY-10).
    	float fLengthX = (Rect.right-Rect.left)/2;
    	float fLengthY = (Rect.bottom-Rect.top)/2;
    	Sprite.GetInstance().PutSpriteRect(Rect.left,Rect.top,Rect.right,Rect.bottom,iSprIndex,
				fPosX-fLengthX,fPosY-fLengthY, Rect.right-Rect.left, Rect.bottom-Rect.top);
    }
}
