/*
 * Plain record of integer motion fields with no behavior; each field starts at zero as a Java int
 * default.
 */
package com.QuameDex;

// ============================================================================
// generic structure 
// ============================================================================

class StrMotion
{    
	int REAL_NO;
	int Motion;
	int BAN;
    int Ani_Time;
    int JX;
    int JY;
    int JX2;
    
}
