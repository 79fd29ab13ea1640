package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.andengine.audio.music.Music;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A match: its load unloads what the menu's load made, the interval panel opens it, a timed stroke
 * scores, a tap in the next run-up plays no shot, an unplayed yorker is bowled, the balls count in
 * the overs and after six balls the interval panel sums up the chase.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTest
{
	@Test
	public void aMatchIsPlayedBallByBall()
	{
		launchToMenu();
		ResourcesManager resources = ResourcesManager.getInstance();
		Object menuAtlas = field(resources, "levelCompleteTextureAtlas");
		Font menuFont = resources.scorefont;
		Music menuMusic = resources.gameplaymusic;
		GameScene match = startMatch(1);
		assertFalse(GameTestSupport.<Boolean> field(menuAtlas, "mLoaded"));
		assertFalse(GameTestSupport.<Boolean> field(menuFont, "mLoaded"));
		assertTrue(menuMusic.isReleased());
		assertEquals("BAN (" + (match.target + 1) + ")", match.targetText.getText().toString());
		play(5000);
		assertNotNull(field(match, "mChildScene"));
		assertEquals(0, ballsBowled(match));
		closeInterval(match);
		assertNull(field(match, "mChildScene"));

		hitFour(match);
		assertEquals("Overs 0.1  (20)", match.oversText.getText().toString());
		play(2000);
		Text scoreText = field(match, "scoreText");
		assertEquals("AUS 4/0", scoreText.getText().toString());
		assertEquals("Player 4", match.playerText.getText().toString());
		// A shot tapped in the next bowler's run-up is not played.
		tap(match.offshot);
		assertFalse(match.HitShooted);

		// The next bowler is in his run-up: a yorker that is not played is bowled.
		match.createYorker();
		match.delivery = "yorker";
		play(1000);
		assertEquals("AUS 4/1", scoreText.getText().toString());
		assertEquals(1, match.stumps.getCurrentTileIndex());
		assertEquals("Overs 0.2  (20)", match.oversText.getText().toString());
		assertEquals("Player 4 (out)", match.playerText.getText().toString());

		for (int i = 0; i < 600 && field(match, "mChildScene") == null; i++)
		{
			play(100);
		}
		assertEquals(6, ballsBowled(match));
		assertEquals("Runs Required " + (match.target - (Integer) field(match, "score")) + "\n", match.intText.getText().toString());
		assertEquals("Balls Reamining 114", match.intTextBallRemain.getText().toString());
		assertEquals("Wickets in hand " + (10 - match.wickets), match.intTextWicketRemain.getText().toString());
	}
}
