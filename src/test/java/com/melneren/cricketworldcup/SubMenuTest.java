/*
 * Opens the sub menu from the main menu and checks its two items after 1100 ms of play. It then
 * goes back and expects a new main menu to be current.
 */
package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sub menu: Play on the main menu opens the sub menu, and back returns to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SubMenuTest
{
	@Test
	public void playOpensSubMenuAndBackReturnsToMenu()
	{
		launchToMenu();
		MainMenuScene menu = (MainMenuScene) scene();

		tap(menu.playMenuItem);
		assertTrue(scene() instanceof SubMenuScene);
		SubMenuScene subMenu = (SubMenuScene) scene();
		assertSame(subMenu, activity.getEngine().getScene());
		assertEquals(SceneManager.SceneType.SCENE_SUBMENU, SceneManager.getInstance().getCurrentSceneType());
		play(1100);
		// Both items have to hang on the sub menu's child scene, not on the sub menu itself.
		assertSame(field(subMenu, "mChildScene"), subMenu.playMenuItem.getParent());
		assertSame(field(subMenu, "mChildScene"), subMenu.makeMenuItem.getParent());
		assertTrue(subMenu.playMenuItem.isVisible());
		assertTrue(subMenu.makeMenuItem.isVisible());
		// Both items are expected at x 150 once the 1100 ms have played.
		assertEquals(150, subMenu.playMenuItem.getX(), 0.01f);
		assertEquals(150, subMenu.makeMenuItem.getX(), 0.01f);
		assertFalse(subMenu.oppselback.isVisible());

		back();
		assertTrue(scene() instanceof MainMenuScene);
		// Back builds a new main menu rather than reusing the old one, and registers it with both
		// the engine and the scene manager.
		assertNotSame(menu, scene());
		assertSame(scene(), activity.getEngine().getScene());
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
	}
}
