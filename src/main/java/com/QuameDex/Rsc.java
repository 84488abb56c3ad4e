package com.QuameDex;

public class Rsc 
{
	private static Rsc m_Instance = new Rsc();
	public static Rsc GetInstance()
	{
		return m_Instance;
	}
	AniMgr	m_pRyuAni;
	SprMgr	m_pRyuSpr;
	Rsc()
	{
		m_pRyuAni = new AniMgr();
		m_pRyuSpr = new SprMgr();
	}
	void Init()
	{
		Initialize.GetInstance().Init();
	}
}
