package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pause: the pause button shows the pause panel and freezes play; resume goes on; end game returns
 * to the sub menu and writes no totals.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseTest
{
	@Test
	public void pauseFreezesPlayAndEndGameLeaves()
	{
		launchToMenu();
		GameScene match = startMatch(1);
		closeInterval(match);
		play(500);
		tap(match.pauseButton);
		assertSame(match.mPauseScene, field(match, "mChildScene"));
		int tile = match.bowler.getCurrentTileIndex();
		play(6000);
		assertEquals(tile, match.bowler.getCurrentTileIndex());
		assertEquals(0, ballsBowled(match));

		tap(400, 225);
		assertNull(field(match, "mChildScene"));
		play(6000);
		assertTrue(ballsBowled(match) > 0);

		tap(match.pauseButton);
		tap(400, 285);
		assertTrue(scene() instanceof SubMenuScene);
		assertEquals(0, PlayerManager.getInstance().getTotalMatches());
	}
}
