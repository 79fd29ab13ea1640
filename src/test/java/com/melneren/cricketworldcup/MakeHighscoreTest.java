package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Make-highscore: the menu item starts the innings on its own interval panel; an innings that beats
 * the saved highscore shows the new-highscore window, saves it and submits it; one that does not,
 * judged after its last ball's runs, shows both scores; a tap in a run-up after a hit plays no
 * shot; the pause panel's End game stops the innings' music.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeHighscoreTest
{
	@Test
	public void anInningsIsMeasuredAgainstTheHighscore()
	{
		launchToMenu();
		tap(((MainMenuScene) scene()).gplus);
		tap(((MainMenuScene) scene()).playMenuItem);
		MakeHighscore innings = startInnings();
		innings.wickets = 10;
		set(innings, "score", 50);
		play(100);
		assertSame(innings, innings.newHighscore.getParent());
		assertEquals("New Highscore 50", innings.newHighscore.scoreText.getText().toString());
		assertEquals(50, SaveManager.getInstance().getHighscore());
		assertEquals(Long.valueOf(50), activity.getGameHelper().getApiClient().submittedScores.get(activity.getString(R.string.leaderboard_highscore)));
		back();

		innings = startInnings();
		hitFour(innings);
		play(2000);
		tap(GameTestSupport.<Sprite> field(innings, "offshot"));
		assertFalse(GameTestSupport.<Boolean> field(innings, "HitShooted"));
		innings.overs = 19;
		set(innings, "balls", 5);
		set(innings, "score", 26);
		hitFour(innings);
		play(2000);
		closeInterval(innings);
		play(100);
		assertSame(innings, innings.highscoreLose.getParent());
		assertEquals("Your Score 30", innings.highscoreLose.scoreText.getText().toString());
		assertEquals("Best is 50", innings.highscoreLose.hscoreText.getText().toString());
		assertEquals(50, SaveManager.getInstance().getHighscore());
		back();

		innings = startInnings();
		Music music = ResourcesManager.getInstance().gameplaymusic;
		assertTrue(music.isPlaying());
		tap(innings.pauseButton);
		tap(400, 285);
		assertTrue(scene() instanceof SubMenuScene);
		assertFalse(music.isPlaying());
	}

	private static MakeHighscore startInnings()
	{
		SubMenuScene subMenu = (SubMenuScene) scene();
		play(1100);
		tap(subMenu.makeMenuItem);
		assertTrue(scene() instanceof LoadingScene);
		play(200);
		MakeHighscore innings = (MakeHighscore) scene();
		assertSame(ResourcesManager.getInstance().mh_intervalscene_region, GameTestSupport.<Sprite> field(innings, "intervalSprite").getTextureRegion());
		closeInterval(innings);
		return innings;
	}
}
