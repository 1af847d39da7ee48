/*
 * Registers a Twitter package in Robolectric's package manager before launch. It then collects all
 * 39 princesses on a loop round the field and finishes on the goal at (12,19). It expects the
 * clear text with the banner shown, then, 3 s later, a share intent naming the step count and the
 * exit text, and System.exit 3 s after that.
 */
package com.galbetia.allprincesses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class GoalClearTest extends GameTest {

	@Test
	public void allPrincessesAtTheGoalClearAndTweet() {
		PackageInfo twitter = new PackageInfo();
		twitter.packageName = "com.twitter.android";
		twitter.applicationInfo = new ApplicationInfo();
		twitter.applicationInfo.packageName = twitter.packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(twitter);
		startGame();

		// 17 + 10 + 17 + 10 + 1 = 55 moves, which is the 55 in the shared text.
		move("D".repeat(17) + "R".repeat(10) + "U".repeat(17) + "L".repeat(10) + "U");
		assertEquals("12,19", position());
		assertEquals(39, (int) field("princessCount"));
		assertEquals(Arrays.asList(activity.getString(R.string.game_clear)), texts());
		assertEquals(View.VISIBLE, ((View) ReflectionHelpers.getField(activity, "adView")).getVisibility());

		idle(3.0);
		Intent tweet = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, tweet.getAction());
		assertEquals("com.twitter.android", tweet.getPackage());
		assertEquals(activity.getString(R.string.twitter) + "55steps.", tweet.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(activity.getString(R.string.exit), texts().get(1));
		assertExits(() -> idle(3.0));
	}
}
