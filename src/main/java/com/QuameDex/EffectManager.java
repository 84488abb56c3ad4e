/*
 * Singleton that owns every active Effect. AddEffect creates and initialises one, ProcEffect drops
 * dead effects and advances the rest, and DrawEffect draws the list.
 */
package com.QuameDex;

import java.util.ArrayList;

public class EffectManager {

	private static EffectManager m_Instance = new EffectManager();

	static public EffectManager GetInstance() {
		return m_Instance;
	}

	ArrayList<Effect> _EffectList = new ArrayList<Effect>();

	void AddEffect(int iType, float x, float y, boolean bdir) {
		Effect pObject = new Effect();
		pObject.Init(x, y, iType, bdir);
		_EffectList.add(pObject);
	}

	void ProcEffect() {
		if (_EffectList.isEmpty() == false) {
			for (int i = 0; i < _EffectList.size(); i++) {
				Effect pObject = _EffectList.get(i);
				if (pObject.m_bLife == false) {
					// Stepping i back keeps the element that shifts into slot i from being
					// skipped.
					_EffectList.remove(i--);
					continue;
				}
				pObject.ProcEffect();
			}
		}
	}

	void DrawEffect() {
		if (_EffectList.isEmpty() == false) {
			for (int i = 0; i < _EffectList.size(); i++) {
				Effect pObject = _EffectList.get(i);
				pObject.DrawEffect();
			}
		}
	}

}
