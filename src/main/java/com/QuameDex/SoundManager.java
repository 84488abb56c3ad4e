/*
 * Loads a fixed set of raw audio clips into one SoundPool and plays them by string key. One
 * instance is built eagerly and shared through getInstance. InitSound must run before PlaySound,
 * because it creates the pool, the name-to-id table and the audio manager that PlaySound uses, and
 * it reads GameView.mContext, so that context must already be set. Release frees the pool.
 */
package com.QuameDex;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.Hashtable;

public class SoundManager 
{
	private static SoundManager _Instance = new SoundManager();
    
	public static SoundManager getInstance() { return _Instance; }
	private Context     mContext    = null;
	private SoundPool   _SoundPool ;
	private AudioManager	mAudioManager	;
	Hashtable<String,Integer> Soundht;
	/**
	 * These are the keys PlaySound accepts; each entry is paired with the resource at the same
	 * index of the array built in InitSound.
	 */
	String[] 	SoundStr = {"BARAM","BADAK","DAMAGE1","DAMAGE2","DAMAGE3","DAMAGE4"
			,"DASHATTACK","GOUKI_UK01","GOUKI_UK02","GOUKI_UK03","GOUKI_HMM","KOONG",
	"PUNCH2","RYU_SKILL1","RYU_SKILL2","RYU_SKILL3","UK01","UK02","UK03",
    "ZANGPUNCH","ZANGPUNCH2",	"ZANGPUNCH3","WOMAN_UK01","WOMAN_UK02","WOMAN_UK03",
    "WOMAN_UK04","MAN_AK","WOMAN_AK","BOSS_AK","GO","GAMEOVER","FIGHT","YOUWIN",
	"YOULOSE","DAN_ABBADDUGEN","WOMANPUNCH1","WOMANPUNCH2","ZANGIEF_PUNCH1"
	,"ZANGIEF_PUNCH2","ZANGIEF_PUNCH3","KEN_SKILL1","KEN_SKILL2","KEN_SKILL3"
	,"CHUNLI_ADOGEN","CHUNLI_SHORYUGEN","CHUNLI_ABBADDUGEN","SAKURA_ADOGEN","SAKURA_SHORYUGEN"
	,"DAN_ADOGEN","DAN_SHORYUGEN","GUARD"
	}
; 
    /**
     * Any nonzero value lets PlaySound play; zero silences every call.
     */
    int		g_iSOUNDFLAG = 1;
    private SoundManager(){}

    public void InitSound()
    {
    	
    	// Up to four clips can sound at once on the music stream.
    	_SoundPool  = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    	Soundht = new Hashtable<String,Integer>();
    	
    	// same order as SoundStr
    	int[] iSoundID ={R.raw.baram,R.raw.badak,R.raw.damage1,R.raw.damage2,R.raw.damage3,R.raw.damage4,R.raw.dashattack,
    			R.raw.gouki_uk01,R.raw.gouki_uk02,R.raw.gouki_uk03,R.raw.hmm,R.raw.koong,R.raw.punch2,R.raw.ryu_adogen
    			,R.raw.ryu_shoryugen,R.raw.ryu_abbattugen,R.raw.uk01,R.raw.uk02,R.raw.uk03,R.raw.zangpunch,R.raw.zangpunch2
    			,R.raw.zangpunch3,R.raw.woman_uk01,R.raw.woman_uk02,R.raw.woman_uk03,R.raw.woman_uk04,R.raw.u_ak,R.raw.womanak
    			,R.raw.bossak,R.raw.go,R.raw.gameover,R.raw.fight,R.raw.youwin,R.raw.youlose,R.raw.danabba,R.raw.womanpunch1
    			,R.raw.womanpunch2,R.raw.zangpunch,R.raw.zangpunch2,R.raw.zangpunch3,R.raw.ken_adogen,R.raw.ken_shoryugen
    			,R.raw.ken_abbattugen,R.raw.chunadogen,R.raw.chunshoryugen,R.raw.chunabba,R.raw.sakura_adogen,R.raw.sakura_shoryugen
    			,R.raw.danadogen,R.raw.danshoryugen,R.raw.guard};
    	for(int i  = 0 ; i <SoundStr.length ;i++)
    	{
    		 // load returns a pool-specific sound id at once while the clip may still be decoding,
    		 // and it is this id, not the resource id, that the table stores under the matching
    		 // name.
    		 int iAddSound = _SoundPool.load(GameView.mContext, iSoundID[i], 1);
			 Soundht.put( SoundStr[i] , iAddSound );
    	}
    	mAudioManager = (AudioManager)GameView.mContext.getSystemService(Context.AUDIO_SERVICE);
    }
    public void PlaySound(String soundName)
    {
    	
    	  if( g_iSOUNDFLAG  !=0 )
          {
    		  
    		  mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
  		
              // Plays the stored id once (loop 0) at rate 1 with priority 0, passing 2 as both the
              // left and right volume.
              _SoundPool.play(Soundht.get(soundName), 2, 2, 0, 0, 1);
          }

    }
    /**
     * A released SoundPool cannot play, so InitSound must run again before any further PlaySound
     * call.
     */
    public void Release()
    {
    	_SoundPool.release();
    	
    }
    
}
