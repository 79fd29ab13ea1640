/*
 * Main menu scene: it restores the saved audio choice, country flag and player name from
 * SaveManager, then builds the background, a Play menu child scene, a name field, a flag picker,
 * and buttons for stats, info, rating, audio and sign-in. Leaving through Play or stats stops and
 * releases the menu music before SceneManager switches scenes, while the audio toggle persists its
 * choice and sets the engine's master volumes. The info overlay and the back key share the
 * isInfoOn flag.
 */
package com.melneren.cricketworldcup;

import android.content.Intent;
import android.net.Uri;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene implements
		MenuScene.IOnMenuItemClickListener {
	private MenuScene menuChildScene;
	/**
	 * The id given to the Play item; onMenuItemClicked switches on it.
	 */
	private final int MENU_PLAY = 0;

	IMenuItem playMenuItem;
	Sprite left;
	Sprite right;
	TiledSprite flags;
	int flagint;
	Sprite ratingbutton;
	Sprite infobutton;
	Sprite gplus;

	Sprite infoSprite;
	/**
	 * True while the info overlay covers the menu; the back key then closes the overlay instead of
	 * quitting.
	 */
	Boolean isInfoOn = false;

	TiledSprite music;
	TiledSprite statsButton;
	boolean musicOff = false;

	/* 1 = audio on, 0 = audio off */
	int audioOption;

	/* selected flag, as saved by SaveManager */
	int countryid;

	InputText playername;
	String pname;

	@Override
	public void createScene() {

		audioOption = SaveManager.getInstance().getAudioOption();

		countryid = SaveManager.getInstance().getCountryID();

		pname = SaveManager.getInstance().getPlayerName();

		createBackground();
		createMenuChildScene();
		createUsernameInput();

		// With binding on, the area that got the finger-down keeps receiving the move and up
		// events even after the finger slides off it, so a press and its release go to the same
		// button.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);

		// The arrows step from the saved country. flagint has no field initializer, since one
		// would run after this constructor-time createScene and set it back.
		flagint = countryid;
		createFlag();
		createStats();
		createInfoAndRating();

		setTouchAreaBindingOnActionDownEnabled(true);

		createMusic();

		createGplus();

		// Saved 1 means on: tile 0 shows the on icon and menu music starts unless already playing.
		// Saved 0 shows tile 1, stops the music and mutes both master volumes. Any other value
		// leaves the tile at 0 and the volumes untouched.
		if (audioOption == 1) {
			music.setCurrentTileIndex(0);
			if (!resourcesManager.mainmenumusic.isPlaying())
				playMusic();
		}

		if (audioOption == 0) {
			music.setCurrentTileIndex(1);
			if (resourcesManager.mainmenumusic.isPlaying())
				resourcesManager.mainmenumusic.stop();
			engine.getMusicManager().setMasterVolume(0);
			engine.getSoundManager().setMasterVolume(0);
		}

	}

	/**
	 * Pauses gameplay music if it is running, then starts the menu music looping, skipping the
	 * start when it already plays so a second call does not restart it.
	 */
	public void playMusic() {
		if (resourcesManager.gameplaymusic.isPlaying()) {
			resourcesManager.gameplaymusic.pause();
		}

		if (!resourcesManager.mainmenumusic.isPlaying()) {

			resourcesManager.mainmenumusic.play();
			resourcesManager.mainmenumusic.setLooping(true);
		}
	}

	public void createMusic() {
		music = new TiledSprite(745, 430, resourcesManager.music_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown())

					this.registerEntityModifier(new ScaleModifier(0.2f, 1.2f,
							1));
				else if (pSceneTouchEvent.isActionUp()) {

					// The current tile is the audio state: tile 0 (on) turns audio off, saves 0
					// and mutes both managers without stopping playback; tile 1 turns it back on,
					// makes sure menu music is playing, saves 1 and restores volume 1.
					if (music.getCurrentTileIndex() == 0) {
						music.setCurrentTileIndex(1);

						musicOff = true;
						SaveManager.getInstance().setAudioOption(0);
						engine.getMusicManager().setMasterVolume(0);
						engine.getSoundManager().setMasterVolume(0);

					} else if (music.getCurrentTileIndex() == 1) {
						music.setCurrentTileIndex(0);
						musicOff = false;

						playMusic();

						SaveManager.getInstance().setAudioOption(1);
						engine.getMusicManager().setMasterVolume(1);
						engine.getSoundManager().setMasterVolume(1);

					}

				}
				return true;
			}
		};

		attachChild(music);

		registerTouchArea(music);

	}

	@Override
	public void onBackKeyPressed() {

		// Closing the overlay restores the Play item and registers its touch area again, undoing
		// what the info button did.
		if (isInfoOn) {
			isInfoOn = false;
			infoSprite.setVisible(false);

			playMenuItem.setVisible(true);
			menuChildScene.registerTouchArea(playMenuItem);

		} else {
			// Outside the overlay, back shows an ad and then ends the whole process with
			// System.exit.
			showAd();
			System.exit(0);

		}

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {

	}

	private void createBackground() {
		attachChild(new Sprite(0, 0,
				resourcesManager.menu_background_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		});
	}

	public void createUsernameInput() {

		playername = new InputText(250, 150, "Player Name",
				"Enter Your Name",
				resourcesManager.textback_region, resourcesManager.playername,
				17, 19, vbom, resourcesManager.activity);
		playername.setPassword(false);

		attachChild(playername);
		registerTouchArea(playername);

	}

	@SuppressWarnings("deprecation")
	public void createStats() {

		// Tile 1 is the pressed look on finger down; finger up restores tile 0, stops and releases
		// the menu music and opens the stats scene through SceneManager.
		statsButton = new TiledSprite(550, 150,
				resourcesManager.stats_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown())

					this.setCurrentTileIndex(1);
				else if (pSceneTouchEvent.isActionUp()) {
					resourcesManager.buttonsound.play();
                    resourcesManager.mainmenumusic.stop();
                    resourcesManager.mainmenumusic.release();
					this.setCurrentTileIndex(0);

					SceneManager.getInstance().createStatsScene();

				}
				return true;
			}
		};

		attachChild(statsButton);

		registerTouchArea(statsButton);

	}

	public void createGplus() {

		gplus = new Sprite(690, 430, resourcesManager.gplusbutton_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown())

				;
				else if (pSceneTouchEvent.isActionUp()) {
					resourcesManager.buttonsound.play();
					this.registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1));
					try {
						resourcesManager.activity.runOnUiThread(new Runnable() {
							public void run() {
								// Runs on the UI thread and toggles: a signed-in player is signed
								// out, otherwise a user-initiated sign-in flow begins.
								if (resourcesManager.activity.getGameHelper().isSignedIn()) {
									resourcesManager.activity.getGameHelper().signOut();
								} else {
									resourcesManager.activity.getGameHelper()
											.beginUserInitiatedSignIn();
								}
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				return true;
			}
		};

		attachChild(gplus);

		registerTouchArea(gplus);

	}

	/**
	 * The arrows step flagint through flag tiles 0 to 9, saving each new choice. At a bound the
	 * pressed arrow only dims to alpha 0.2; stepping away restores the other arrow's alpha.
	 * Example: at 9, right dims and stays 9; left then sets right back to 1, moves to 8, shows
	 * tile 8 and saves 8.
	 */
	public void createFlag() {
		left = new Sprite(260, 260, resourcesManager.mMenuLeftTextureRegion,
				vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown())

				;
				else if (pSceneTouchEvent.isActionUp()) {
					resourcesManager.buttonsound.play();
					if (flagint == 0) {

						this.setAlpha(0.2f);
					} else {

						// The left handler reads right, which is assigned below; that works
						// because it only runs on touch, after createFlag has finished.
						right.setAlpha(1);
						flagint--;
						flags.setCurrentTileIndex(flagint);
						this.registerEntityModifier(new ScaleModifier(0.2f,
								1.2f, 1));
						SaveManager.getInstance().setCountryID(flagint);
					}

				}
				return true;
			}
		};

		right = new Sprite(500, 260, resourcesManager.mMenuRightTextureRegion,
				vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown())

				;
				else if (pSceneTouchEvent.isActionUp()) {
					resourcesManager.buttonsound.play();
					if (flagint == 9) {

						this.setAlpha(0.2f);
					} else {

						left.setAlpha(1);
						flagint++;
						flags.setCurrentTileIndex(flagint);
						this.registerEntityModifier(new ScaleModifier(0.2f,
								1.2f, 1));

						SaveManager.getInstance().setCountryID(flagint);
					}

				}
				return true;
			}
		};

		flags = new TiledSprite(360, 250, resourcesManager.flagsTextureRegion,
				vbom);

		flags.setCurrentTileIndex(countryid);
		// The flags are attached before the arrows so the arrows draw on top of them.
		attachChild(flags);

		attachChild(left);
		attachChild(right);

		registerTouchArea(left);
		registerTouchArea(right);

	}

	private void createMenuChildScene() {

		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);

		playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY,
				resourcesManager.play_region, vbom), 1.2f, 1);

		menuChildScene.addMenuItem(playMenuItem);

		menuChildScene.buildAnimations();

		// With its background off the child scene is transparent, so the main scene stays visible
		// behind the Play item.
		menuChildScene.setBackgroundEnabled(false);

		// Set after buildAnimations, which lays out the menu items and would otherwise override
		// this position.
		playMenuItem.setPosition(310, 380);

		menuChildScene.setOnMenuItemClickListener(this);

		setChildScene(menuChildScene);

	}

	public void createInfoAndRating() {

		// Hidden at start and attached before the two buttons, so they draw over it and stay
		// usable while it shows.
		infoSprite = new Sprite(0, 0, resourcesManager.info_region, vbom);
		infoSprite.setVisible(false);
		attachChild(infoSprite);

		infobutton = new Sprite(5, 430, resourcesManager.infobutton_region,
				vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown())
					resourcesManager.buttonsound.play();
				else if (pSceneTouchEvent.isActionUp()) {

					this.registerEntityModifier(new ScaleModifier(0.5f, 1.2f, 1));
					// Showing the overlay also hides Play and unregisters its touch area, so the
					// invisible item cannot be tapped through the overlay; a second tap while
					// shown does nothing.
					if (!isInfoOn) {
						isInfoOn = true;

						playMenuItem.setVisible(false);
						menuChildScene.unregisterTouchArea(playMenuItem);
						infoSprite.setVisible(true);

					}

				}
				return true;
			}
		};

		ratingbutton = new Sprite(60, 430,
				resourcesManager.ratingbutton_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown())
					resourcesManager.buttonsound.play();
				else if (pSceneTouchEvent.isActionUp()) {

					this.registerEntityModifier(new ScaleModifier(0.5f, 1.2f, 1));

					try {
						activity.runOnUiThread(new Runnable() {
							public void run() {

								// A market: URI opens the store app's details page of this
								// package. The activity is started from the UI thread.
								activity.startActivity(new Intent(
										Intent.ACTION_VIEW,

										Uri
												.parse("market://details?id=" + activity.getPackageName())));

							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				return true;
			}
		};

		attachChild(infobutton);
		attachChild(ratingbutton);
		registerTouchArea(infobutton);
		registerTouchArea(ratingbutton);

	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		// Only MENU_PLAY is handled: the menu music is stopped and released before SceneManager
		// builds the sub-menu scene; any other id returns false.
		switch (pMenuItem.getID()) {
		case MENU_PLAY:

			resourcesManager.buttonsound.play();
		    resourcesManager.mainmenumusic.stop();
            resourcesManager.mainmenumusic.release();
			SceneManager.getInstance().createSubMenuScene();

			return true;
		}
		return false;
	}

	@Override
	public void onIncomingCall() {


	}
	
	/**
	 * Shows an AdBuddiz ad over the activity; onBackKeyPressed calls it just before exiting.
	 */
	public void showAd(){
		AdBuddiz.showAd(activity);
	}

}
