package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The match result: a chase passed shows the win by the wickets in hand, adds to the lifetime
 * totals and unlocks the opponent's achievement; falling short or level after the last ball or at 10
 * wickets shows the loss by the runs short. Back then returns to the sub menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchResultTest
{
	@Test
	public void passingTheTargetWinsAndFallingShortLoses()
	{
		launchToMenu();
		tap(((MainMenuScene) scene()).gplus);
		GameScene match = startMatch(2);
		closeInterval(match);
		match.wickets = 2;
		match.playerScore = 40;
		match.playerSixes = 2;
		match.playerFours = 3;
		set(match, "score", match.target + 1);
		play(100);
		assertSame(match, match.levelComplete.getParent());
		assertEquals("You win by 8 wickets", GameTestSupport.<Text> field(match.levelComplete, "coinText").getText().toString());
		PlayerManager totals = PlayerManager.getInstance();
		assertEquals(1, totals.getTotalMatches());
		assertEquals(40, totals.getTotalRuns());
		assertEquals(2, totals.getTotalSixes());
		assertEquals(3, totals.getTotalFours());
		assertTrue(activity.getGameHelper().getApiClient().unlockedAchievements.contains(activity.getString(R.string.achievement_eng)));
		back();
		assertTrue(scene() instanceof SubMenuScene);

		// The last ball's runs count before the loss is judged.
		match = startMatchFromSubMenu();
		match.overs = 19;
		set(match, "balls", 5);
		set(match, "score", match.target - 34);
		hitFour(match);
		play(2000);
		closeInterval(match);
		play(100);
		assertSame(match, match.levelFail.getParent());
		assertEquals("You lost by 30 runs", GameTestSupport.<Text> field(match.levelFail, "coinText").getText().toString());
		assertEquals(2, totals.getTotalMatches());
		back();

		match = startMatchFromSubMenu();
		match.wickets = 10;
		set(match, "score", match.target);
		play(100);
		assertSame(match, match.levelFail.getParent());
		assertEquals("You lost by 0 runs", GameTestSupport.<Text> field(match.levelFail, "coinText").getText().toString());
		assertEquals(3, totals.getTotalMatches());
		back();
		assertTrue(scene() instanceof SubMenuScene);
	}

	private static GameScene startMatchFromSubMenu()
	{
		SubMenuScene subMenu = (SubMenuScene) scene();
		play(1100);
		tap(subMenu.playMenuItem);
		play(1100);
		tap(subMenu.right);
		tap(subMenu.cont);
		play(200);
		GameScene match = (GameScene) scene();
		closeInterval(match);
		return match;
	}
}
