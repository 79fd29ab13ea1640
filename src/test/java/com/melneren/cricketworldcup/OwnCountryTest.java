/*
 * Checks that the main menu's flag starts at the saved country id. Each arrow tap moves the flag
 * one tile and writes the new index back to SaveManager.
 */
package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Own country: the main menu shows the saved flag, and its arrows step from it, save the choice and
 * dim at the first flag.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnCountryTest
{
	@Test
	public void arrowsStepFromTheSavedFlagAndSaveIt()
	{
		// The id is saved before launch, so the menu has to read it when it is built for tile 1 to
		// show.
		SaveManager.getInstance().init(RuntimeEnvironment.getApplication());
		SaveManager.getInstance().setCountryID(1);
		launchToMenu();
		MainMenuScene menu = (MainMenuScene) scene();
		assertEquals(1, menu.flags.getCurrentTileIndex());

		tap(menu.right);
		play(300);
		assertEquals(2, menu.flags.getCurrentTileIndex());
		assertEquals(2, SaveManager.getInstance().getCountryID());

		tap(menu.left);
		play(300);
		tap(menu.left);
		play(300);
		assertEquals(0, menu.flags.getCurrentTileIndex());
		assertEquals(0, SaveManager.getInstance().getCountryID());
		// At tile 0 the left arrow is still fully opaque. Only a further left tap dims it to 0.2,
		// and the flag and saved id stay at 0.
		assertEquals(1f, menu.left.getAlpha(), 0f);

		tap(menu.left);
		play(300);
		assertEquals(0.2f, menu.left.getAlpha(), 0f);
		assertEquals(0, menu.flags.getCurrentTileIndex());
		assertEquals(0, SaveManager.getInstance().getCountryID());
	}
}
