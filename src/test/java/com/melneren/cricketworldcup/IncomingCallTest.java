package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An incoming call pauses the activity; in a match that shows the pause panel and play waits.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest
{
	@Test
	public void pausingTheActivityPausesTheMatch()
	{
		launchToMenu();
		GameScene match = startMatch(1);
		closeInterval(match);
		controller.pause();
		assertSame(match.mPauseScene, field(match, "mChildScene"));
		controller.resume();
		play(6000);
		assertEquals(0, ballsBowled(match));
	}
}
