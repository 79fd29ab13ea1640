/*
 * Opens the stats screen from the main menu twice: signed out, each button raises a not-signed-in
 * alert and starts no activity; after the gplus tap signs in, the same buttons start activities
 * for result instead. Dialogs are compared by identity, so the test can tell a new alert from an
 * old one.
 */
package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** Achievements and leaderboard: the stats screen's two buttons, signed out and then signed in. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest
{
	@Test
	public void statsButtonsNeedSignInThenOpenAchievementsAndLeaderboard()
	{
		launchToMenu();
		tap(((MainMenuScene) scene()).statsButton);
		StatsScene stats = (StatsScene) scene();
		String notSignedIn = activity.getString(R.string.gamehelper_not_loged_in);

		tap(stats.achieveButton);
		AlertDialog achieveDialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(achieveDialog.isShowing());
		assertEquals(notSignedIn, shadowOf(achieveDialog).getMessage().toString());
		tap(stats.leaderButton);
		AlertDialog leaderDialog = ShadowAlertDialog.getLatestAlertDialog();
		// The leaderboard tap must build its own alert, not leave the achievements one as the
		// latest.
		assertNotSame(achieveDialog, leaderDialog);
		assertEquals(notSignedIn, shadowOf(leaderDialog).getMessage().toString());
		// Null shows neither signed-out tap started any activity for result.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		back();
		tap(((MainMenuScene) scene()).gplus);
		// Tapping gplus on the menu is what signs in, and the helper must report it at once.
		assertTrue(activity.getGameHelper().isSignedIn());
		tap(((MainMenuScene) scene()).statsButton);
		stats = (StatsScene) scene();

		tap(stats.achieveButton);
		IntentForResult achievements = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5001, achievements.requestCode);
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", achievements.intent.getAction());
		tap(stats.leaderButton);
		IntentForResult leaderboard = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(0, leaderboard.requestCode);
		// The leaderboard is picked by the "leaderboard_id" extra holding the string resource.
		assertEquals(activity.getString(R.string.leaderboard_highscore), leaderboard.intent.getStringExtra("leaderboard_id"));
		// The same dialog as before means the signed-in taps raised no further alert.
		assertSame(leaderDialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
