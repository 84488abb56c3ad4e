/*
 * Moves a missile sideways at a speed that drops on every tick, ends it after a fixed count or on
 * an enemy hit, and draws its animation; only type 1 moves or draws. A dead missile returns early
 * from every method.
 */
package com.QuameDex;

public class Missile
{
	float       m_fX ;                 //x좌표 
    float       m_fY ;                  //y좌표 
    boolean m_bDir ;                //방향 
    boolean m_bLife ;                //생존여부 
    int         m_iType ;               //missile타입 
    int         m_iAlpha ;              //alpha값         

    int         m_iLifeCount ;          //life count         

    //중력값 
    float       m_fGX ;
    float       m_fGY ;     
    Animation	_Ani ;
    
    Missile()
    {
    	_Ani = new Animation();
    }

   /**
    * Init leaves m_fGY unchanged, so a new Missile keeps Java's default 0 and gets no vertical
    * motion.
    */
   void Init(float x1,float y1, int iType,boolean bDir     )
   {
           m_fX = x1 ;
           m_fY = y1 ;
           m_iType = iType ;
           m_iAlpha = 255 ;
           m_bLife = true ;
           m_bDir = bDir ;
           m_iLifeCount = 40 ;
           m_fGX = 10 ;
   }
   void ProcMissile()                              //missile 생존 처리 
   {   
           if( ! m_bLife ) return ;
           switch( m_iType )
           {
                   case 1 :
                         _Ani.doAni();
                         if( ! m_bDir )
                                 m_fX += m_fGX;
                         else 
                                 m_fX -= m_fGX;
                         
                         m_fGX -= 0.03 ;
           
                         m_fY += m_fGY ;
                         // The post-decrement compares first, so the values 40 down to -1 are
                         // tested and the missile dies on the 42nd call, with m_fGX then near 10 -
                         // 42*0.03 = 8.74.
                         if( m_iLifeCount-- < 0 ) 
                                 m_bLife = false  ;
                         break ;
           }
   }
   void CheckEnemy()       //missile이 적과 부딪혔는지~~ 
   {
           if( ! m_bLife ) return ;
           
           // The hit box spans 60 by 30, centred on the missile.
           if( EnemyManager.GetInstance().CheckEnemy( (int)m_fX-30,(int)m_fY-15,(int)m_fX+30 ,(int)m_fY+15,1,20 ) )
         	  m_bLife = false;
         
   }
   void DrawMissile()
   {
      if( ! m_bLife ) return ;
      switch( m_iType )
      {
              case 1 :
            	  
                            _Ani.DrawSpr((int)m_fX, (int)m_fY,m_bDir);
                            break ;
      }
   }   

}
