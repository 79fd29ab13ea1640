/*
 * Saves the audio option as 0 before launch, so the menu starts from a silent setting, then taps
 * the music button twice and each time checks its tile, the saved option and both master volumes,
 * plus the menu music after turning sound on.
 */
package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Audio: saved off, the game starts silent; the main menu's music button turns the sound on, looping
 * the menu music, and off again, and saves the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTest
{
	@Test
	public void audioSavedOffStartsSilentAndTheButtonTogglesAndSavesIt()
	{
		// SaveManager is initialised on the application first so the option is stored before
		// GameActivity reads it while creating resources.
		SaveManager.getInstance().init(RuntimeEnvironment.getApplication());
		SaveManager.getInstance().setAudioOption(0);
		launchToMenu();
		MainMenuScene menu = (MainMenuScene) scene();
		// Tile 1 of the music button means off and tile 0 on, as the checks after each tap show.
		assertEquals(1, menu.music.getCurrentTileIndex());
		assertFalse(ResourcesManager.getInstance().mainmenumusic.isPlaying());
		assertEquals(0f, activity.getEngine().getMusicManager().getMasterVolume(), 0f);
		assertEquals(0f, activity.getEngine().getSoundManager().getMasterVolume(), 0f);

		tap(menu.music);
		// Running the main looper for 300 ms lets work the tap posts finish before the checks.
		play(300);
		assertEquals(0, menu.music.getCurrentTileIndex());
		assertEquals(1, SaveManager.getInstance().getAudioOption());
		assertEquals(1f, activity.getEngine().getMusicManager().getMasterVolume(), 0f);
		assertEquals(1f, activity.getEngine().getSoundManager().getMasterVolume(), 0f);
		assertTrue(ResourcesManager.getInstance().mainmenumusic.isPlaying());
		// Looping is read from the Music object's private mLooping field by reflection.
		assertTrue(GameTestSupport.<Boolean> field(ResourcesManager.getInstance().mainmenumusic, "mLooping"));

		tap(menu.music);
		play(300);
		assertEquals(1, menu.music.getCurrentTileIndex());
		assertEquals(0, SaveManager.getInstance().getAudioOption());
		assertEquals(0f, activity.getEngine().getMusicManager().getMasterVolume(), 0f);
		assertEquals(0f, activity.getEngine().getSoundManager().getMasterVolume(), 0f);
	}
}
