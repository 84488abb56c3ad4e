/*
 * Manages one short-lived visual effect. Init places it and loads a frame set by type, and
 * ProcEffect advances it each tick until m_bLife goes false. DrawEffect draws it at screen
 * coordinates only while it is alive. Types 1 and 3 die once their animation reports EndAni().
 * Type 2 is a particle: it drifts, falls under gravity and dies when its counter runs out.
 */
package com.QuameDex;

public class Effect {
	Animation _EffectAni = new Animation();
	int m_iType;
	boolean m_bLife;
	int m_iAlpha;
	boolean m_bDir;
	float m_fX, m_fY, m_fJX, m_fJY;
	int m_iCount;
	double m_fZoom;
	void Init(float x, float y, int iType, boolean bDir)
	{
		m_fX = x;
		m_fY = y;
		m_iType =  iType;
		m_iAlpha = 255;
		m_bLife = true;
		m_bDir =  bDir;
		m_fJX = 0.0f;
		m_fJY = 0.0f;
		m_iCount = 0;
		m_fZoom = 1.0d;
		
		if (iType == 1) {
			_EffectAni.Add(R.drawable.pak0, 0, -13, -8, 0);
			_EffectAni.Add(R.drawable.pak1, 1, -31, -38, 0);
			_EffectAni.Add(R.drawable.pak2, 0, -37, -45, 0);
			_EffectAni.Add(R.drawable.pak3, 1, -39, -63, 0);
			_EffectAni.Init();
			
		}
		if (iType == 2) {
			_EffectAni.Add(R.drawable.particle0, 0, -4, -3, 0);
			_EffectAni.Add(R.drawable.particle1, 0, -5, -5, 0);
			_EffectAni.Add(R.drawable.particle2, 0, -5, -5, 0);
			_EffectAni.Add(R.drawable.particle3, 0, -3, -3, 0);
			_EffectAni.Add(R.drawable.particle4, 0, -2, -2, 0);
			_EffectAni.Add(R.drawable.particle5, 0, -1, -2, 0);
			_EffectAni.Add(R.drawable.particle6, 0, -2, -2, 0);
			_EffectAni.Add(R.drawable.particle7, 0, -2, -2, 0);
			_EffectAni.Init();
			// For particles, the horizontal drift goes left or right with even odds, and its size
			// is GetRandom(4) + 1 either way.
			if (GameValue.GetInstance().GetProbabilty(0.5d))
				m_fJX = -(GameValue.GetInstance().GetRandom(4) + 1 );
			else
				m_fJX = GameValue.GetInstance().GetRandom(4) + 1;
			m_fJY = GameValue.GetInstance().GetRandom(4) + 4;
			// Lifetime in ticks, counted down in ProcEffect.
			m_iCount = 30 + GameValue.GetInstance().GetRandom(34);
		}
		if (iType == 3) {
			_EffectAni.Add(R.drawable.guard0, 1, -15, -13, 0);
			_EffectAni.Add(R.drawable.guard1, 1, -17, -15, 0);
			_EffectAni.Add(R.drawable.guard2, 1, -17, -17, 0);
			_EffectAni.Add(R.drawable.guard3, 1, -23, -17, 0);
			_EffectAni.Add(R.drawable.guard4, 1, -23, -18, 0);
			_EffectAni.Add(R.drawable.guard5, 1, -20, -18, 0);
			_EffectAni.Init();			
		}
	
	}
	
	
	void ProcEffect() {
		if (m_bLife) {
			if (m_iType == 1 || m_iType == 3) {
				if(_EffectAni.EndAni())
					m_bLife = false;
			}
			if (m_iType == 2) {
				_EffectAni.doAni();
				m_fX += m_fJX;
				// Y grows downward, so subtracting a positive m_fJY moves the particle up. The 0.5
				// pull per tick turns a starting speed of 4 into 3.5, 3 … 0, so it rises for 8
				// ticks and then falls.
				m_fY -= m_fJY;
				m_fJY -= 0.5f;
				// bounce particles back up once they fall below the ground line
				if(m_fY > 310)
				m_fJY = GameValue.GetInstance().GetRandom(4) + 4;
				m_iCount--;
				// The particle dies once the counter passes below zero, so it moves m_iCount + 1
				// times.
				if(m_iCount < 0)
				m_bLife = false;
			}
		}
	}
	
	void DrawEffect() {
		if (m_bLife) {
			_EffectAni.DrawSpr(Define.GetInstance().GetScreenPosX(m_fX), Define.GetInstance().GetScreenPosY(m_fY), false);
		}
	}
	
}
