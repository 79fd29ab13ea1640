package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Own country: the main menu's flag arrows step the flag, save the choice and dim at the first flag. */
@RunWith(RobolectricTestRunner.class)
public class OwnCountryTest
{
	@Test
	public void arrowsStepAndSaveTheFlag()
	{
		launchToMenu();
		MainMenuScene menu = (MainMenuScene) scene();
		assertEquals(0, menu.flags.getCurrentTileIndex());

		tap(menu.right);
		play(300);
		assertEquals(1, menu.flags.getCurrentTileIndex());
		assertEquals(1, SaveManager.getInstance().getCountryID());

		tap(menu.left);
		play(300);
		assertEquals(0, menu.flags.getCurrentTileIndex());
		assertEquals(0, SaveManager.getInstance().getCountryID());
		assertEquals(1f, menu.left.getAlpha(), 0f);

		tap(menu.left);
		play(300);
		assertEquals(0.2f, menu.left.getAlpha(), 0f);
		assertEquals(0, menu.flags.getCurrentTileIndex());
		assertEquals(0, SaveManager.getInstance().getCountryID());
	}
}
