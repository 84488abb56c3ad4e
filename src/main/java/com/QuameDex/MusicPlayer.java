/*
 * Plays one looping background track at a time through a single MediaPlayer, replacing it only
 * when a different resource id is requested.
 */
package com.QuameDex;

import android.media.MediaPlayer;

public class MusicPlayer 
{
	private static MusicPlayer _Instance = new MusicPlayer();
	public static MusicPlayer getInstance() { return _Instance; }

	MediaPlayer										mp			= null;	
	int                                                                                g_iBGM           = 1;	//배경음사용여부
	int 													m_iNowBGM    = -1;
	public void BgmPlay(int id)
	{

		 if( g_iBGM  ==0 )
         {
			 return;
         }
		if(m_iNowBGM != id)
		{
			// The previous player is stopped and released before the new one is created.
			this.Release();
			mp = MediaPlayer.create(GameView.mContext, id);
			
			mp.seekTo(0);
			mp.setLooping(true);
			mp.start();
			m_iNowBGM = id;
		}
	}
	public void BgmStop()
	{
		if(mp!=null)
			mp.stop();
	}
	public void Release()
	{
		this.BgmStop();
		if(mp!=null)
			mp.release();
		mp = null;
	}
}
