/*
 * Singleton list of enemy missiles that follows an add, process and draw cycle.
 */
package com.QuameDex;

import java.util.ArrayList;

public class EnemyMissileManager {

	private static EnemyMissileManager m_Instance = new EnemyMissileManager();

	static public EnemyMissileManager GetInstance() {
		return m_Instance;
	}

	ArrayList<EnemyMissile> _EnemyMissileList = new ArrayList<EnemyMissile>();

	/**
	 * Release only marks missiles dead. They leave the list on the next ProcEnemyMissile pass, and
	 * until then they stay in the list for DrawEnemyMissile.
	 */
	void Release() {
		if (_EnemyMissileList.isEmpty() == false) {
			for (int i = 0; i < _EnemyMissileList.size(); i++) {
				EnemyMissile pObject = _EnemyMissileList.get(i);
				pObject.m_bLife = false;
			}
		}

	}

	void AddEnemyMissile(int iType, float x, float y, float gx, float gy,
			boolean bdir) {
		EnemyMissile pObject = new EnemyMissile();
		pObject.Init(x, y, gx, gy, iType, bdir);
		_EnemyMissileList.add(pObject);
	}

	void ProcEnemyMissile() {
		if (_EnemyMissileList.isEmpty() == false) {
			for (int i = 0; i < _EnemyMissileList.size(); i++) {
				EnemyMissile pObject = _EnemyMissileList.get(i);
				if (pObject.m_bLife == false) {
					// Decrementing i re-checks the slot that the removal shifted down.
					_EnemyMissileList.remove(i--);
					continue;
				}

				// The player hit test runs before the move, so it uses the missile's position from
				// the previous tick.
				pObject.CheckPlayer();
				pObject.ProcMissile();

			}
		}
	}

	void DrawEnemyMissile() {
		if (_EnemyMissileList.isEmpty() == false) {
			for (int i = 0; i < _EnemyMissileList.size(); i++) {
				EnemyMissile pObject = _EnemyMissileList.get(i);
				pObject.DrawMissile();
			}
		}
	}
}
