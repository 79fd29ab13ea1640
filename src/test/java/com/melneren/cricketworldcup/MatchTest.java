package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchTest
{
	@Test
	public void aMatchIsPlayedBallByBall()
	{
		launchToMenu();
		GameScene match = startMatch(1);
		assertNotNull(field(match, "mChildScene"));
		closeInterval(match);
		assertNull(field(match, "mChildScene"));
		for (int i = 0; i < 30; i++) {
		if (field(match, "mChildScene") != null) { System.out.println("interval: " + match.intTextBallRemain.getText()+ " / " + match.intText.getText()); closeInterval(match); }
		hitFour(match);
		play(1700);
		System.out.println("score " + match.playerScore + " " + GameTestSupport.<Text>field(match, "scoreText").getText() + " " + match.oversText.getText() + " del " + match.delivery + " type " + match.bowlerType);
		}
	}
}
