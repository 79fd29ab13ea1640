/*
 * Checks that tapping the menu's rating button starts a view intent for the store's details page
 * of this app's package.
 */
package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rate: the main menu's rating button opens this game's own page in the store. */
@RunWith(RobolectricTestRunner.class)
public class RateTest
{
	@Test
	public void ratingButtonOpensTheStorePage()
	{
		launchToMenu();
		MainMenuScene menu = (MainMenuScene) scene();
		// No activity has been started before the tap, so the intent read afterwards can only come
		// from the button.
		assertNull(shadowOf(activity).getNextStartedActivity());

		tap(menu.ratingbutton);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("market://details?id=com.melneren.cricketworldcup"), started.getData());
	}
}
