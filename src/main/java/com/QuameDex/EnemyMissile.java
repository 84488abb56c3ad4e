/*
 * A boss projectile that chooses its animation frames by type, moves by a fixed step each tick and
 * disappears after a set number of ticks or when it hits the player. Call Init once, then
 * ProcMissile, CheckPlayer and DrawMissile each frame. Each of those does nothing once m_bLife is
 * false.
 */
package com.QuameDex;

public class EnemyMissile {
	int m_iType;
	boolean m_bLife;
	int m_iAlpha;
	int m_iLifeCount;
	boolean m_bDir;
	int m_iFlashCount;
	float m_fX, m_fY, m_fGX, m_fGY;
	Animation _Ani = new Animation();

	void Init(float x, float y, float gx, float gy, int iType, boolean bDir) {
		m_fX = x;
		m_fY = y;
		m_iType = iType;
		m_iAlpha = 255;
		m_bLife = true;
		m_bDir = bDir;
		m_fGX = gx;
		m_fGY = gy;
		// Types other than 1 to 3 add no frames here.
		if (iType == 1) {
			m_iLifeCount = 0;
			_Ani.Add(R.drawable.boss3_jang1_00, 3, -27, -14, 1);
			_Ani.Add(R.drawable.boss3_jang1_01, 3, -21, -13, 1);
		}
		if (iType == 2) {
			m_iLifeCount = 0;
			_Ani.Add(R.drawable.boss3_jang2_01, 3, -27, -31, 2);
			_Ani.Add(R.drawable.boss3_jang2_00, 3, -39, -53, 2);
			_Ani.Add(R.drawable.boss3_jang2_02, 3, -38, -65, 2);
			_Ani.Add(R.drawable.boss3_jang2_00, 3, -39, -53, 2);
		}
		if (iType == 3) {
			m_iLifeCount = 0;
			_Ani.Add(R.drawable.boss5_jang0, 3, -25, -12, 1);
			_Ani.Add(R.drawable.boss5_jang1, 3, -31, -12, 1);
			_Ani.Add(R.drawable.boss5_jang2, 3, -20, -9, 1);
		}

		_Ani.Init();

	}

	void CheckPlayer() {
		if (m_bLife) {
			int jx = _Ani.GetWidth() / 2;
			int jy = _Ani.GetHeight() / 2;
			int iattack = _Ani.GetAttack();
			// The hit box is the current frame's size, centered on the missile. The frame's attack
			// value and 10 are passed on, and a hit removes the missile.
			if (Player.getInstance().CheckCrash((int) m_fX - jx,
					(int) m_fY - jy, (int) m_fX + jx,
					(int) m_fY + jy, iattack, m_bDir, 10)) {

				m_bLife = false;
			}

		}
	}

	void ProcMissile() {
		if (m_bLife) {
			if (m_iType == 1 || m_iType == 3) {
				_Ani.doAni();
				// With m_bDir false x grows by m_fGX; with it true x shrinks. The y step is the
				// same either way.
				if (m_bDir == false)
					m_fX += m_fGX;
				else
					m_fX -= m_fGX;
				m_fY += m_fGY;
				// The post-increment compares before counting up, so the checks see 0 to 41 and
				// type 1 or 3 dies on the 42nd call.
				if (m_iLifeCount++ > 40)
					m_bLife = false;
			}
			if (m_iType == 2) {
				_Ani.doAni();
				if (m_bDir == false)
					m_fX += m_fGX;
				else
					m_fX -= m_fGX;
				m_fY += m_fGY;
				// By the same trace, type 2 dies on the 22nd call.
				if (m_iLifeCount++ > 20)
					m_bLife = false;
			}
		}
	}

	void DrawMissile() {
		if (m_bLife) {
			// Any positive type is drawn, including types that Init gave no frames.
			if (m_iType >= 1) {
				{
					_Ani.DrawSpr((int) m_fX, (int) m_fY, m_bDir);
				}
			}
		}
	}
}
