/*
 * For each id from 0 to 9, builds ten game scenes and checks both country codes. It also checks
 * that every target falls inside that id's range, bounds included.
 */
package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each opponent id's target range and the country codes of both sides.
 */
@RunWith(RobolectricTestRunner.class)
public class TargetRulesTest
{
	/**
	 * The three arrays are indexed by country id; for example, id 6 expects code SA and a target
	 * from 380 to 394.
	 */
	private static final String[] CODES = { "AUS", "BAN", "ENG", "IND", "NWZ", "PAK", "SA", "SRL", "WIN", "ZIM" };
	private static final int[] LOWEST = { 320, 200, 310, 320, 290, 250, 380, 270, 250, 210 };
	private static final int[] HIGHEST = { 349, 229, 329, 359, 319, 279, 394, 299, 279, 249 };

	@Test
	public void eachOpponentSetsItsTargetAndCodes()
	{
		launchToMenu();
		ResourcesManager.getInstance().loadGameResources();
		for (int id = 0; id < 10; id++)
		{
			SaveManager.getInstance().setOppCountryID(id);
			SaveManager.getInstance().setCountryID(id);
			// The target is checked against a range rather than one value, so ten scenes are
			// drawn, and a failure names the target and the code.
			for (int draw = 0; draw < 10; draw++)
			{
				GameScene match = new GameScene();
				assertEquals(CODES[id], match.OppCountry);
				assertEquals(CODES[id], match.country);
				assertTrue(match.target + " for " + CODES[id], match.target >= LOWEST[id] && match.target <= HIGHEST[id]);
			}
			// MakeHighscore takes the player's country code from the same table.
			assertEquals(CODES[id], new MakeHighscore().country);
		}
	}
}
