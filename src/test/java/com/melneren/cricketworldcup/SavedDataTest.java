/*
 * Tests SaveManager and PlayerManager through new instances, not the singletons, each initialised
 * on the application context. One test reads the defaults, and one writes every value and reads it
 * back through fresh instances. The last shows that calling init again on an instance that is
 * already initialised keeps its values in memory.
 */
package com.melneren.cricketworldcup;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saved data: SaveManager's and PlayerManager's fresh-install defaults and what they keep across inits. */
@RunWith(RobolectricTestRunner.class)
public class SavedDataTest
{
	/**
	 * Robolectric gives each test a fresh application, so values stored in one test do not reach
	 * the next.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void freshInstallDefaults()
	{
		SaveManager save = new SaveManager();
		save.init(context);
		assertEquals("Player", save.getPlayerName());
		// The audio option and the current level start at 1, and every other number starts at 0.
		assertEquals(1, save.getAudioOption());
		assertEquals(0, save.getCountryID());
		assertEquals(0, save.getOppCountryID());
		assertEquals(0, save.getHighscore());
		assertEquals(0, save.getShowad());
		assertEquals(1, save.getCurrentLevel());
		assertEquals(0, save.getCoins());
		PlayerManager player = new PlayerManager();
		player.init(context);
		assertEquals(0, player.getTotalMatches());
		assertEquals(0, player.getTotalRuns());
		assertEquals(0, player.getTotalSixes());
		assertEquals(0, player.getTotalFours());
	}

	@Test
	public void setValuesAreReadBackByAFreshInit()
	{
		SaveManager save = new SaveManager();
		save.init(context);
		save.setPlayerName("Sachin");
		save.setAudioOption(0);
		save.setCountryID(3);
		save.setOppCountryID(7);
		save.setHighscore(212);
		save.setShowad(1);
		// The level is written with setNextLevel and read back with getCurrentLevel, and the 4
		// read back shows both use one stored value.
		save.setNextLevel(4);
		save.setCoinsCount(150);
		PlayerManager player = new PlayerManager();
		player.init(context);
		player.setTotalMatches(12);
		player.setTotalRuns(845);
		player.setTotalSixes(31);
		player.setTotalFours(77);

		// New instances are needed here, because a second init on the same instance keeps what it
		// loaded, as the last test shows.
		SaveManager reloaded = new SaveManager();
		reloaded.init(context);
		assertEquals("Sachin", reloaded.getPlayerName());
		assertEquals(0, reloaded.getAudioOption());
		assertEquals(3, reloaded.getCountryID());
		assertEquals(7, reloaded.getOppCountryID());
		assertEquals(212, reloaded.getHighscore());
		assertEquals(1, reloaded.getShowad());
		assertEquals(4, reloaded.getCurrentLevel());
		assertEquals(150, reloaded.getCoins());
		PlayerManager reloadedPlayer = new PlayerManager();
		reloadedPlayer.init(context);
		assertEquals(12, reloadedPlayer.getTotalMatches());
		assertEquals(845, reloadedPlayer.getTotalRuns());
		assertEquals(31, reloadedPlayer.getTotalSixes());
		assertEquals(77, reloadedPlayer.getTotalFours());
	}

	@Test
	public void secondInitKeepsInMemoryValues()
	{
		SaveManager save = new SaveManager();
		save.init(context);
		PlayerManager player = new PlayerManager();
		player.init(context);
		SaveManager otherSave = new SaveManager();
		otherSave.init(context);
		otherSave.setHighscore(99);
		PlayerManager otherPlayer = new PlayerManager();
		otherPlayer.init(context);
		otherPlayer.setTotalRuns(500);

		// Both instances were initialised before the other instances wrote 99 and 500, so the
		// second init keeps the 0 they hold and does not pick up the new values.
		save.init(context);
		player.init(context);
		assertEquals(0, save.getHighscore());
		assertEquals(0, player.getTotalRuns());
	}
}
