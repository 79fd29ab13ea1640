package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign in: the main menu's sign-in button signs in to the game services, and a second tap signs out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest
{
	@Test
	public void signInButtonSignsInThenOut()
	{
		launchToMenu();
		MainMenuScene menu = (MainMenuScene) scene();
		assertFalse(activity.getGameHelper().isSignedIn());

		tap(menu.gplus);
		play(300);
		assertTrue(activity.getGameHelper().isSignedIn());

		tap(menu.gplus);
		play(300);
		assertFalse(activity.getGameHelper().isSignedIn());
	}
}
