/*
 * Shared holder of title animation and sprite managers; Init hands setup to Initialize.
 */
package com.QuameDex;

public class Rsc 
{
	private static Rsc m_Instance = new Rsc();
	public static Rsc GetInstance()
	{
		return m_Instance;
	}
	AniMgr	m_pTitleAni;
	SprMgr	m_pTitleSpr;
	Rsc()
	{
		m_pTitleAni = new AniMgr();
		m_pTitleSpr = new SprMgr();
	}
	void Init()
	{
		Initialize.GetInstance().Init();
	}
}
