package com.QuameDex;

import java.util.ArrayList;

public class EnemyManager {

	private static EnemyManager m_Instance = new EnemyManager();

	static public EnemyManager GetInstance() {
		return m_Instance;
	}

	ArrayList<Enemy> _EnemyList = new ArrayList<Enemy>();

	void Release() {
		if (_EnemyList.isEmpty() == false) {
			_EnemyList.clear();
		}
	}
	boolean IsEnemyCount() {
		if (_EnemyList.isEmpty()) {
			return true;
		}
		return _EnemyList.isEmpty();
	}

	void AddEnemy(int iType, float x, float y, boolean bdir, int iHpCount, int istate) {
		Enemy pObject = new Enemy();
		pObject.Init(x, y, iType, bdir, iHpCount, istate);
		_EnemyList.add(pObject);
	}

	void ProcEnemy() {
		if (_EnemyList.isEmpty() == false) {
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
				if (pObject.m_cLife == '\0') {

					_EnemyList.remove(i--);
					continue;
				}
				pObject.ProcEnemy();

			}
		}
	}

	void CreateEnemy() {
		if (BackGround.GetInstance().m_iStageCount + 1 >= BackGround.GetInstance().m_iStageLast && IsBoss()
				&& _EnemyList.size() < 6) {
			if (BackGround.GetInstance().m_iStage == 0) {
				if (GameValue.GetInstance().GetProbabilty(0.5d)) {
					AddEnemy(GameValue.GetInstance().GetRandom(2) + 2, GameValue.GetInstance().GetRandom(2000) + 4000, 310.0f, true, GameValue.GetInstance().GetRandom(30) + 30, 1);
				} else {
					AddEnemy(GameValue.GetInstance().GetRandom(2) + 2, -50, 310.0f, true, GameValue.GetInstance().GetRandom(30) + 30, 1);
				}
			}
			if(BackGround.GetInstance().m_iStage == 1) {
				if (GameValue.GetInstance().GetProbabilty(0.5d)) {
					AddEnemy(GameValue.GetInstance().GetRandom(2) + 3, GameValue.GetInstance().GetRandom(2000) + 3200, 310.0f, true, GameValue.GetInstance().GetRandom(50) + 90, 1);
				} else {
					AddEnemy(GameValue.GetInstance().GetRandom(2) + 3, -50, 310.0f, true, GameValue.GetInstance().GetRandom(50) + 90, 1);
				}
			}
			if(BackGround.GetInstance().m_iStage == 2) {
				if (GameValue.GetInstance().GetProbabilty(0.5d)) {
					AddEnemy(GameValue.GetInstance().GetRandom(4) + 1, GameValue.GetInstance().GetRandom(1500) + 3800, 310.0f, true, GameValue.GetInstance().GetRandom(50) + 130, 1);
				} else {
					AddEnemy(GameValue.GetInstance().GetRandom(4) + 1, -50, 310.0f, true, GameValue.GetInstance().GetRandom(50) + 130, 1);
				}
			}
			if(BackGround.GetInstance().m_iStage == 4) {
				if (GameValue.GetInstance().GetProbabilty(0.5d)) {
					AddEnemy(GameValue.GetInstance().GetRandom(2) + 2, GameValue.GetInstance().GetRandom(2000) + 4000, 310.0f, true, GameValue.GetInstance().GetRandom(30) + 30, 1);
				} else {
					AddEnemy(GameValue.GetInstance().GetRandom(2) + 2, -50, 310.0f, true, GameValue.GetInstance().GetRandom(30) + 30, 1);
				}
			}
			if(BackGround.GetInstance().m_iStage == 5) {
				if (GameValue.GetInstance().GetProbabilty(0.5d)) {
					AddEnemy(GameValue.GetInstance().GetRandom(2) + 2, GameValue.GetInstance().GetRandom(2000) + 4000, 310.0f, true, GameValue.GetInstance().GetRandom(30) + 30, 1);
				} else {
					AddEnemy(GameValue.GetInstance().GetRandom(2) + 2, -50, 310.0f, true, GameValue.GetInstance().GetRandom(30) + 30, 1);
				}
			}
		}
	}

	void SetDamageFlag() {
		if (_EnemyList.isEmpty() == false) {
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
				pObject.m_bDamageFlag = true;
			}
		}
	}

	void SetDamage2() {
		if (_EnemyList.isEmpty() == false) {
			String[] szText = { "DAMAGE1", "DAMAGE2", "DAMAGE3", "DAMAGE4" };
			SoundManager.getInstance().PlaySound(
					szText[GameValue.GetInstance().GetRandom(4)]);

			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
				if (pObject.m_iState == 1) {
					pObject.ResetAction();
					pObject.SetAction(14);
					pObject.m_iHP -= 50;
				}
			}
		}
	}

	void SetDead() {
		if (_EnemyList.isEmpty() == false) {
			String[] szText = { "DAMAGE1", "DAMAGE2", "DAMAGE3", "DAMAGE4" };
			SoundManager.getInstance().PlaySound(
					szText[GameValue.GetInstance().GetRandom(4)]);

			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
				{
					pObject.ResetAction();
					pObject.SetAction(14);
					pObject.m_iHP = 0;
				}
			}
		}
	}

	void AddfX(float fx) {
		if (_EnemyList.isEmpty() == false) {
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
				 {
					pObject.m_fX += fx;
				}
			}
		}
	}

	boolean CheckEnemy(int ix1, int iy1, int ix2, int iy2, int iAttackType,
			int ipower) {

		if (_EnemyList.isEmpty() == false) {
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
				if (pObject.m_cLife == '\u0001'
						|| pObject.m_cLife == '\u0002') {
					if (pObject.CheckCrash(ix1, iy1, ix2, iy2, iAttackType,
							ipower)) {
						return true;
					}
				}
			}
		} else
			return false;
		return false;
	}

	boolean IsEnemy() {
		if (_EnemyList.isEmpty() == false)
			return true;
		return false;
	}

	boolean IsBoss() {
		for (int i = 0; i < _EnemyList.size(); i++) {

			Enemy pObject = _EnemyList.get(i);
			if (pObject.m_bBoss && pObject.m_iHP > 0)
				return true;

		}
		return false;
	}

	void CheckBackGroundScroll() {
		if (BackGround.GetInstance().m_bScrollFlag == false) {
			int iCount = 0;
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
				if (pObject.m_iState == 1) {
					iCount++;
				}
			}
			if (iCount <= 0) {
				BackGround.GetInstance().m_bScrollFlag = true;
				if (BackGround.GetInstance().m_iStage != 3)
					GameMain.GetInstance().InitGo();
			}
		}
	}

	void DrawEnemy() {
		if (_EnemyList.isEmpty() == false) {
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
				pObject.DrawEnemy();
			}
		}
	}
}
