package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Audio: the main menu's music button turns the sound off and on again and saves the choice. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest
{
	@Test
	public void musicButtonTogglesAndSavesTheAudio()
	{
		launchToMenu();
		MainMenuScene menu = (MainMenuScene) scene();
		assertEquals(0, menu.music.getCurrentTileIndex());
		assertEquals(1, SaveManager.getInstance().getAudioOption());

		tap(menu.music);
		play(300);
		assertEquals(1, menu.music.getCurrentTileIndex());
		assertEquals(0, SaveManager.getInstance().getAudioOption());
		assertEquals(0f, activity.getEngine().getMusicManager().getMasterVolume(), 0f);
		assertEquals(0f, activity.getEngine().getSoundManager().getMasterVolume(), 0f);

		tap(menu.music);
		play(300);
		assertEquals(0, menu.music.getCurrentTileIndex());
		assertEquals(1, SaveManager.getInstance().getAudioOption());
		assertEquals(1f, activity.getEngine().getMusicManager().getMasterVolume(), 0f);
		assertEquals(1f, activity.getEngine().getSoundManager().getMasterVolume(), 0f);
	}
}
