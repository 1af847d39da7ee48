/*
 * Walks three cells down from (12,18), picking up the princesses lined up below. It then checks
 * their chain places, that the nearest follower blocks the way back with a toast, and that each
 * follower takes the cell ahead of it when the player turns.
 */
package com.galbetia.allprincesses;

import static org.junit.Assert.assertEquals;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CollectTest extends GameTest {

	private String status(AnimatedSprite princess) {
		PlayerStatus status = (PlayerStatus) princess.getUserData();
		return status.getX() + "," + status.getY() + " #" + status.getMove();
	}

	@Test
	public void princessesJoinAndFollowTheChain() {
		startGame();
		AnimatedSprite[] princess = field("princess");
		move("DDD");
		assertEquals(3, (int) field("princessCount"));
		assertEquals("12,17 #3", status(princess[0]));
		assertEquals("12,16 #2", status(princess[1]));
		assertEquals("12,15 #1", status(princess[2]));
		assertEquals("22,17 #0", status(princess[38]));

		move("U");
		assertEquals("a follower blocks", "12,15", position());
		assertEquals(activity.getString(R.string.princess), ShadowToast.getTextOfLatestToast());

		move("LL");
		assertEquals("10,15", position());
		assertEquals("11,15 #1", status(princess[2]));
		assertEquals("12,15 #2", status(princess[1]));
		assertEquals("12,16 #3", status(princess[0]));
		// Centre from cell: 20 x 12 + 7 + 12 = 259 and 20 x 16 + 200 + 11 = 531.
		assertEquals(20 * 12 + 7 + 12, princess[0].getX(), 0.001);
		assertEquals(20 * 16 + 200 + 11, princess[0].getY(), 0.001);
	}
}
