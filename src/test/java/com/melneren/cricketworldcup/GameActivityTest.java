/*
 * Launches without skipping the splash and checks when the swap happens: still the splash after 1
 * s, the menu by 4 s, with the engine showing the same scene SceneManager reports.
 */
package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: GameActivity launched as the phone's launcher would, the splash scene, then the main
 * menu with its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	@Test
	public void launchShowsSplashThenMainMenu()
	{
		launch();
		assertTrue(scene() instanceof SplashScene);
		assertSame(scene(), activity.getEngine().getScene());
		// GameActivity's timer is 3 s, so at 1 s the splash must still be current.
		play(1000);
		assertTrue(scene() instanceof SplashScene);

		play(3000);
		MainMenuScene menu = (MainMenuScene) scene();
		assertSame(menu, activity.getEngine().getScene());
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		// A null splash region shows the splash's resources are gone once the menu takes over.
		assertNull(ResourcesManager.getInstance().splash_region);
		assertTrue(menu.playMenuItem.isVisible());
		// Each listed button must be a direct child of the menu scene.
		for (Sprite button : new Sprite[] { menu.statsButton, menu.music, menu.gplus, menu.infobutton, menu.ratingbutton, menu.left, menu.right, menu.playername })
		{
			assertSame(menu, button.getParent());
		}
	}
}
