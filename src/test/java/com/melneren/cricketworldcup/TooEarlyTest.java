package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A stroke in a delivery's early frames closes its scoring windows: a sweep that still stands when
 * a yorker reaches the catching frames is not caught, the unplayed yorker is bowled, and the next
 * delivery is open again.
 */
@RunWith(RobolectricTestRunner.class)
public class TooEarlyTest
{
	@Test
	public void anEarlyStrokeClosesTheScoringWindows()
	{
		launchToMenu();
		GameScene match = startMatch(1);
		closeInterval(match);
		AnimatedSprite firstBowler = match.bowler;
		for (int i = 0; i < 500 && match.bowler == firstBowler; i++)
		{
			play(16);
		}
		int wickets = match.wickets;
		match.createYorker();
		match.delivery = "yorker";
		int bowled = ballsBowled(match);
		while (ballsBowled(match) == bowled)
		{
			play(16);
		}
		play(84);
		float[] legshot = centre(match.legshot);
		touch(MotionEvent.ACTION_DOWN, legshot[0], legshot[1]);
		play(200);
		assertTrue(match.tooEarly);
		assertEquals(24, match.player.getCurrentTileIndex());
		assertTrue(match.yorker.getCurrentTileIndex() >= 5);
		play(700);
		assertFalse(match.ballHit);
		assertFalse(match.tooEarly);
		assertEquals(wickets + 1, match.wickets);
		assertEquals(1, match.stumps.getCurrentTileIndex());
		assertEquals(0, match.fielder3.getCurrentTileIndex());
	}
}
