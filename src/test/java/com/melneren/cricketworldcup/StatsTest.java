/*
 * Sets lifetime totals on PlayerManager and opens the stats scene from the main menu to check each
 * total's label. It then goes back and checks that a new main menu is current and that an ad
 * request was logged on the way.
 */
package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Stats: the main menu's stats button opens the lifetime totals, and back returns to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest
{
	@Test
	public void statsButtonShowsSavedTotalsAndBackReturnsToMenu()
	{
		launchToMenu();
		// The totals are set after launch, so the stats scene has to read them when it is built,
		// not at startup.
		PlayerManager.getInstance().setTotalMatches(7);
		PlayerManager.getInstance().setTotalRuns(1234);
		PlayerManager.getInstance().setTotalSixes(56);
		PlayerManager.getInstance().setTotalFours(89);
		MainMenuScene menu = (MainMenuScene) scene();

		tap(menu.statsButton);
		assertTrue(scene() instanceof StatsScene);
		StatsScene stats = (StatsScene) scene();
		assertSame(stats, activity.getEngine().getScene());
		// Each label is the total with one leading space; for example, 1234 shows as " 1234".
		assertEquals(" 7", stats.match.getText().toString());
		assertEquals(" 1234", stats.runs.getText().toString());
		assertEquals(" 56", stats.six.getText().toString());
		assertEquals(" 89", stats.four.getText().toString());
		assertTrue(stats.achieveButton.isVisible());
		assertTrue(stats.leaderButton.isVisible());

		back();
		assertTrue(scene() instanceof MainMenuScene);
		assertNotSame(menu, scene());
		assertSame(scene(), activity.getEngine().getScene());
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		assertFalse(ShadowLog.getLogsForTag("AdBuddiz").isEmpty());
		assertTrue(((MainMenuScene) scene()).playMenuItem.isVisible());
	}
}
