/*
 * Keeps one shared list of missiles. AddMissile creates and initialises a missile, ProcMissile
 * advances each one and removes those marked dead, CheckEnemy runs hit tests and DrawMissile
 * draws. A missile killed by a hit stays in the list until the next ProcMissile pass; CheckEnemy
 * and DrawMissile skip it through m_bLife.
 */
package com.QuameDex;

import java.util.ArrayList;

public class MissileManager
{
	private static MissileManager m_Instance = new MissileManager();
	public static MissileManager GetInstance()
	{
		return m_Instance;
	}
	ArrayList<Missile> _MissileList;
	MissileManager()   
	{
		_MissileList = new ArrayList<Missile>();
	}
   void Release() 
{
		
	if(!_MissileList.isEmpty())
      {
			_MissileList.clear();
      }
	
}
   void AddMissile(int iType,float x,float y,boolean bdir)
   {
	   	   Missile pObject;
		   pObject = new Missile();
           pObject.Init( x,y,iType,bdir );
           _MissileList.add(pObject);
           
   }
   /**
    * Dead missiles not yet removed still count as present.
    */
   boolean CheckMissile(int itype)
   {
	   if(!_MissileList.isEmpty())
	   {
		   Missile pObject;
		   for(int i = 0 ; i < _MissileList.size();i++)
			{
				 pObject = _MissileList.get(i);
				 if( pObject.m_iType == itype )
					 return true;
			}
	   }
	   else
		  return false;
                					
	   return false;
	   
   }
   void ProcMissile()
   {      
	   if(!_MissileList.isEmpty())
	   {
		   Missile pObject;
		   for(int i = 0 ; i < _MissileList.size();i++)
			{
			   
				 pObject = _MissileList.get(i);
				 if(pObject.m_bLife == false)
				 {
					
					// Stepping i back makes the loop visit the element that shifted into slot i.
					_MissileList.remove(i--);
					continue;
				 }
				 pObject.ProcMissile();
			}
	   }
   }      
   
   void CheckEnemy()
   {
		   Missile pObject;
		   if(!_MissileList.isEmpty())
		   {
			for(int i = 0 ; i < _MissileList.size();i++)
			{
				pObject = _MissileList.get(i);
				if( ! pObject.m_bLife ) continue ;
		        pObject.CheckEnemy();
			}
		   }
	  
   }
   void DrawMissile()
   {
	   Missile pObject;
	   if(!_MissileList.isEmpty())
	   {
		for(int i = 0 ; i < _MissileList.size();i++)
		{
			pObject = _MissileList.get(i);
			pObject.DrawMissile();
		}
	   }
	  
   }

}
