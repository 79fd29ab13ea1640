package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Info: the main menu's info button shows the info page in place of Play, which a tap can't start;
 * back closes it and Play works again.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTest
{
	@Test
	public void infoButtonShowsInfoAndBackClosesIt()
	{
		launchToMenu();
		MainMenuScene menu = (MainMenuScene) scene();
		assertFalse(menu.infoSprite.isVisible());
		assertTrue(menu.playMenuItem.isVisible());

		tap(menu.infobutton);
		play(600);
		assertTrue(menu.infoSprite.isVisible());
		assertFalse(menu.playMenuItem.isVisible());
		tap(menu.playMenuItem);
		assertSame(menu, scene());

		back();
		assertFalse(menu.infoSprite.isVisible());
		assertTrue(menu.playMenuItem.isVisible());
		assertSame(menu, scene());
		assertSame(menu, activity.getEngine().getScene());
		tap(menu.playMenuItem);
		assertTrue(scene() instanceof SubMenuScene);
	}
}
