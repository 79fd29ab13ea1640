/*
 * Runs one batting innings of up to 20 overs and 10 wickets as an AndEngine scene, and ends it
 * with either a new-highscore overlay or a highscore-missed overlay. Each ball follows one chain.
 * The bowler's run-up animation ends by spawning a randomly chosen delivery sprite, and that
 * sprite's start counts the ball and opens the hit window. A tap on one of the two shot buttons
 * makes the player play a shot. On each update, the delivery compares its own frame with the
 * player's frame and picks a six, four, two or catch, or marks the shot too early. Every path that
 * settles a ball detaches the bowler, creates a new one, and opens the between-overs overlay if
 * addToOvers flagged the end of an over. The player's own update watches the shared wicket and
 * over counters to close the innings and write the career totals back.
 */
package com.melneren.cricketworldcup;

import android.util.Log;

import com.google.android.gms.games.Games;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.io.IOException;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.andengine.util.modifier.IModifier;
import org.xml.sax.Attributes;

public class MakeHighscore extends BaseScene {
	/**
	 * Overlay shown at the end of an innings that does not beat the stored highscore. newHighscore
	 * is the overlay for an innings that does beat it. Both are built in createScene.
	 */
	HighscoreLose highscoreLose;
	/**
	 * audioOption comes from SaveManager: 1 starts the gameplay music if it is idle, and 0 stops
	 * it. totalSixes and totalFours, like totalRuns and totalMatches, are career totals read once
	 * in createScene. The end of the innings writes them back with this innings' figures added.
	 */
	int audioOption, totalSixes, totalFours;
	NewHighscore newHighscore;
	int totalRuns;
	/**
	 * Length in ms of the first frame of the next bowler's run-up. createBowler copies the current
	 * value into the frame-time array when it starts the animation. A value written by a running
	 * bowler's update therefore only shapes the following run-up, and the very first run-up uses
	 * the field default of 0.
	 */
	long bowlerHaltTime;
	int totalMatches, highscore;
	private HUD gameHUD;
	int showad;
	private Text scoreText;
	/**
	 * Team total shown in scoreText. playerScore, by contrast, only grows while no wicket has
	 * fallen.
	 */
	private int score = 0;
	/**
	 * balls runs from 0 to 5 within an over and wraps to 0 when addToOvers advances overs. The
	 * innings ends when wickets reaches 10 or when overs reaches 20 and the last ball has settled.
	 */
	int wickets = 0, overs = 0, balls = 0;
	/**
	 * allowHit is true from a delivery's first frame to its last. HitShooted allows one tap per
	 * delivery. ballHit is set when a hit window matches, which stops the unhit-delivery path from
	 * also respawning the bowler. tooEarly shuts every hit window once the shot frame meets the
	 * ball before its windows. After a hit, allowHit stays set until the next bowler is created.
	 */
	Boolean ballHit = false, allowHit = false, HitShooted = false, isBowled = false,
			tooEarly = false;
	/**
	 * bowlerType 0 bowls one of four quick deliveries and 1 bowls one of two slow ones. addToOvers
	 * flips it after every over once four overs are complete. countryID selects the three-letter
	 * code printed before the score.
	 */
	int bowlerType = 0, playerScore, countryID;
	/**
	 * Holds the string literal naming the ball in play. The bowler's finish callback sets it, and
	 * the shot buttons read it to choose which shot the player plays.
	 */
	String country, playerName, delivery;

	/**
	 * addToOvers raises showInterval after the sixth ball of an over, and whichever path settles
	 * that ball consumes it, so the overlay opens once. animateFielder sets isOut when a catch
	 * animation ends, and a bowler clears it when its run-up starts. The bowler's update reads it
	 * to choose a 4000 ms or 2000 ms pause.
	 */
	Boolean showInterval = false, isOut = false;
	Sprite backgr;
	Sprite offshot, legshot;
	Sprite levelObject;
	Sprite pauseButton;

	/**
	 * playerText shows the saved player name with that player's runs. oversText shows "Overs o.b
	 * (20)".
	 */
	Text playerText, oversText;
	int playerSixes = 0, playerFours = 0; // for showing sixes and fours in end
	// game
	AnimatedSprite bowler, bouncer, yorker, stumps, fielder1, fielder2, fielder3, fielder4;
	AnimatedSprite offDelOne, offWideDel, slowOffWide, slowInSwing, offSix;
	Player player; // A reference to the player
	Sprite scoreback;
	/**
	 * isWin and isLose record which end-of-innings overlay is showing, and the back key only acts
	 * once one of them is set. isPaused drives the toggle shared by the pause button and the
	 * resume button.
	 */
	Boolean isInterval = false, isWin = false, isLose = false, isPaused = false;
	/**
	 * setIntervalScene rebuilds intervalscene on every call. setPause builds mPauseScene once, and
	 * every pause reuses it.
	 */
	CameraScene intervalscene, mPauseScene;
	Sprite intervalSprite, intbutton;
	Text intText, intTextBallRemain, intTextWicketRemain, intPlayerScore;

	// ---------------------------------------------
	// CONSTANTS
	// ---------------------------------------------

	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	/**
	 * Declared as Object, but it is only used as the argument of type.equals, so its string value
	 * is all that matters.
	 */
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER = "player";

	/**
	 * An entity tag carries x, y and type. The level root tag carries width and height.
	 */
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	private static final String TAG_ENTITY_ATTRIBUTE_WIDTH = "width";
	private static final String TAG_ENTITY_ATTRIBUTE_HEIGHT = "height";

	// ---------------------------------------------
	// METHODS FROM SUPERCLASS
	// ---------------------------------------------

	@Override
	public void createScene() {

		// Reset at the start of every innings. The end of the innings and the back-key exit set it
		// back to 1.
		SaveManager.getInstance().setShowad(0);
		audioOption = SaveManager.getInstance().getAudioOption();
		// Music only starts here if it is not already playing, so re-entering the scene does not
		// restart the track. Values of audioOption other than 0 and 1 leave the music as it is.
		if (audioOption == 1) {
			if (resourcesManager.gameplaymusic.isPlaying() == false) {
				playMusic();
			}
		} else if (audioOption == 0) {
			resourcesManager.gameplaymusic.stop();
		}

		newHighscore = new NewHighscore(vbom);

		highscoreLose = new HighscoreLose(vbom);
		highscore = SaveManager.getInstance().getHighscore();
		totalMatches = PlayerManager.getInstance().getTotalMatches();
		totalRuns = PlayerManager.getInstance().getTotalRuns();
		totalSixes = PlayerManager.getInstance().getTotalSixes();
		totalFours = PlayerManager.getInstance().getTotalFours();

		countryID = SaveManager.getInstance().getCountryID();

		// Maps a saved countryID from 0 to 9 to its code. Any other value leaves country null, and
		// string concatenation then prints it as "null" in the score.
		if (countryID == 0) {
			country = "AUS";
		} else if (countryID == 1) {
			country = "BAN";
		} else if (countryID == 2) {
			country = "ENG";
		} else if (countryID == 3) {
			country = "IND";
		} else if (countryID == 4) {
			country = "NWZ";
		} else if (countryID == 5) {
			country = "PAK";
		} else if (countryID == 6) {
			country = "SA";
		} else if (countryID == 7) {
			country = "SRL";
		} else if (countryID == 8) {
			country = "WIN";
		} else if (countryID == 9) {
			country = "ZIM";
		}
		// The order matters. country must be set before createHUD reads it. createHUD makes
		// scoreback, which createOvers and createPlayerDisplay attach to. loadLevel makes the
		// player that every delivery collides with. The interval overlay opens right away, showing
		// 120 balls and 10 wickets, and play waits for its button.
		createBackground();
		createHUD();
		createOvers();
		createPlayerDisplay();
		loadLevel(1);
		createBowler();
		createControl();
		createStumps();
		createFielders();
		setIntervalScene();
		setPause();

		// A touch that starts on a registered area, such as a shot button, stays bound to that
		// area for the rest of the gesture.
		setTouchAreaBindingOnActionDownEnabled(true);

	}

	/**
	 * play followed by resume restarts the track whether it was stopped or paused. Music is kept
	 * low at 0.2 volume, and the crowd cheer plays once on top.
	 */
	public void playMusic() {
		resourcesManager.gameplaymusic.play();
		resourcesManager.gameplaymusic.resume();
		resourcesManager.gameplaymusic.setVolume(0.2f);
		resourcesManager.cheersound.play();
	}

	@Override
	public void onBackKeyPressed() {
		// Acts only after the innings has ended, so the back key does nothing during play. Both
		// branches do the same thing: show an ad, set showad, stop the music, drop the HUD and
		// return to the sub-menu.
		if (isWin) {
			showAd();
			SaveManager.getInstance().setShowad(1);
			resourcesManager.gameplaymusic.stop();
			disposeScene();
			SceneManager.getInstance().SubMenuSceneCallback();
		}
		if (isLose) {
			showAd();
			SaveManager.getInstance().setShowad(1);
			resourcesManager.gameplaymusic.stop();
			disposeScene();
			SceneManager.getInstance().SubMenuSceneCallback();
		}

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
		// Only detaches the HUD that createHUD put on the shared camera. The sprites and touch
		// areas of this scene stay attached.
		camera.setHUD(null);

	}

	private void createBackground() {
		backgr = new Sprite(0, 0, resourcesManager.gameback_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(backgr);
	}

	public void loadLevel(int levelID) {
		// Level files are read from assets under level/. For example, levelID 1 loads level/1.lvl.
		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("level/");

		// The root tag hands back the scene itself, so every entity loaded below it is attached to
		// this scene. width and height must both be present, because the OrThrow readers throw
		// when an attribute is missing.
		levelLoader.registerEntityLoader("level", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {
				final int width = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_WIDTH);
				final int height = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_HEIGHT);
				return MakeHighscore.this;
			}
		});

		levelLoader.registerEntityLoader(TAG_ENTITY, new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {
				final int x = SAXUtils.getIntAttributeOrThrow(
						pAttributes, TAG_ENTITY_ATTRIBUTE_X);
				final int y = SAXUtils.getIntAttributeOrThrow(
						pAttributes, TAG_ENTITY_ATTRIBUTE_Y);
				final String type = SAXUtils.getAttributeOrThrow(
						pAttributes, TAG_ENTITY_ATTRIBUTE_TYPE);

				// For the player type, a plain sprite is made first and then replaced by the
				// Player. The Player is what the loader attaches and what every delivery tests for
				// collisions.
				if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER)) {
					levelObject = new Sprite(x, y,
							resourcesManager.player_region, vbom);
					player = new Player(x, y, vbom, camera) {
						@Override
						protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}

						@Override
						protected void onManagedUpdate(float pSecondsElapsed) {
							super.onManagedUpdate(pSecondsElapsed);
							// Once any wicket falls, every update rewrites the player line with
							// "(out)". The try keeps a failing setText, such as a string longer
							// than the text's character buffer, from breaking the player's update.
							if (wickets > 0) {
								try {
									playerText
											.setText(playerName + " "
													+ playerScore
													+ " (out)");
								} catch (Exception e) {
								}

							}

							// Checked on every player update. The isWin/isLose guard makes it fire
							// once, and freezing the stumps and removing the bowler stops further
							// balls. overs reaches 20 as the last ball is bowled, so the innings
							// waits until that ball is settled and allowHit is cleared.
							if ((wickets == 10 || (overs == 20 && !allowHit)) && isWin == false
									&& isLose == false) {
								// The innings wins only with a strictly greater score; equalling
								// the stored highscore takes the else branch. Example: with
								// highscore 150, a score of 151 saves 151 and submits it to the
								// leaderboard, while a score of 150 shows the lose overlay with
								// both numbers.
								if (score > highscore) {
									SaveManager.getInstance().setShowad(1);
									submitScore(score);
									removeAnimatedSprite(bowler);
									stumps.setIgnoreUpdate(true);
									isWin = true;
									newHighscore.display(MakeHighscore.this, camera, score);
									// Career totals are written as the values read in createScene
									// plus this innings. Runs, sixes and fours use only the
									// player's own figures, which stop growing after the first
									// wicket.
									PlayerManager.getInstance().setTotalMatches(
											totalMatches + 1);
									SaveManager.getInstance().setHighscore(score);
									PlayerManager.getInstance().setTotalRuns(
											totalRuns + playerScore);
									PlayerManager.getInstance().setTotalSixes(
											totalSixes + playerSixes);
									PlayerManager.getInstance().setTotalFours(
											totalFours + playerFours);
								} else {
									SaveManager.getInstance().setShowad(1);
									removeAnimatedSprite(bowler);
									stumps.setIgnoreUpdate(true);
									isLose = true;
									highscoreLose.display(MakeHighscore.this, camera, score,
											highscore);
									PlayerManager.getInstance().setTotalMatches(
											totalMatches + 1);
									PlayerManager.getInstance().setTotalRuns(
											totalRuns + playerScore);
									PlayerManager.getInstance().setTotalSixes(
											totalSixes + playerSixes);
									PlayerManager.getInstance().setTotalFours(
											totalFours + playerFours);
								}
							}

						}

						@Override
						public void onDie() {

						}
					};
					levelObject = player;

				}
				/* Skip drawing the entity while it is off-screen. */
				levelObject.setCullingEnabled(true);

				return levelObject;
			}
		});

		// If the asset cannot be read, the stack trace is printed and player stays unset.
		try {
			levelLoader.loadLevelFromAsset(activity.getAssets(), "level/"
					+ levelID + ".lvl");
		} catch (final IOException e) {

			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------
	//
	// CREATE FIELDERS
	//
	// ------------------------------------------------------------
	public void createFielders() {

		// Four fielders stand at fixed spots. fielder1 takes the off-side catch, fielder3 and
		// fielder4 take leg-side catches, and fielder2 is only drawn.
		fielder1 = new AnimatedSprite(720, 200, resourcesManager.fielder_region,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		fielder2 = new AnimatedSprite(600, 170, resourcesManager.fielder_region,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		fielder3 = new AnimatedSprite(200, 180, resourcesManager.fielder_region,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		fielder4 = new AnimatedSprite(100, 200, resourcesManager.fielder_region,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		attachChild(fielder1);
		attachChild(fielder2);
		attachChild(fielder3);
		attachChild(fielder4);

	}

	// animate fielders
	public void animateFielder(final AnimatedSprite spr) {
		// Six quick frames of 50 ms, then frame 6 held for 2000 ms, played once because loop is
		// false. The whole animation lasts 6*50+2000 = 2300 ms, longer than the 1 s catch flight
		// that runs alongside it.
		long[] PLAYER_ANIMATE = { 50, 50, 50, 50, 50, 50, 2000 };
		spr.animate(PLAYER_ANIMATE, 0, 6, false,
				new AnimatedSprite.IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						// This runs after the catch flight has already made a new bowler. A bowler
						// whose update sees isOut on a frame past 0 stores 4000 ms for the run-up
						// after it. The fielder then returns to its standing frame 0.
						isOut = true;
						spr.setCurrentTileIndex(0);

						// Opens the overlay if an over's end is still pending, as every other
						// end-of-ball path does.
						if (showInterval == true) {
							setIntervalScene();
							showInterval = false;
						}

					}
				});
	}

	// ------------------------------------------------------------
	//
	// CREATE CONTROL
	//
	// ------------------------------------------------------------
	public void createControl() {
		// Off-side shot button at 660,350. It is registered as a touch area on this scene, so it
		// only responds while the scene takes touches.
		offshot = new Sprite(660, 350, resourcesManager.offshot_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// A tap plays a shot only while a delivery is in flight and only once per
					// delivery. HitShooted is cleared when the delivery ends unhit or when a hit's
					// outcome settles.
					if (allowHit && !HitShooted) {
						HitShooted = true;
						// delivery is only ever assigned string literals, and equal literals share
						// one interned instance, so == matches them here. Only offinswing gets the
						// cover drive; every other delivery gets the square cut.
						if (delivery == "offinswing") {
							player.setCoverDrive();
						} else if (delivery == "offwideswing") {
							player.setSquareCut();
						} else {
							player.setSquareCut();
						}
					}
					// Inside this anonymous sprite, the modifier lands on the button itself: it
					// starts at 1.2x and shrinks back to 1x over 0.2 s. The pulse plays on every
					// press, even when no shot is played.
					registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1f));
				} else if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		attachChild(offshot);
		registerTouchArea(offshot);

		legshot = new Sprite(20, 350, resourcesManager.legshot_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (allowHit && !HitShooted) {
						HitShooted = true;
						// Only the yorker gets the sweep; every other delivery, including off-side
						// balls, gets the pull shot.
						if (delivery == "yorker") {
							player.setSweepShot();
						} else if (delivery == "bouncer") {
							player.setPullShot();
						} else {
							player.setPullShot();
						}
					}
					registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1f));
				} else if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}

		};
		attachChild(legshot);
		registerTouchArea(legshot);
	}

	// ------------------------------------------------------------
	//
	// CREATE BOWLER
	//
	// ------------------------------------------------------------
	public void createBowler() {

		// The bowler's run-up. When it ends, it spawns the next delivery. A hit ball leaves
		// allowHit set, so it is cleared first.
		allowHit = false;
		// A new bowler is created for every ball at 380,180, and the path that settles the
		// previous ball detaches the old one.
		bowler = new AnimatedSprite(380, 180, resourcesManager.bowler_region,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// From the second frame on, each update stores the pause for the next run-up: 4000
				// ms once a catch has set isOut, and 2000 ms otherwise.
				if (getCurrentTileIndex() > 0) {
					if (isOut) {
						bowlerHaltTime = 4000;
					} else {
						bowlerHaltTime = 2000;
					}

				}

			}
		};
		attachChild(bowler);
		// Nine frames: the first lasts bowlerHaltTime as it stands right now, and the other eight
		// last 100 ms each. Example: with 2000 stored, the delivery appears after 2000+8*100 =
		// 2800 ms.
		long[] PLAYER_ANIMATE = { bowlerHaltTime, 100, 100, 100, 100, 100, 100,
				100, 100 };

		bowler.animate(PLAYER_ANIMATE, 0, 8, false,
				new AnimatedSprite.IAnimationListener() {
					// del and slowdel are drawn once, when this listener is built, so each bowler
					// bowls one fixed delivery. del is uniform over 0 to 3 and slowdel over 0 to
					// 1.
					Random r = new Random();
					Random sr = new Random();
					int del = r.nextInt(4) + 0;
					int slowdel = sr.nextInt(2) + 0;

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
						// A fresh run-up clears the catch flag, so only a catch that finishes
						// after this point can lengthen the next pause.
						isOut = false;
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						// Quick bowler: 0 offinswing, 1 offwideswing, 2 yorker, 3 bouncer. Slow
						// bowler: 0 slowoffwide, 1 slowinswing. The delivery sprite is created
						// first and delivery is set right after it.
						if (bowlerType == 0) {
							if (del == 0) {
								createOffDelOne();
								delivery = "offinswing";
							}
							if (del == 1) {
								createOffWideDel();
								delivery = "offwideswing";
							}
							if (del == 2) {
								createYorker();
								delivery = "yorker";
							}
							if (del == 3) {
								createBouncer();
								delivery = "bouncer";
							}
						} else if (bowlerType == 1) {
							if (slowdel == 0) {
								createSlowOffWide();
								delivery = "slowoffwide";
							}
							if (slowdel == 1) {
								createSlowInSwing();
								delivery = "slowinswing";
							}
						}
					}
				});

	}

	// ------------------------------------------------------------
	//
	// CREATE DELIVERIES
	//
	// ------------------------------------------------------------
	public void createBouncer() {
		// Every delivery starts at 350,210, and its frames carry the ball's flight toward the
		// batsman.
		bouncer = new AnimatedSprite(350, 210, resourcesManager.bouncer_region,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				// Every hit window needs the player touching the ball, the player on frame 14, and
				// tooEarly still false. Later ball frames give more runs: 13-14 a six, 11-12 a
				// four, 9-10 a two, 7-8 a catch by fielder4. Example: if the shot frame meets ball
				// frame 12, the ball goes for four.
				if (player.collidesWith(this) && getCurrentTileIndex() >= 13
						&& getCurrentTileIndex() <= 14
						&& player.getCurrentTileIndex() == 14 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createSix(390, 350, 150, 0, 0.6f, 0.1f, 120, 300);
					resourcesManager.sixshot.play();

				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 11
						&& getCurrentTileIndex() <= 12
						&& player.getCurrentTileIndex() == 14 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideFour(360, 400, 0, 400);
					resourcesManager.fourshot.play();

				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 9
						&& getCurrentTileIndex() <= 10
						&& player.getCurrentTileIndex() == 14 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(360, 400, 100, 300);
					resourcesManager.twoshot.play();
				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 7
						&& getCurrentTileIndex() <= 8
						&& player.getCurrentTileIndex() == 14 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					animateFielder(fielder4);
					createLegsideCatch(360, 380, 10 + fielder4.getX(),
							5 + fielder4.getY(), 0.1f);
				}
				// If the player reaches frame 14 while the ball is still on frame 6 or earlier,
				// the shot is too early. tooEarly then shuts every window for the rest of this
				// delivery, and the ball runs on to the unhit path.
				if (player.collidesWith(this) && getCurrentTileIndex() <= 6
						&& player.getCurrentTileIndex() == 14) {
					tooEarly = true;
				}
			}

		};
		bouncer.setCullingEnabled(true);
		attachChild(bouncer);
		// Sixteen frames of 60 ms, so the bouncer is in flight for 960 ms.
		long[] PLAYER_ANIMATE = { 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60,
				60, 60, 60, 60, 60 };

		bouncer.animate(PLAYER_ANIMATE, 0, 15, false,
				new AnimatedSprite.IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
						// The ball is counted as soon as its animation starts, whether or not it
						// is hit later. This is also what can raise showInterval.
						allowHit = true;
						addToOvers(1);
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						allowHit = false;
						HitShooted = false;
						tooEarly = false;
						// An unhit bouncer is a dot ball: addToScore(0,0) only refreshes the score
						// text.
						if (ballHit == false) {
							removeSprite(bouncer);
							removeSprite(bowler);
							createBowler();
							addToScore(0, 0);
							if (showInterval == true) {
								setIntervalScene();
								showInterval = false;
							}
						}
					}
				});
	}

	public void createYorker() {
		yorker = new AnimatedSprite(350, 210,
				resourcesManager.yorker_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				// The yorker's shot frame is player frame 24. Ball frames 11-12 give a leg-side
				// six, 9-10 a four, 7-8 a two, and 5-6 a catch by fielder3.
				if (player.collidesWith(this) && getCurrentTileIndex() >= 11
						&& getCurrentTileIndex() <= 12
						&& player.getCurrentTileIndex() == 24 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createLegsideSix(350, 380, 0, 200);
					resourcesManager.sixshot.play();

				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 9
						&& getCurrentTileIndex() <= 10
						&& player.getCurrentTileIndex() == 24 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideFour(400, 420, 0, 350);
					resourcesManager.fourshot.play();

				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 7
						&& getCurrentTileIndex() <= 8
						&& player.getCurrentTileIndex() == 24 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(400, 400, 100, 300);
					resourcesManager.twoshot.play();

				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 5
						&& getCurrentTileIndex() <= 6
						&& player.getCurrentTileIndex() == 24 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					animateFielder(fielder3);
					createLegsideCatch(360, 380, fielder3.getX() + 10,
							fielder3.getY() + 5, 0.1f);
					resourcesManager.outsound.play();
				}

				// Meeting the ball on frame 4 or earlier is too early and shuts the windows for
				// this ball.
				if (player.collidesWith(this) && getCurrentTileIndex() <= 4
						&& player.getCurrentTileIndex() == 24) {
					tooEarly = true;
				}

			}
		};
		attachChild(yorker);
		yorker.setCullingEnabled(true);
		// Fifteen frames of 60 ms, so the yorker's flight lasts 900 ms.
		long[] PLAYER_ANIMATE = { 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60,
				60, 60, 60, 60 };

		yorker.animate(PLAYER_ANIMATE, 0, 14, false,
				new AnimatedSprite.IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
						allowHit = true;
						addToOvers(1);
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						allowHit = false;
						HitShooted = false;
						tooEarly = false;
						// A missed yorker is bowled: one wicket and the stumps animation, after
						// the next bowler has been created.
						if (ballHit == false) {
							removeSprite(yorker);
							removeSprite(bowler);
							createBowler();
							addToScore(0, 1);
							animateStumps();
							if (showInterval == true) {
								setIntervalScene();
								showInterval = false;
							}
						}
					}
				});
	}

	public void createOffWideDel() {
		offWideDel = new AnimatedSprite(350, 210,
				resourcesManager.slowoffwide_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				// Shot frame 19. Ball frames 23-24 loft a six through createSix, 21-22 give a
				// four, and 18-20 give a two. This ball has no catch window.
				if (player.collidesWith(this) && getCurrentTileIndex() >= 23
						&& getCurrentTileIndex() <= 24
						&& player.getCurrentTileIndex() == 19 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createSix(400, 380, 500, 0, 0.6f, 0.2f, 450, 300);
					resourcesManager.sixshot.play();

				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 21
						&& getCurrentTileIndex() <= 22
						&& player.getCurrentTileIndex() == 19 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideFour(420, 420, 700, 200);
					resourcesManager.fourshot.play();
				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 18
						&& getCurrentTileIndex() <= 20
						&& player.getCurrentTileIndex() == 19 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(420, 420, 600, 280);
					resourcesManager.twoshot.play();
				}
				// Meeting the ball on frame 17 or earlier is too early.
				if (player.collidesWith(this) && getCurrentTileIndex() <= 17
						&& player.getCurrentTileIndex() == 19) {
					tooEarly = true;
				}
			}

		};
		attachChild(offWideDel);
		offWideDel.setCullingEnabled(true);
		// The ball drifts 150 px right over 3 s. The flight below lasts only 1300 ms, so the unhit
		// path removes the ball before the drift ends.
		offWideDel.registerEntityModifier(new MoveXModifier(3,
				offWideDel.getX(), offWideDel.getX() + 150));
		// Twenty-six frames of 50 ms give a 1300 ms delivery.
		long[] PLAYER_ANIMATE = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
				50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
		offWideDel.animate(PLAYER_ANIMATE, 0, 25, false,
				new AnimatedSprite.IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
						allowHit = true;
						addToOvers(1);
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						allowHit = false;
						HitShooted = false;
						tooEarly = false;
						// A missed wide ball costs nothing: no run and no wicket, though
						// addToOvers has already counted it.
						if (ballHit == false) {
							removeSprite(offWideDel);
							removeSprite(bowler);
							createBowler();
							if (showInterval == true) {
								setIntervalScene();
								showInterval = false;
							}
						}
					}
				});
	}

	public void createOffDelOne() {
		offDelOne = new AnimatedSprite(350, 210,
				resourcesManager.slowoffwide_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				// This ball has two shot frames. With player frame 14, ball frames 22-24 give a
				// two and 8-9 a catch by fielder4.
				if (player.collidesWith(this) && getCurrentTileIndex() >= 22
						&& getCurrentTileIndex() <= 24
						&& player.getCurrentTileIndex() == 14 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(360, 400, 100, 300);
					resourcesManager.twoshot.play();

				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 8
						&& getCurrentTileIndex() <= 9
						&& player.getCurrentTileIndex() == 14 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					animateFielder(fielder4);
					createLegsideCatch(360, 380, fielder4.getX() + 10,
							fielder4.getY() + 5, 0.1f);
					resourcesManager.outsound.play();
				}
				// With frame 14, meeting the ball on frame 7 or earlier is too early.
				if (player.collidesWith(this) && getCurrentTileIndex() <= 7
						&& player.getCurrentTileIndex() == 14) {
					tooEarly = true;
				}
				// With player frame 9, ball frames 23-24 give a leg-side six, 21-22 a four, and
				// 18-20 a two.
				if (player.collidesWith(this) && getCurrentTileIndex() >= 23
						&& getCurrentTileIndex() <= 24
						&& player.getCurrentTileIndex() == 9 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createLegsideSix(400, 380, 800, 200);
					resourcesManager.sixshot.play();
				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 21
						&& getCurrentTileIndex() <= 22
						&& player.getCurrentTileIndex() == 9 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					resourcesManager.fourshot.play();
					createOffsideFour(410, 370, 500, 195);
					resourcesManager.fourshot.play();
				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 18
						&& getCurrentTileIndex() <= 20
						&& player.getCurrentTileIndex() == 9 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(410, 370, 600, 280);
					resourcesManager.twoshot.play();
				}
				// tooEarly is shared by both shot frames, so an early meeting with frame 9 also
				// shuts the frame 14 windows.
				if (player.collidesWith(this) && getCurrentTileIndex() <= 17
						&& player.getCurrentTileIndex() == 9) {
					tooEarly = true;
				}
			}
		};
		attachChild(offDelOne);
		offDelOne.setCullingEnabled(true);
		// The ball drifts 100 px right over 2 s while its 1300 ms animation runs.
		offDelOne.registerEntityModifier(new MoveXModifier(2,
				offDelOne.getX(), offDelOne.getX() + 100));
		long[] PLAYER_ANIMATE = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
				50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
		offDelOne.animate(PLAYER_ANIMATE, 0, 25, false,
				new AnimatedSprite.IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
						allowHit = true;
						addToOvers(1);
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						allowHit = false;
						HitShooted = false;
						tooEarly = false;
						if (ballHit == false) {
							removeSprite(offDelOne);
							removeSprite(bowler);
							createBowler();
							// A missed offinswing ball is bowled: one wicket and the stumps
							// animation.
							addToScore(0, 1);
							animateStumps();
							if (showInterval == true) {
								setIntervalScene();
								showInterval = false;
							}
						}
					}
				});
	}

	public void createSlowOffWide() {
		slowOffWide = new AnimatedSprite(350, 210,
				resourcesManager.slowoffwide_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				// On each update spent on frame 13, another 1 s modifier is registered that moves
				// the ball 60 px right from its current X, so the ball turns away late in its
				// flight.
				if (getCurrentTileIndex() == 13) {
					registerEntityModifier(new MoveXModifier(1.0f, getX(),
							getX() + 60));
				}
				// Shot frame 19. Ball frames 23-24 give the animated off-side six, 21-22 a four,
				// 19-20 a two, and 17-18 a catch by fielder1.
				if (player.collidesWith(this) && getCurrentTileIndex() >= 23
						&& getCurrentTileIndex() <= 24
						&& player.getCurrentTileIndex() == 19 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffSix(420, 50);
					resourcesManager.sixshot.play();

				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 21
						&& getCurrentTileIndex() <= 22
						&& player.getCurrentTileIndex() == 19 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideFour(420, 420, 700, 200);
					resourcesManager.fourshot.play();

				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 19
						&& getCurrentTileIndex() <= 20
						&& player.getCurrentTileIndex() == 19 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(420, 420, 600, 280);
					resourcesManager.twoshot.play();

				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 17
						&& getCurrentTileIndex() <= 18
						&& player.getCurrentTileIndex() == 19 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					animateFielder(fielder1);
					createOffsideCatch(420, 380, fielder1.getX() + 10,
							fielder1.getY() + 5, 0.1f);
					resourcesManager.twoshot.play();
				}

				// Meeting the ball on frame 16 or earlier is too early.
				if (player.collidesWith(this) && getCurrentTileIndex() <= 16
						&& player.getCurrentTileIndex() == 19) {
					tooEarly = true;
				}
			}
		};
		attachChild(slowOffWide);
		slowOffWide.setCullingEnabled(true);
		// Twenty-six frames of 60 ms give a 1560 ms delivery.
		long[] PLAYER_ANIMATE = { 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60,
				60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60 };
		slowOffWide.animate(PLAYER_ANIMATE, 0, 25, false,
				new AnimatedSprite.IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
						allowHit = true;
						addToOvers(1);
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						allowHit = false;
						HitShooted = false;
						tooEarly = false;
						// A missed slowoffwide ball costs nothing beyond the ball already counted.
						if (ballHit == false) {
							removeSprite(slowOffWide);
							removeSprite(bowler);
							createBowler();
							if (showInterval == true) {
								setIntervalScene();
								showInterval = false;
							}
						}
					}
				});
	}

	public void createSlowInSwing() {
		slowInSwing = new AnimatedSprite(350, 210,
				resourcesManager.slowoffwide_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				// The same late swing as slowOffWide, but 20 px to the left on frame 13.
				if (getCurrentTileIndex() == 13) {
					registerEntityModifier(new MoveXModifier(1.0f, getX(),
							getX() - 20));
				}
				// Shot frame 14. Ball frames 22-23 give a leg-side six, 20-21 a four, and 18-19 a
				// two. This ball has no catch window, and frame 17 or earlier is too early.
				if (player.collidesWith(this) && getCurrentTileIndex() >= 22
						&& getCurrentTileIndex() <= 23
						&& player.getCurrentTileIndex() == 14 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createLegsideSix(400, 380, 0, 200);
					resourcesManager.sixshot.play();
				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 20
						&& getCurrentTileIndex() <= 21
						&& player.getCurrentTileIndex() == 14 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideFour(380, 400, 0, 400);
					resourcesManager.fourshot.play();
				}
				if (player.collidesWith(this) && getCurrentTileIndex() >= 18
						&& getCurrentTileIndex() <= 19
						&& player.getCurrentTileIndex() == 14 && tooEarly == false) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(380, 400, 100, 300);
					resourcesManager.twoshot.play();
				}

				if (player.collidesWith(this) && getCurrentTileIndex() <= 17
						&& player.getCurrentTileIndex() == 14) {
					tooEarly = true;
				}

			}
		};
		attachChild(slowInSwing);
		slowInSwing.setCullingEnabled(true);
		// Twenty-six frames of 40 ms give a 1040 ms flight.
		long[] PLAYER_ANIMATE = { 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
				40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40 };
		slowInSwing.animate(PLAYER_ANIMATE, 0, 25, false,
				new AnimatedSprite.IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
						allowHit = true;
						addToOvers(1);
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						allowHit = false;
						HitShooted = false;
						tooEarly = false;
						if (ballHit == false) {
							removeSprite(slowInSwing);
							removeSprite(bowler);
							createBowler();
							// A missed slowinswing ball is bowled: one wicket and the stumps
							// animation.
							addToScore(0, 1);
							animateStumps();
							if (showInterval == true) {
								setIntervalScene();
								showInterval = false;
							}
						}
					}
				});
	}

	// ------------------------------------------------------------
	//
	// CREATE STUMPS
	//
	// ------------------------------------------------------------
	public void createStumps() {
		// The stumps stand at 370,400 on frame 0 until animateStumps runs. The end of the innings
		// freezes them with setIgnoreUpdate.
		stumps = new AnimatedSprite(370, 400, resourcesManager.stumps_region,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		attachChild(stumps);
	}

	// animate stumps
	public void animateStumps() {
		// Shows frame 0 for 50 ms and frame 1 for 2000 ms, once, with the out sound at the start.
		long[] PLAYER_ANIMATE = { 50, 2000 };
		stumps.animate(PLAYER_ANIMATE, 0, 1, false,
				new AnimatedSprite.IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
						resourcesManager.outsound.play();
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						// Puts the stumps back on frame 0 so they stand for the next ball.
						stumps.setCurrentTileIndex(0);
						isBowled = true;
					}
				});
	}

	// create six
	public void createSix(float x, float y, float toX, float toY,
			float fromScale, float toScale, float shadowToX, float shadowToY) {
		// Throws a lofted ball from (x, y) toward (toX, toY) and runs a shadow to (shadowToX,
		// shadowToY). The end of the 2 s X move is what settles the ball.
		final AnimatedSprite sixball = new AnimatedSprite(x, y,
				resourcesManager.sixball_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(sixball);
		sixball.animate(100);

		// The listener sits on the X move, so its start brings the six burst and clapping at once.
		// Its finish at 2 s scores six, resets the per-ball flags and brings the next bowler.
		IEntityModifier.IEntityModifierListener moveXListener = new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				createSixExplosion(350, 20);
				resourcesManager.claponshot.play();
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				addToScore(6, 0);
				// Only the first batsman's runs reach playerScore; after a wicket, only the team
				// total grows.
				if (wickets < 1) {
					addToPlayerScore(6);
					playerSixes++;
				}

				ballHit = false; // to enable ball hit again
				HitShooted = false; // to restrict having two hits simultaneously
				removeSprite(sixball);
				removeSprite(bowler);
				createBowler();
				tooEarly = false;
				if (showInterval == true) {
					setIntervalScene();
					showInterval = false;
				}
			}
		};
		// Y goes up from y to toY in 1 s, then from -50 down to 180 in the next second, while X
		// moves over the full 2 s. Example from the bouncer: y goes from 350 to 0, then drops to
		// 180 at x 150.
		sixball.registerEntityModifier(new SequenceEntityModifier(
				new MoveYModifier(1, y, toY), new MoveYModifier(1, -50, 180)));
		sixball.registerEntityModifier(new MoveXModifier(2, x, toX, moveXListener));
		sixball.registerEntityModifier(new ScaleModifier(2, fromScale, toScale));

		// shadow
		createBallExplosion(sixball.getX(), sixball.getY(), sixball.getParent());
		// The shadow starts 100 px below the ball's start point.
		final Sprite shadow = new Sprite(sixball.getX(), 100 + sixball.getY(),
				resourcesManager.shadow_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		attachChild(shadow);
		IEntityModifier.IEntityModifierListener shadowmoveXListener = new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				removeSprite(shadow);
			}
		};
		shadow.registerEntityModifier(new MoveModifier(1, shadow.getX(), shadowToX,
				shadow.getY(), shadowToY, shadowmoveXListener));
		// The shadow reaches its target in 1 s, half the ball's flight, shrinking to 0.1x. Its own
		// listener removes it when done.
		shadow.registerEntityModifier(new ScaleModifier(1, 1, 0.1f));
	}

	// create offside six
	public void createOffSix(float x, float y) {
		// Shows the six as a 25-frame sprite animation at (x, y) rather than as a moving ball.
		offSix = new AnimatedSprite(x, y, resourcesManager.offsix_region, vbom) {
		};

		attachChild(offSix);
		// Twenty-five frames of 70 ms: the six is scored 1750 ms after it starts.
		long[] PLAYER_ANIMATE = { 70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70,
				70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70 };
		offSix.animate(PLAYER_ANIMATE, 0, 24, false,
				new AnimatedSprite.IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
						createSixExplosion(350, 20);
						resourcesManager.claponshot.play();
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						// Scoring and reset match createSix, but they are driven by the
						// animation's end instead of a move.
						addToScore(6, 0);
						if (wickets < 1) {
							addToPlayerScore(6);
							playerSixes++;
						}

						ballHit = false; // to enable ball hit again
						HitShooted = false; // to restrict having two hits
											// simultaneously
						removeAnimatedSprite(offSix);
						removeSprite(bowler);
						createBowler();
						tooEarly = false;
						if (showInterval == true) {
							setIntervalScene();
							showInterval = false;
						}
					}
				});
	}

	// create legside six
	public void createLegsideSix(float x, float y, float toX, float toY) {
		// A flatter six than createSix: position and scale all change over 1 s, with no arc.
		final AnimatedSprite sixball = new AnimatedSprite(x, y,
				resourcesManager.sixball_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(sixball);
		sixball.animate(100);

		// The start of the X move fires the burst and clapping, and its end after 1 s scores the
		// six and brings the next bowler.
		IEntityModifier.IEntityModifierListener moveXListener = new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				createSixExplosion(350, 20);
				resourcesManager.claponshot.play();
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				addToScore(6, 0);
				if (wickets < 1) {
					addToPlayerScore(6);
					playerSixes++;
				}

				ballHit = false; // to enable ball hit again
				HitShooted = false; // to restrict having two hits simultaneously
				removeSprite(sixball);
				removeSprite(bowler);
				createBowler();
				tooEarly = false;
				if (showInterval == true) {
					setIntervalScene();
					showInterval = false;
				}
			}
		};
		// X and Y move together in 1 s, so the ball travels in a straight line from (x, y) to
		// (toX, toY).
		sixball.registerEntityModifier(new MoveXModifier(1, x, toX, moveXListener));
		sixball.registerEntityModifier(new MoveYModifier(1, y, toY));
		sixball.registerEntityModifier(new ScaleModifier(1, 0.6f, 0.4f));

		// shadow
		createBallExplosion(sixball.getX(), sixball.getY(), sixball.getParent());
		// The shadow is placed 20 px right of and 60 px below the ball's start.
		final Sprite shadow = new Sprite(20 + sixball.getX(), 60 + sixball.getY(),
				resourcesManager.shadow_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		attachChild(shadow);
		IEntityModifier.IEntityModifierListener shadowmoveXListener = new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				removeSprite(shadow);
			}
		};
		// The shadow's X runs from x to toX over the same 1 s as the ball. It has no Y move, so it
		// stays on its starting row and removes itself when done.
		shadow.registerEntityModifier(new MoveXModifier(1, x, toX, shadowmoveXListener));
		shadow.registerEntityModifier(new ScaleModifier(1, 1, 0.1f));
	}

	// create offside four
	public void createOffsideFour(float x, float y, float toX, float toY) {
		// Sends a plain ball to (toX, toY) in 1.1 s, shrinking from 0.4x to 0.2x.
		final Sprite ball = new Sprite(x, y, resourcesManager.ball_region, vbom);
		attachChild(ball);

		// The start brings the four burst and clapping. The finish scores four, counts a player
		// four only before the first wicket, and starts the next ball.
		IEntityModifier.IEntityModifierListener moveXListener = new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				createFourExplosion(350, 20);
				resourcesManager.claponshot.play();
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				addToScore(4, 0);
				if (wickets < 1) {
					addToPlayerScore(4);
					playerFours++;
				}

				ballHit = false; // to enable ball hit again
				HitShooted = false; // to restrict having two hits simultaneously
				removeSprite(ball);
				removeSprite(bowler);
				createBowler();
				tooEarly = false;
				if (showInterval == true) {
					setIntervalScene();
					showInterval = false;
				}
			}
		};
		// All three modifiers share the 1.1 s duration, so the ball arrives and stops shrinking
		// together.
		ball.registerEntityModifier(new MoveXModifier(1.1f, x, toX, moveXListener));
		ball.registerEntityModifier(new MoveYModifier(1.1f, y, toY));
		ball.registerEntityModifier(new ScaleModifier(1.1f, 0.4f, 0.2f));

		// The hit puff appears where the ball starts; ball.getParent() is this scene, since the
		// ball was attached to it above.
		createBallExplosion(ball.getX(), ball.getY(), ball.getParent());
	}

	// create offside two
	public void createOffsideTwo(float x, float y, float toX, float toY) {
		// Slower than a four: 1.5 s, with no clapping and no hit puff.
		final Sprite ball = new Sprite(x, y, resourcesManager.ball_region, vbom);
		attachChild(ball);

		// Its finish adds two runs. The player's runs grow only before the first wicket, and no
		// separate counter exists for twos.
		IEntityModifier.IEntityModifierListener moveXListener = new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				createTwoExplosion(350, 20);
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				// Two runs, and no wicket.
				addToScore(2, 0);
				if (wickets < 1) {
					addToPlayerScore(2);
				}

				ballHit = false; // to enable ball hit again
				HitShooted = false; // to restrict having two hits simultaneously
				removeSprite(ball);
				removeSprite(bowler);
				createBowler();
				tooEarly = false;
				if (showInterval == true) {
					setIntervalScene();
					showInterval = false;
				}
			}
		};
		// The ball shrinks from 0.5x to 0.2x while moving.
		ball.registerEntityModifier(new MoveXModifier(1.5f, x, toX, moveXListener));
		ball.registerEntityModifier(new MoveYModifier(1.5f, y, toY));
		ball.registerEntityModifier(new ScaleModifier(1.5f, 0.5f, 0.2f));
	}

	// create legside catch
	public void createLegsideCatch(float x, float y, float toX, float toY,
			float toScale) {
		// Flies the ball to the catching fielder; callers pass the fielder's X+10 and Y+5. The
		// ball shrinks from 0.6x to toScale over 1 s, and its end records the wicket with no runs.
		final Sprite ball = new Sprite(x, y, resourcesManager.ball_region, vbom);
		attachChild(ball);

		// The out burst and out sound come as soon as the catch flight starts.
		IEntityModifier.IEntityModifierListener moveXListener = new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				createOutExplosion(350, 20);
				resourcesManager.outsound.play();
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				ballHit = false; // to enable ball hit again
				HitShooted = false; // to restrict having two hits simultaneously
				removeSprite(ball);
				removeSprite(bowler);
				createBowler();
				// The wicket is added after createBowler. From then on wickets is at least 1, so
				// later runs no longer reach playerScore, and the live player line shows "(out)".
				addToScore(0, 1);
				tooEarly = false;

				if (showInterval == true) {
					setIntervalScene();
					showInterval = false;
				}

			}
		};
		// Like the other outcome balls, the X move carries the listener, so its 1 s sets when the
		// ball settles.
		ball.registerEntityModifier(new MoveXModifier(1, x, toX, moveXListener));
		ball.registerEntityModifier(new MoveYModifier(1, y, toY));
		ball.registerEntityModifier(new ScaleModifier(1, 0.6f, toScale));

		// Shadow
		createBallExplosion(ball.getX(), ball.getY(), ball.getParent());
		// The shadow starts 20 px right of and 60 px below the ball.
		final Sprite shadow = new Sprite(ball.getX() + 20, ball.getY() + 60,
				resourcesManager.shadow_region, vbom);
		attachChild(shadow);
		IEntityModifier.IEntityModifierListener shadowmoveXListener = new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				removeSprite(shadow);
			}
		};
		shadow.registerEntityModifier(new MoveXModifier(1, x, toX, shadowmoveXListener));
		// The shadow's Y settles in 0.2 s while its X takes 1 s, so it drops to the fielder's row
		// early and then slides across.
		shadow.registerEntityModifier(new MoveYModifier(.2f, y, toY));
		shadow.registerEntityModifier(new ScaleModifier(1, 1f, .4f));
	}

	// create offside catch
	public void createOffsideCatch(float x, float y, float toX, float toY,
			float toScale) {
		// The same flight, sound and wicket as createLegsideCatch. The only caller aims it at
		// fielder1 on the off side.
		final Sprite ball = new Sprite(x, y, resourcesManager.ball_region, vbom);
		attachChild(ball);

		IEntityModifier.IEntityModifierListener moveXListener = new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				createOutExplosion(350, 20);
				resourcesManager.outsound.play();
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				ballHit = false; // to enable ball hit again
				HitShooted = false; // to restrict having two hits simultaneously
				removeSprite(ball);
				removeSprite(bowler);
				createBowler();
				// The wicket is counted once the catch flight ends, as on the leg side.
				addToScore(0, 1);
				tooEarly = false;

				if (showInterval == true) {
					setIntervalScene();
					showInterval = false;
				}

			}
		};
		ball.registerEntityModifier(new MoveXModifier(1, x, toX, moveXListener));
		ball.registerEntityModifier(new MoveYModifier(1, y, toY));
		ball.registerEntityModifier(new ScaleModifier(1, 0.6f, toScale));

		// Shadow
		createBallExplosion(ball.getX(), ball.getY(), ball.getParent());
		final Sprite shadow = new Sprite(ball.getX() + 20, ball.getY() + 60,
				resourcesManager.shadow_region, vbom);
		attachChild(shadow);
		IEntityModifier.IEntityModifierListener shadowmoveXListener = new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				removeSprite(shadow);
			}
		};
		shadow.registerEntityModifier(new MoveXModifier(1, x, toX, shadowmoveXListener));
		shadow.registerEntityModifier(new MoveYModifier(.2f, y, toY));
		shadow.registerEntityModifier(new ScaleModifier(1, 1f, .4f));
	}

	// ------------------------------------------------------------
	//
	// CREATE SCORE
	//
	// ------------------------------------------------------------
	private void createHUD() {
		// Builds scoreback, the panel that createOvers and createPlayerDisplay attach their texts
		// to.
		gameHUD = new HUD();

		// scoreback sits at 10,10 on the HUD, so it stays fixed on screen whatever the camera
		// does.
		scoreback = new Sprite(10, 10, resourcesManager.scoreback_region, vbom);

		// CREATE SCORE TEXT
		scoreText = new Text(15, 3, resourcesManager.scorefont,
				"Score: 0123456789", new TextOptions(HorizontalAlign.LEFT),
				vbom);
		// The placeholder string passed to Text sets how many characters it can hold. The real
		// text replaces it at once, for example "IND 0/0".
		scoreText.setText(country + " 0" + "/" + wickets);
		scoreback.attachChild(scoreText);

		// The HUD is attached to the camera here and detached again by disposeScene.
		gameHUD.attachChild(scoreback);
		camera.setHUD(gameHUD);
	}

	/**
	 * Adds i runs and j wickets to the team totals and redraws "CODE runs/wickets". Callers pass
	 * (6,0), (4,0) or (2,0) for runs, (0,1) for a wicket and (0,0) for a dot ball.
	 */
	private void addToScore(int i, int j) {
		score += i;
		wickets += j;
		scoreText.setText(country + " " + score + "/" + wickets);
	}

	// ------------------------------------------------------------
	//
	// CREATE PLAYER DISPLAY
	//
	// ------------------------------------------------------------
	public void createPlayerDisplay() {
		// The player name comes from SaveManager and appears alone until the first run is scored.
		playerName = SaveManager.getInstance().getPlayerName();
		playerText = new Text(15, 48, resourcesManager.scorefont,
				"Target: 0123456789", new TextOptions(HorizontalAlign.LEFT),
				vbom);
		// The placeholder sized the text above, and the bare name replaces it.
		playerText.setText(playerName);
		scoreback.attachChild(playerText);
	}

	// playerscore
	private void addToPlayerScore(int i) {
		// Only outcome paths call this, and only while wickets is 0.
		playerScore += i;
		playerText.setText(playerName + " " + playerScore);
	}

	// ------------------------------------------------------------
	//
	// CREATE OVERS
	//
	// ------------------------------------------------------------
	private void createOvers() {
		// CREATE OVERS TEXT
		oversText = new Text(15, 25, resourcesManager.scorefont,
				"Score: 0123456789", new TextOptions(HorizontalAlign.LEFT),
				vbom);
		// Starts as "Overs 0.0  (20)", where 20 is the fixed innings length.
		oversText.setText("Overs " + overs + "." + balls + "  (20)");
		scoreback.attachChild(oversText);
	}

	// add to overs
	private void addToOvers(int count) {
		// Each call adds exactly one ball. Example: at 3.5, a call makes balls 6, so showInterval
		// is raised and the display reads "Overs 4.0". Because overs is now 4, which is above 3,
		// bowlerType flips, so the fifth over is slow when the fourth was quick.
		balls = balls + 1;
		if (balls == 6) {
			showInterval = true;
			overs = overs + 1;
			balls = 0;
			// From the end of the fourth over onward, every completed over flips the bowler type,
			// so quick and slow overs alternate.
			if (overs > 3) {
				if (bowlerType == 0) {
					bowlerType = 1;
				} else if (bowlerType == 1) {
					bowlerType = 0;
				}
			}

		}

		oversText.setText("Overs " + overs + "." + balls + "  (20)");
	}

	// remove sprite
	public void removeSprite(final Sprite spr) {
		// Detaches on the engine's update thread, so the child list is not changed while the scene
		// is walking it during an update or modifier callback.
		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChild(spr);
			}
		});
	}

	// remove animated Sprite
	public void removeAnimatedSprite(final AnimatedSprite spr) {
		// Same as removeSprite. Once detached, the sprite is no longer updated, so its animation
		// callbacks stop.
		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChild(spr);
			}
		});
	}

	// ------------------------------------------------------------
	//
	// CREATE BALL EXPLOSION
	//
	// ------------------------------------------------------------
	private void createBallExplosion(float posX, float posY, IEntity target) {
		// A single puff image at (posX, posY) that fades and grows, then removes itself after
		// mTimePart seconds.
		final int mNumPart = 1;
		final float mTimePart = 1f;

		final PointParticleEmitter particleEmitter = new PointParticleEmitter(
				posX, posY);

		IEntityFactory recFact = new IEntityFactory() {

			@Override
			public IEntity create(float pX, float pY) {
				Sprite ballexpo = new Sprite(posX, posY,
						resourcesManager.ballexpo_region, vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}
				};
				return ballexpo;
			}
		};
		// The rate is 500 per second, but there is room for only mNumPart = 1 particle, so one
		// puff sprite is shown.
		final ParticleSystem particleSystem = new ParticleSystem<>(recFact,
				particleEmitter, 500, 500, mNumPart);
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0,
				0, 0, 0));
		// The puff fades from opaque to clear over 0.6 s and grows from 1x to 2.5x over 1 s.
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 0.6f
				* mTimePart, 1, 0));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, mTimePart,
				1, 2.5f));

		target.attachChild(particleSystem);
		// The timer is registered on target. After mTimePart = 1 s it detaches the system,
		// re-sorts target's children and unregisters itself, so it fires once.
		target.registerUpdateHandler(new TimerHandler(mTimePart,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						particleSystem.detachSelf();
						target.sortChildren();
						target.unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	// ------------------------------------------------------------
	//
	// CREATE SIX EXPLOSION
	//
	// ------------------------------------------------------------
	private void createSixExplosion(float posX, float posY) {
		// The same single-particle puff as createBallExplosion, but on this scene and with
		// mTimePart 2. It fades over 0.6*2 = 1.2 s, grows over 2 s, and is removed after 2 s.
		final int mNumPart = 1;
		final int mTimePart = 2;

		PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);

		IEntityFactory recFact = new IEntityFactory() {

			@Override
			public IEntity create(float pX, float pY) {
				Sprite six = new Sprite(posX, posY,
						resourcesManager.sixparticle_region, vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}
				};
				return six;
			}
		};

		final ParticleSystem particleSystem = new ParticleSystem<>(recFact,
				particleEmitter, 500, 500, mNumPart);
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0,
				0, 0, 0));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 0.6f
				* mTimePart, 1, 0));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, mTimePart,
				1, 2.5f));

		attachChild(particleSystem);
		registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				particleSystem.detachSelf();
				sortChildren();
				unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}

	// ------------------------------------------------------------
	//
	// CREATE FOUR EXPLOSION
	//
	// ------------------------------------------------------------
	private void createFourExplosion(float posX, float posY) {
		// Identical to createSixExplosion except for the four particle image.
		final int mNumPart = 1;
		final int mTimePart = 2;

		final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);

		IEntityFactory recFact = new IEntityFactory() {

			@Override
			public IEntity create(float pX, float pY) {
				Sprite four = new Sprite(posX, posY,
						resourcesManager.fourparticle_region, vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}
				};
				return four;
			}
		};

		final ParticleSystem particleSystem = new ParticleSystem<>(recFact,
				particleEmitter, 500, 500, mNumPart);
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0,
				0, 0, 0));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 0.6f
				* mTimePart, 1, 0));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, mTimePart,
				1, 2.5f));

		attachChild(particleSystem);
		registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				particleSystem.detachSelf();
				sortChildren();
				unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}

	// ------------------------------------------------------------
	//
	// CREATE TWO EXPLOSION
	//
	// ------------------------------------------------------------
	private void createTwoExplosion(float posX, float posY) {
		// Identical to createSixExplosion except for the two particle image.
		final int mNumPart = 1;
		final int mTimePart = 2;

		final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);

		IEntityFactory recFact = new IEntityFactory() {

			@Override
			public IEntity create(float pX, float pY) {
				Sprite two = new Sprite(posX, posY,
						resourcesManager.twoparticle_region, vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}
				};
				return two;
			}
		};

		final ParticleSystem particleSystem = new ParticleSystem<>(recFact,
				particleEmitter, 500, 500, mNumPart);
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0,
				0, 0, 0));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 0.6f
				* mTimePart, 1, 0));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, mTimePart,
				1, 2.5f));

		attachChild(particleSystem);
		registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				particleSystem.detachSelf();
				sortChildren();
				unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}

	// ------------------------------------------------------------
	//
	// CREATE OUT EXPLOSION
	//
	// ------------------------------------------------------------
	private void createOutExplosion(float posX, float posY) {
		// Identical to createSixExplosion except for the out particle image, shown when a catch
		// starts.
		final int mNumPart = 1;
		final int mTimePart = 2;

		final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);

		IEntityFactory recFact = new IEntityFactory() {

			@Override
			public IEntity create(float pX, float pY) {
				Sprite out = new Sprite(posX, posY,
						resourcesManager.outparticle_region, vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}
				};
				return out;
			}
		};

		final ParticleSystem particleSystem = new ParticleSystem<>(recFact,
				particleEmitter, 500, 500, mNumPart);
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0,
				0, 0, 0));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 0.6f
				* mTimePart, 1, 0));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, mTimePart,
				1, 2.5f));

		attachChild(particleSystem);
		registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				particleSystem.detachSelf();
				sortChildren();
				unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}

	// ------------------------------------------------------------
	//
	// SET INTERVAL
	//
	// ------------------------------------------------------------
	public void setIntervalScene() {
		// An ad shows when the overlay opens after 3, 6, 9, 15 or 19 overs. The first call, from
		// createScene at 0 overs, shows none.
		if (overs == 3 || overs == 6 || overs == 9 || overs == 15
				|| overs == 19) {
			showAd();
		}
		// A fresh overlay is built on each call; the previous one was removed by clearChildScene
		// when its button was released.
		intervalscene = new CameraScene(camera);
		intervalSprite = new Sprite(0, 0, resourcesManager.mh_intervalscene_region, vbom) {
		};
		intbutton = new Sprite(322, 360, resourcesManager.intbutton_region, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					registerEntityModifier(new ScaleModifier(0.2f, 1f, 1.2f));
				}
				// Release slides the button off to x 800 and closes the overlay, and the game
				// scene starts updating again.
				if (pSceneTouchEvent.isActionUp()) {
					registerEntityModifier(new MoveXModifier(0.2f, getX(), 800f));
					isInterval = false;
					clearChildScene();
					SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);
				}
				return true;
			}
		};
		try {
			intText = new Text(310, 155, resourcesManager.scorefont, "Score: 0123456789",
					new TextOptions(HorizontalAlign.LEFT), vbom);
			intText.setText("Score " + score + "\n");
			intText.setScale(1.5f);

			intTextBallRemain = new Text(330, 195, resourcesManager.scorefont,
					"Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
			// Balls left are counted from whole overs, since balls is 0 at the end of an over.
			// Example: after 3 overs, (20-3)*6 = 102.
			intTextBallRemain.setText("Balls Reamining " + ((20 - overs) * 6));
			intTextBallRemain.setScale(1.5f);

			intTextWicketRemain = new Text(330, 245, resourcesManager.scorefont,
					"Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
			intTextWicketRemain.setText("Wickets in hand " + (10 - wickets));
			intTextWicketRemain.setScale(1.5f);

			intPlayerScore = new Text(310, 295, resourcesManager.scorefont,
					"Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
			// "(out)" marks the player once any wicket has fallen, matching the live player line.
			if (wickets > 0) {
				intPlayerScore.setText(playerName + " " + String.valueOf(playerScore) + "(out)");
			} else {
				intPlayerScore.setText(playerName + " " + String.valueOf(playerScore));
			}
			intPlayerScore.setScale(1.5f);
		} catch (Exception e) {
		}

		intervalSprite.attachChild(intbutton);
		intervalscene.registerTouchArea(intbutton);
		intervalSprite.attachChild(intTextWicketRemain);
		intervalSprite.attachChild(intTextBallRemain);
		intervalSprite.attachChild(intText);
		intervalSprite.attachChild(intPlayerScore);
		intervalscene.registerTouchArea(intervalSprite);
		intervalscene.attachChild(intervalSprite);
		intervalscene.setBackgroundEnabled(false);

		// The overlay does not block drawing, so the field stays visible underneath. It does block
		// updates and touch, so play waits for the button.
		setChildScene(intervalscene, false, true, true);
		isInterval = true;

	}

	// ------------------------------------------------------------
	//
	// SET PAUSE
	//
	// ------------------------------------------------------------

	public void setPause() {

		// The pause overlay is built once and opened by the pause button, the resume button and
		// onIncomingCall.
		mPauseScene = new CameraScene(camera);
		Sprite resumeSprite = createPauseSprite(330, 200, resourcesManager.resumeTextureRegion);
		Sprite endgameSprite = createPauseSprite2(330, 260,
				resourcesManager.endgameTextureRegion);
		mPauseScene.registerTouchArea(resumeSprite);
		mPauseScene.registerTouchArea(endgameSprite);
		mPauseScene.attachChild(resumeSprite);
		mPauseScene.attachChild(endgameSprite);

		mPauseScene.setBackgroundEnabled(false);

		// The pause button sits at 765,2 on the game scene itself, not on the HUD.
		pauseButton = new Sprite(765, 2, resourcesManager.mPausedTextureRegion, vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					pauseButton.registerEntityModifier(new ScaleModifier(0.2f, 1f, 1.2f));
				} else if (pSceneTouchEvent.isActionUp()) {
					pauseButton.registerEntityModifier(new ScaleModifier(0.2f, 1f, 1f));
					// Release toggles the pause. Resuming clears the overlay and lets the scene
					// update; pausing stops scene updates and opens the overlay.
					if (isPaused == true) {
						isPaused = false;
						clearChildScene();
						SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);

					} else {
						isPaused = true;
						SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(true);
						setChildScene(mPauseScene, false, true, true);
						Log.d("paused", "done");
					}
				}
				return true;
			}
		};
		attachChild(pauseButton);
		registerTouchArea(pauseButton);
	}

	private Sprite createPauseSprite(final float pX, final float pY, ITextureRegion button) {
		// create the resume button, which toggles the pause state

		Sprite pauseButton = new Sprite(pX, pY, button, vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				// Acts on touch down only; other actions just return true.
				switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.registerEntityModifier(new ScaleModifier(.2f, 1.2f, 1f));

						// The same toggle as the pause button. The overlay is only up while
						// isPaused is true, so a tap here resumes.
						if (isPaused == true) {
							isPaused = false;
							clearChildScene();
							SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);

						} else {
							isPaused = true;
							SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(true);
							setChildScene(mPauseScene, false, true, true);
							Log.d("paused", "done");
						}

						break;
				}
				return true;
			}
		};
		return pauseButton;
	}

	private Sprite createPauseSprite2(final float pX, final float pY, ITextureRegion button) {
		// create the end game button

		Sprite endButton = new Sprite(pX, pY, button, vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				// Ending the game shows an ad, stops and releases the game music, returns to the menu
				// and detaches the HUD.
				switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.registerEntityModifier(new ScaleModifier(.2f, 1.2f, 1f));
						break;
					// The release ends the innings at once, without the end-of-innings overlays or
					// the career-total updates.
					case TouchEvent.ACTION_UP:
						showAd();
						resourcesManager.gameplaymusic.stop();
						resourcesManager.gameplaymusic.release();
						SceneManager.getInstance().SubMenuSceneCallback();
						disposeScene();
						engine.start();
				}
				return true;
			}
		};
		return endButton;
	}

	public void submitScore(final int myScore) {
		try {
			// Leaderboard calls are posted to the Android UI thread. The catch covers only the
			// posting; anything thrown inside run happens later and is not caught here.
			resourcesManager.activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// The score goes to the leaderboard named by R.string.leaderboard_highscore
					// only when the game helper reports a signed-in player; otherwise it is not
					// sent.
					if (resourcesManager.activity.getGameHelper().isSignedIn()) {
						Games.Leaderboards.submitScore(resourcesManager.activity
								.getGameHelper().getApiClient(), activity
								.getString(R.string.leaderboard_highscore), myScore);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onIncomingCall() {
		// Pauses without checking isPaused, so an incoming call always leaves the pause overlay up
		// and the scene frozen until resume is tapped.
		isPaused = true;
		SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(true);
		setChildScene(mPauseScene, false, true, true);
		Log.d("paused", "done");
	}

	public void showAd() {
		// Asks AdBuddiz to show an ad over the activity. It is called at set overs, on the back
		// key after the innings, and on the end-game button.
		AdBuddiz.showAd(activity);
	}

}
