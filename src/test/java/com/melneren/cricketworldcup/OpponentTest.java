/*
 * Drives the sub menu's opponent panel through one sequence. It opens the panel and tries to
 * continue on the first flag, which is refused. Back closes the panel. It then reopens the panel,
 * steps one flag right and continues into a match.
 */
package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Opponent: the sub menu's opponent panel, its refusal of the player's own country, back, and the start of a match. */
@RunWith(RobolectricTestRunner.class)
public class OpponentTest
{
	@Test
	public void opponentPanelRefusesOwnCountryClosesOnBackAndStartsMatch()
	{
		launchToMenu();
		tap(((MainMenuScene) scene()).playMenuItem);
		play(1100);
		SubMenuScene subMenu = (SubMenuScene) scene();

		tap(subMenu.playMenuItem);
		play(1100);
		// The panel counts as open only when it is visible and sits at y 100.
		assertTrue(subMenu.oppselback.isVisible());
		assertEquals(100, subMenu.oppselback.getY(), 0.01f);
		tap(subMenu.cont);
		// Continuing on the first flag gives a toast, and the sub menu stays the scene, so no
		// match starts.
		assertEquals("Please select other opponent", ShadowToast.getTextOfLatestToast());
		assertSame(subMenu, scene());

		// Back closes only the panel, and the sub menu stays current.
		back();
		assertFalse(subMenu.oppselback.isVisible());
		assertSame(subMenu, scene());
		play(1100);

		tap(subMenu.playMenuItem);
		play(1100);
		assertTrue(subMenu.oppselback.isVisible());
		tap(subMenu.right);
		// One step right shows tile 1, and continuing saves that tile index as the opponent
		// country id.
		assertEquals(1, subMenu.flags.getCurrentTileIndex());
		tap(subMenu.cont);
		assertEquals(1, SaveManager.getInstance().getOppCountryID());
		// The match goes through a loading scene first, and after 200 ms of play the game scene is
		// both current and set on the engine.
		assertTrue(scene() instanceof LoadingScene);
		play(200);
		assertTrue(scene() instanceof GameScene);
		assertSame(scene(), activity.getEngine().getScene());
	}
}
