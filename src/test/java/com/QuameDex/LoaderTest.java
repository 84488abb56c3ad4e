/*
 * Loads raw character data directly, with no game running: a character's animation with its frame
 * total and motion bounds, Ryu's collision data with one attack flag cleared and restored, and the
 * rotate animation stepped to its end.
 */
package com.QuameDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoaderTest extends GameTestBase
{
	@Test
	public void CharacterDataAsUserReadsIt()
	{
		AniMgr ani = new AniMgr();
		ani.AniLoad(R.raw.chunli_ani);
		assertEquals(26, ani.Total_Frame);
		assertNotNull(ani.GetMotion(User._ANI_SKILL3, 16));
		// Motion 16 of _ANI_SKILL3 exists and 17 does not, so GetMotion gives null one past the
		// last motion.
		assertNull(ani.GetMotion(User._ANI_SKILL3, 17));

		col c = new col();
		c.ColLoad(R.raw.ryu_col);
		assertEquals(0, c.GetATT(User._ANI_STAND, 2));
		assertEquals(1, c.GetATT(User._ANI_PUNCH, 2));
		assertTrue(c.GetAX2(User._ANI_PUNCH, 2) > c.GetAX1(User._ANI_PUNCH, 2));
		// SetATTClear zeroes that frame's attack flag, and Restore brings back the loaded value.
		c.SetATTClear(User._ANI_PUNCH, 2);
		assertEquals(0, c.GetATT(User._ANI_PUNCH, 2));
		c.Restore();
		assertEquals(1, c.GetATT(User._ANI_PUNCH, 2));
	}

	@Test
	public void RouletteEndsOnItsLastMotion()
	{
		AniMgr rotate = new AniMgr();
		rotate.AniLoad(R.raw.rotate_ani);
		rotate._Init();
		int iFrames = 0;
		// The loop only calls _end_motion, so that call must move the animation on; it ends after
		// 11 to 999 calls on motion 11, while index 1 is still not at its end.
		while(!rotate._end_motion(0) && iFrames < 1000)
			iFrames++;
		assertTrue(iFrames > 10 && iFrames < 1000);
		assertEquals(11, rotate.GetNow_Motion());
		assertFalse(rotate._end_motion(1));
	}
}
