package com.QuameDex;

// ============================================================================
// generic structure 
// ============================================================================

class strCol
{    
	int Motion;
	int SAVEATT; // original ATT, copied back by Restore()
	int ATT;  // current ATT, cleared by SetATTClear()
	int AX1;   // SX,SY,EX,EY
    int AY1;
    int AX2;
    int AY2;
}
