package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Once the first wicket has fallen, runs go to the team alone: the batsman's own score and his
 * tally of fours stop.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstWicketTest
{
	@Test
	public void theBatsmansScoreStopsAtTheFirstWicket()
	{
		launchToMenu();
		GameScene match = startMatch(1);
		closeInterval(match);
		match.wickets = 1;
		hitFour(match);
		play(2000);
		assertEquals("AUS 4/1", GameTestSupport.<Text> field(match, "scoreText").getText().toString());
		assertEquals(0, match.playerScore);
		assertEquals(0, match.playerFours);
		assertEquals("Player 0 (out)", match.playerText.getText().toString());
	}
}
