/*
 * Runs one twenty-over batting chase in AndEngine. createScene reads saved settings and career
 * totals, sets the opponent's target, then builds the background, HUD, level player, bowler, shot
 * buttons, stumps, fielders and the opening interval screen in a fixed order. Each ball is a chain
 * of callbacks: the bowler's run-up picks a delivery sprite, and the delivery's per-frame update
 * compares the player's frame with the ball's frame to choose a six, four, two, catch or early
 * shot. The result animation's finish then detaches the bowler and calls createBowler for the next
 * ball. Shared flags such as allowHit, HitShooted, tooEarly, ballHit and showInterval carry one
 * ball's state between these callbacks, and the Player's per-frame update checks for a win or loss
 * and saves career totals.
 */
package com.melneren.cricketworldcup;

import android.util.Log;

import com.melneren.cricketworldcup.SceneManager.SceneType;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.io.IOException;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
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
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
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

/**
 * Scene for a single innings. The counters and flags below are plain fields that touch handlers,
 * animation listeners, modifier listeners and per-frame updates all read and write.
 */
public class GameScene extends BaseScene {

	int showad;
	/**
	 * Pause overlay, built once in setPause and reused by the pause button, the resume sprite and
	 * onIncomingCall.
	 */
	CameraScene mPauseScene;
	/**
	 * Result windows, created in createScene and shown by ShowMatchWin and showMatchLose.
	 */
	LevelCompleteWindow levelComplete;
	LevelFailWindow levelFail;
	Sprite intervalSprite;
	Sprite legshot;
	Sprite offshot;
	Text oversText;
	Text targetText;
	Text intText;
	Text intTextBallRemain;
	Text intTextWicketRemain;
	Text intPlayerScore;
	/**
	 * The current sprite of each delivery kind. Each create method replaces its field with a new
	 * sprite, and the miss path detaches the sprite through this field.
	 */
	AnimatedSprite bouncer;
	AnimatedSprite yorker;
	AnimatedSprite slowOffWide;
	AnimatedSprite slowInSwing;
	AnimatedSprite offDelOne;
	/**
	 * Saved team IDs in the range 0 to 9, which createScene maps to three-letter codes. An ID
	 * outside that range leaves the matching code field null.
	 */
	int countryID;
	int oppcountry;
	/**
	 * Opponent total. The player wins only when score is greater than target, so the HUD shows
	 * target + 1.
	 */
	int target;
	/**
	 * Runs of the named batsman. Every caller adds to it only while wickets is 0, so it stops
	 * changing at the first wicket.
	 */
	int playerScore;
	String playerName;
	Text playerText;
	/**
	 * Career totals, read once in createScene. The end-of-match code writes each of these plus
	 * this match's figures back through PlayerManager.
	 */
	int totalRuns;
	int totalFours;
	int totalSixes;
	int totalMatches;
	AnimatedSprite offWideDel;
	String country;
	String OppCountry;
	/**
	 * Bowler sprite of the current ball. Every settled ball detaches it and createBowler replaces
	 * it.
	 */
	AnimatedSprite bowler;
	Sprite backgr;
	Sprite scoreback;
	Sprite targetHUDback;
	Text bowlerTypeText;
	String bowlerTypeString;
	AnimatedSprite stumps;
	private HUD gameHUD;
	private Text scoreText;
	/**
	 * Team runs. Only addToScore changes it, and that call also redraws the score text.
	 */
	private int score = 0;
	/**
	 * Team wickets. The Player update ends the match when this reaches 10 without passing the
	 * target.
	 */
	int wickets = 0;
	Sprite levelObject;
	Player player;
	/**
	 * Completed overs, and balls bowled in the current over (0 to 5). addToOvers advances them
	 * when each delivery starts, so overs becomes 20 as the 120th ball begins.
	 */
	int overs = 0;
	int balls = 0;
	/**
	 * Name of the ball in flight. It is set when the bowler's run-up ends and read by the shot
	 * buttons to pick a Player shot.
	 */
	String delivery;
	/**
	 * Set when a delivery's update picks an outcome. It stops that delivery's finish handler from
	 * also treating the ball as a miss, and the outcome's own finish clears it.
	 */
	Boolean ballHit = false;
	/**
	 * Set by each delivery's first frame. The shot buttons act only while it is true.
	 */
	Boolean allowHit = false;
	/**
	 * Limits the batsman to one shot per ball. A shot button sets it, and it is cleared when the
	 * ball's outcome or miss is settled.
	 */
	Boolean HitShooted = false;
	/**
	 * Set when the stumps or a fielder animation finishes, and cleared when the next run-up
	 * starts. The bowler update reads it to choose a 4000 ms or 2000 ms wait.
	 */
	Boolean isOut = false;
	/**
	 * Set when the player's shot frame meets the ball before any scoring window. Every scoring
	 * branch requires it to be false, so the ball can no longer be hit.
	 */
	Boolean tooEarly = false;
	Boolean isInterval = false;
	/**
	 * Raised by addToOvers when an over completes. Whichever path settles that ball shows the
	 * interval screen and then lowers this flag.
	 */
	Boolean showInterval = false;
	/**
	 * 0 shows "Fast Bowler" and 1 shows "Slow Bowler". It picks which random delivery each run-up
	 * uses, and addToOvers toggles it at the end of each over from the fourth on.
	 */
	int bowlerType = 0;
	Boolean isWin = false;
	Boolean isLose = false;
	/**
	 * Frame-0 duration in ms for the next bowler. The running bowler's update stores it, and
	 * createBowler reads it when building its frame table.
	 */
	long bowlerHaltTime;
	/**
	 * This match's sixes and fours by the named batsman, added to the career totals at the end of
	 * the match.
	 */
	int playerSixes = 0;
	int playerFours = 0;
	Sprite intbutton;
	Sprite pauseButton;
	/**
	 * Shared by the pause button, the resume sprite and onIncomingCall, so each toggle knows
	 * whether the overlay is open.
	 */
	Boolean isPaused = false;
	int audioOption;
	AnimatedSprite fielder1;
	AnimatedSprite fielder2;
	AnimatedSprite fielder3;
	AnimatedSprite fielder4;
	AnimatedSprite offSix;

	/**
	 * Rebuilt from scratch on every setIntervalScene call.
	 */
	private CameraScene intervalscene;
	/**
	 * Tag and attribute names that loadLevel reads from the level XML. An entity whose type
	 * attribute equals "player" becomes the Player.
	 */
	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	private static final String TAG_ENTITY_ATTRIBUTE_WIDTH = "width";
	private static final String TAG_ENTITY_ATTRIBUTE_HEIGHT = "height";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER = "player";

	// Creating scene method

	@Override
	public void createScene() {
		// Clears the ad flag for a fresh match. A win, a loss or a back-key exit sets it to 1
		// again.
		SaveManager.getInstance().setShowad(0);
		// Audio option 1 starts the music only if it is not already playing, so the track is not
		// restarted. Option 0 stops it, and any other value leaves the music as it is.
		audioOption = SaveManager.getInstance().getAudioOption();
		if (audioOption == 1) {
			if (!resourcesManager.gameplaymusic.isPlaying()) {
				playMusic();

			}
		}

		else if (audioOption == 0) {
			resourcesManager.gameplaymusic.stop();
		}

		// Totals are cached before play so the end-of-match code can write each total plus this
		// match's figures.
		totalMatches = PlayerManager.getInstance().getTotalMatches();
		totalRuns = PlayerManager.getInstance().getTotalRuns();
		totalSixes = PlayerManager.getInstance().getTotalSixes();
		totalFours = PlayerManager.getInstance().getTotalFours();

		levelComplete = new LevelCompleteWindow(vbom);
		levelFail = new LevelFailWindow(vbom);

		oppcountry = SaveManager.getInstance().getOppCountryID();

		// Each opponent ID sets a code and a random target. nextInt(n) returns 0 to n-1, so for ID
		// 0 the target is 320 to 349, and the HUD then asks for 321 to 350. An ID outside 0 to 9
		// leaves target at 0.
		if (oppcountry == 0) {
			OppCountry = "AUS";
			Random rt = new Random();
			target = rt.nextInt(30) + 320;
		}

		else if (oppcountry == 1) {
			OppCountry = "BAN";
			Random rt = new Random();
			target = rt.nextInt(30) + 200;

		}

		else if (oppcountry == 2) {
			OppCountry = "ENG";
			Random rt = new Random();
			target = rt.nextInt(20) + 310;
		}

		else if (oppcountry == 3) {
			OppCountry = "IND";
			Random rt = new Random();
			target = rt.nextInt(40) + 320;

		}

		else if (oppcountry == 4) {
			OppCountry = "NWZ";
			Random rt = new Random();
			target = rt.nextInt(30) + 290;

		}

		else if (oppcountry == 5) {
			OppCountry = "PAK";
			Random rt = new Random();
			target = rt.nextInt(30) + 250;

		}

		else if (oppcountry == 6) {
			OppCountry = "SA";
			Random rt = new Random();
			target = rt.nextInt(15) + 380;
		}

		else if (oppcountry == 7) {
			OppCountry = "SRL";
			Random rt = new Random();
			target = rt.nextInt(30) + 270;

		}

		else if (oppcountry == 8) {
			OppCountry = "WIN";
			Random rt = new Random();
			target = rt.nextInt(30) + 250;
		}

		else if (oppcountry == 9) {
			OppCountry = "ZIM";
			Random rt = new Random();
			target = rt.nextInt(40) + 210;

		}

		countryID = SaveManager.getInstance().getCountryID();

		// The player's own ID only selects the code shown in front of the score.
		if (countryID == 0) {
			country = "AUS";
		}

		else if (countryID == 1) {
			country = "BAN";

		}

		else if (countryID == 2) {
			country = "ENG";
		}

		else if (countryID == 3) {
			country = "IND";
		}

		else if (countryID == 4) {
			country = "NWZ";
		}

		else if (countryID == 5) {
			country = "PAK";
		}

		else if (countryID == 6) {
			country = "SA";
		}

		else if (countryID == 7) {
			country = "SRL";
		}

		else if (countryID == 8) {
			country = "WIN";
		}

		else if (countryID == 9) {
			country = "ZIM";
		}

		// The order matters. createHUD builds gameHUD and scoreback, which createTargetHUD,
		// setPause, createOvers and createPlayerDisplay attach to. createTargetHUD builds
		// targetHUDback, which createBowlerType needs. loadLevel creates player, which every
		// delivery update reads. createStumps must run before a missed ball calls animateStumps.
		// setIntervalScene, near the end, opens the interval screen over the new match.
		createBackground();
		createHUD();
		createTargetHUD();
		setPause();
		createOvers();
		createPlayerDisplay();
		createBowlerType();
		loadLevel(1);
		createBowler();
		createControl();
		createStumps();
		setIntervalScene();
		createFielders();

		// With binding on, a touch that starts on an area keeps sending its move and up events to
		// that area even if the finger slides off. The interval button's release handler therefore
		// still fires.
		this.setTouchAreaBindingOnActionDownEnabled(true);

	}

	/**
	 * Starts the gameplay track at volume 0.2 and plays the crowd cheer once.
	 */
	public void playMusic() {

		resourcesManager.gameplaymusic.play();
		resourcesManager.gameplaymusic.resume();
		resourcesManager.gameplaymusic.setVolume(0.2f);
		resourcesManager.cheersound.play();

	}

	// Back Key Function
	@Override
	public void onBackKeyPressed() {
		// Back does nothing while the match is running. After a win or a loss it shows an ad, sets
		// the ad flag, stops the music, drops the HUD and returns to the sub menu.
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

	// Get Current Scene Type

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAME;
	}

	/**
	 * Only detaches the HUD (score panel, target panel and pause button) from the camera.
	 */
	@Override
	public void disposeScene() {
		camera.setHUD(null);
	}

	/**
	 * Background sprite placed at the origin. preDraw enables GL dithering before each draw, and
	 * the same override recurs on most sprites in this scene.
	 */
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

	/**
	 * Reads level/<levelID>.lvl from the assets. The root "level" tag returns this scene, so
	 * loaded entities become its children. An "entity" tag whose type is "player" becomes the
	 * Player, whose update holds the match rules. An IOException is only printed, and player then
	 * stays null for the deliveries that read it.
	 */
	public void loadLevel(int levelID) {

		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("level/");
		levelLoader.registerEntityLoader("level", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {

				final int width = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_WIDTH);
				final int height = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_HEIGHT);

				return GameScene.this;
			}
		});
		levelLoader.registerEntityLoader(TAG_ENTITY,
				new IEntityLoader() {

					@Override
					public IEntity onLoadEntity(final String pEntityName,
							final Attributes pAttributes) {
						// A missing x, y or type attribute makes SAXUtils throw and stops the
						// load.
						final int x = SAXUtils.getIntAttributeOrThrow(
								pAttributes, TAG_ENTITY_ATTRIBUTE_X);
						final int y = SAXUtils.getIntAttributeOrThrow(
								pAttributes, TAG_ENTITY_ATTRIBUTE_Y);

						final String type = SAXUtils.getAttributeOrThrow(
								pAttributes, TAG_ENTITY_ATTRIBUTE_TYPE);

						// type is a String and the tag value is an Object holding a String, so
						// equals compares the text.
						if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER)) {
							levelObject = new Sprite(x, y,
									resourcesManager.player_region, vbom);
							// The Player subclass overrides onManagedUpdate, so the match rules
							// run once per frame for as long as the player is attached and
							// updated.
							player = new Player(x, y, vbom, camera) {

								@Override
								protected void preDraw(GLState pGLState,
										Camera pCamera) {
									super.preDraw(pGLState, pCamera);
									pGLState.enableDither();
								}

								@Override
								protected void onManagedUpdate(
										float pSecondsElapsed) {

									super.onManagedUpdate(pSecondsElapsed);
									// Refreshes the bowler label every frame from bowlerType,
									// which addToOvers can change between balls.
									if (bowlerType == 0) {
										bowlerTypeText.setText("Fast Bowler");
									}

									else if (bowlerType == 1) {
										bowlerTypeText.setText("Slow Bowler");
									}

									// After the first wicket the batsman's line gets an out
									// suffix. Since playerScore no longer changes from then on,
									// the figure shown is final.
									if (wickets > 0) {
										try {
											playerText
													.setText(playerName
															+ " "
															+ playerScore
															+ " (out)");
										} catch (Exception e) {

										}

									}

									// A win needs score above target. With target 335 the HUD
									// shows 336, and the 336th run triggers this block. isWin is
									// set inside ShowMatchWin, so the block does not run again on
									// the next frame.
									if (score > target && !isWin) {
										ShowMatchWin();
										PlayerManager.getInstance()
												.setTotalMatches(
														totalMatches + 1);
										PlayerManager.getInstance()
												.setTotalRuns(
														totalRuns + playerScore);
										PlayerManager.getInstance()
												.setTotalSixes(
														totalSixes + playerSixes);
										PlayerManager.getInstance()
												.setTotalFours(
														totalFours + playerFours);
									}

									// Twenty overs is 120 balls. overs reaches 20 as the last ball
									// is bowled, so this waits until that ball is settled and
									// allowHit is cleared. A score level with target is no win.
									if (overs == 20 && score <= target
											&& !isLose && !allowHit) {
										showMatchLose();
										// isLose is set inside showMatchLose, so these totals are
										// written once.
										PlayerManager.getInstance()
												.setTotalMatches(
														totalMatches + 1);
										PlayerManager.getInstance()
												.setTotalRuns(
														totalRuns + playerScore);
										PlayerManager.getInstance()
												.setTotalSixes(
														totalSixes + playerSixes);
										PlayerManager.getInstance()
												.setTotalFours(
														totalFours + playerFours);
									}
	
									// All out means ten wickets with the score not above target.
									// If the tenth wicket and the end of the twentieth over settle
									// together, the block above sets isLose first and this block
									// is skipped.
									if (wickets == 10 && score <= target
											&& !isLose) {
										showMatchLose();
										PlayerManager.getInstance()
												.setTotalMatches(
														totalMatches + 1);
										PlayerManager.getInstance()
												.setTotalRuns(
														totalRuns + playerScore);
										PlayerManager.getInstance()
												.setTotalSixes(
														totalSixes + playerSixes);
										PlayerManager.getInstance()
												.setTotalFours(
														totalFours + playerFours);
									}

								}

								@Override
								public void onDie() {

								}

							};
							levelObject = player;

						}

						// Culling skips drawing while the sprite lies outside the camera view.
						levelObject.setCullingEnabled(true);

						return levelObject;
					}

				});

		// A failed asset read only prints its stack trace.
		try {
			levelLoader.loadLevelFromAsset(activity.getAssets(), "level/"
					+ levelID + ".lvl");
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the two shot buttons: offshot at (660, 350) and legshot at (20, 350). Each touch-down
	 * pops its button from scale 1.2 back to 1.0. If a ball is live and no shot has been played
	 * yet, it sets HitShooted and starts a Player shot chosen by delivery.
	 */
	public void createControl() {

		offshot = new Sprite(660, 350, resourcesManager.offshot_region, vbom) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// Only one shot per ball. allowHit opens at the delivery's first frame, and
					// HitShooted closes it after the first press.
					if (allowHit && !HitShooted) {
						HitShooted = true;
						// offinswing (the name createOffDelOne's ball gets) calls setCoverDrive.
						// Every other delivery calls setSquareCut.
						if (delivery == "offinswing") {
							player.setCoverDrive();
						} else if (delivery == "offwideswing"
								|| delivery == "slowoffwide") {
							player.setSquareCut();
						} else {
							player.setSquareCut();
						}

					}

					// Inside the anonymous Sprite, this registers the modifier on the button
					// itself, not on the scene.
					registerEntityModifier(new ScaleModifier(.2f, 1.2f, 1.0f));

				} else if (pSceneTouchEvent.isActionUp()) {

				}
				// Returning true marks the touch as handled by this area.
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
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (allowHit && !HitShooted) {
						HitShooted = true;
						// yorker calls setSweepShot. bouncer, slowinswing and every other delivery
						// call setPullShot.
						if (delivery == "yorker") {
							player.setSweepShot();
						} else if (delivery == "bouncer"
								|| delivery == "slowinswing") {
							player.setPullShot();
						} else {
							player.setPullShot();
						}

					}

					registerEntityModifier(new ScaleModifier(.2f, 1.2f, 1.0f));

				} else if (pSceneTouchEvent.isActionUp()) {

				}
				return true;
			}
		};

		attachChild(legshot);
		registerTouchArea(legshot);

	}

	/**
	 * Places four fielders at fixed spots, each resting on frame 0 until animateFielder plays it.
	 * fielder1 takes the slowOffWide catch, fielder3 the yorker catch, and fielder4 the bouncer
	 * and offDelOne catches. fielder2 is only placed.
	 */
	public void createFielders() {
		fielder1 = new AnimatedSprite(720, 200, resourcesManager.fielder_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		fielder2 = new AnimatedSprite(600, 170, resourcesManager.fielder_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		fielder3 = new AnimatedSprite(200, 180, resourcesManager.fielder_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		fielder4 = new AnimatedSprite(100, 200, resourcesManager.fielder_region, vbom) {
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

	/**
	 * Plays frames 0 to 6 once: six 50 ms frames, then the last frame held for 2000 ms, 2300 ms in
	 * all. The catch ball's 1 s flight normally settles the wicket and any interval first, so the
	 * interval check here fires only if showInterval is still raised.
	 */
	public void animateFielder(final AnimatedSprite spr) {
		final long PLAYER_ANIMATE[] = { 50, 50, 50, 50, 50, 50, 2000 };
		spr.animate(PLAYER_ANIMATE, 0, 6, false, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				// Marks the dismissal for the bowler's wait choice and returns the fielder to its
				// standing frame.
				isOut = true;
				spr.setCurrentTileIndex(0);
				if (showInterval) {
					setIntervalScene();
					showInterval = false;

				}
			}
		});
	}

	/**
	 * Starts one ball. A new bowler at (380, 180) holds frame 0 for bowlerHaltTime ms and plays
	 * frames 1 to 8 at 100 ms each. Its finish handler then creates a delivery chosen by
	 * bowlerType and a random pick. Every settling path detaches this bowler and calls
	 * createBowler again, so balls follow one another until a result window removes the bowler.
	 */
	public void createBowler() {
		// A hit ball leaves allowHit set, so it is cleared before the next run-up.
		allowHit = false;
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
				// Once the run-up passes frame 0, this stores the next bowler's wait: 4000 ms
				// after a dismissal, otherwise 2000 ms. The frame table below reads bowlerHaltTime
				// when a bowler is built, so each bowler uses the value stored before it was
				// built. The first bowler's wait is 0.
				if (getCurrentTileIndex() > 0) {
					if (isOut) {
						bowlerHaltTime = 4000;
					}

					else {
						bowlerHaltTime = 2000;
					}

				}

			}
		};

		attachChild(bowler);
		// Frame 0 holds for the wait, then eight 100 ms frames follow. With a 2000 ms wait the
		// run-up lasts 2800 ms.
		final long PLAYER_ANIMATE[] = { bowlerHaltTime, 100, 100, 100, 100,
				100, 100, 100, 100 };
		bowler.animate(PLAYER_ANIMATE, 0, 8, false, new IAnimationListener() {

			// del (0 to 3) and slowdel (0 or 1) are drawn once, when this listener is built. Each
			// bowler therefore has one fast and one slow choice ready, and bowlerType at the end
			// of the run-up decides which is used.
			Random r = new Random();
			Random sr = new Random();
			int del = r.nextInt(4) + 0;
			int slowdel = sr.nextInt(2) + 0;

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				// Clears the previous dismissal mark as the new run-up starts.
				isOut = false;
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

				// Fast: 0 gives offinswing, 1 offwideswing, 2 yorker and 3 bouncer, each with
				// chance 1/4. Slow: 0 gives slowoffwide and 1 slowinswing, each with chance 1/2.
				// The delivery name is stored after its sprite is created, before any button can
				// act on it.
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
				}

				else if (bowlerType == 1) {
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

	/**
	 * Delivery from (350, 210) that plays tiles 0 to 15 at 60 ms each, 960 ms in all. Its update
	 * compares its own tile with player frame 14, and a later tile gives a better result: a catch
	 * at tiles 7 to 8, a two at 9 to 10, a four at 11 to 12 and a six at tile 13. A miss, or
	 * contact at tiles 14 to 15, ends as a dot ball with no wicket.
	 */
	public void createBouncer() {
		bouncer = new AnimatedSprite(350, 210,
				resourcesManager.bouncer_region, vbom) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				super.onManagedUpdate(pSecondsElapsed);

				// Six Leg
				if (player.collidesWith(this) && getCurrentTileIndex() == 13
						&& getCurrentTileIndex() <= 14
						&& player.getCurrentTileIndex() == 14 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createSix(390, 350, 150, 0, .6f, .1f, 120, 300);
					resourcesManager.sixshot.play();
				}

				// Four Cover
				if (player.collidesWith(this) && getCurrentTileIndex() >= 11
						&& getCurrentTileIndex() <= 12
						&& player.getCurrentTileIndex() == 14 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideFour(360, 400, 0, 400);
					resourcesManager.fourshot.play();
				}

				// Offside Two
				if (player.collidesWith(this) && getCurrentTileIndex() >= 9
						&& getCurrentTileIndex() <= 10
						&& player.getCurrentTileIndex() == 14 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(360, 400, 100, 300);
					resourcesManager.twoshot.play();
				}

				// Legside out
				if (player.collidesWith(this) && getCurrentTileIndex() >= 7
						&& getCurrentTileIndex() <= 8
						&& player.getCurrentTileIndex() == 14 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					animateFielder(fielder4);
					createLegsideCatch(360, 380, 10 + fielder4.getX(), 5
							+ fielder4.getY(), .1f);
				}

				// Miss
				if (player.collidesWith(this) && getCurrentTileIndex() <= 6
						&& player.getCurrentTileIndex() == 14) {

					tooEarly = true;

				}
			}

		};
		bouncer.setCullingEnabled(true);
		attachChild(bouncer);

		final long PLAYER_ANIMATE[] = { 60, 60, 60, 60, 60, 60, 60, 60, 60, 60,
				60, 60, 60, 60, 60, 60 };
		bouncer.animate(PLAYER_ANIMATE, 0, 15, false, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				// The ball counts toward the over as soon as it starts, whether it is hit or not.
				allowHit = true;

				addToOvers(1);

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				// Runs at the end of every delivery, hit or not, and clears the per-ball flags.
				// Only when no outcome took over does it detach the ball and bowler, start the
				// next ball and settle the over.
				allowHit = false;
				HitShooted = false;
				tooEarly = false;
				if (!ballHit) {
					removeSprite(bouncer);
					removeSprite(bowler);
					createBowler();

					// Adds nothing; it only redraws the score text.
					addToScore(0, 0);
					if (showInterval) {
						setIntervalScene();
						showInterval = false;

					}

				}

			}
		});
	}

	/**
	 * Delivery that plays tiles 0 to 14 at 60 ms, 900 ms in all. Against player frame 24: tile 11
	 * gives a legside six, 9 to 10 a four, 7 to 8 a two, 5 to 6 a catch by fielder3, and tile 4 or
	 * earlier is too early. A yorker that ends unhit costs a wicket and knocks over the stumps.
	 */
	public void createYorker() {
		yorker = new AnimatedSprite(350, 210, resourcesManager.yorker_region,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				super.onManagedUpdate(pSecondsElapsed);

				// Six Leg
				if (player.collidesWith(this) && getCurrentTileIndex() == 11
						&& getCurrentTileIndex() <= 12
						&& player.getCurrentTileIndex() == 24 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createLegsideSix(350, 380, 0, 200);
					resourcesManager.sixshot.play();
				}

				// Four Cover
				if (player.collidesWith(this) && getCurrentTileIndex() >= 9
						&& getCurrentTileIndex() <= 10
						&& player.getCurrentTileIndex() == 24 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideFour(400, 420, 0, 350);
					resourcesManager.fourshot.play();
				}

				// Offside Two
				if (player.collidesWith(this) && getCurrentTileIndex() >= 7
						&& getCurrentTileIndex() <= 8
						&& player.getCurrentTileIndex() == 24 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(400, 400, 100, 300);
					resourcesManager.twoshot.play();
				}

				// Legside out
				if (player.collidesWith(this) && getCurrentTileIndex() >= 5
						&& getCurrentTileIndex() <= 6
						&& player.getCurrentTileIndex() == 24 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					animateFielder(fielder3);
					createLegsideCatch(360, 380, 10 + fielder3.getX(), 5
							+ fielder3.getY(), .1f);
					resourcesManager.outsound.play();
				}

				// Miss
				if (player.collidesWith(this) && getCurrentTileIndex() <= 4
						&& player.getCurrentTileIndex() == 24) {

					tooEarly = true;

				}

			}

		};

		attachChild(yorker);
		yorker.setCullingEnabled(true);
		final long PLAYER_ANIMATE[] = { 60, 60, 60, 60, 60, 60, 60, 60, 60, 60,
				60, 60, 60, 60, 60 };
		yorker.animate(PLAYER_ANIMATE, 0, 14, false, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				allowHit = true;

				addToOvers(1);

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				allowHit = false;
				HitShooted = false;
				tooEarly = false;
				if (!ballHit) {
					removeSprite(yorker);
					removeSprite(bowler);
					createBowler();

					// Missed yorker: one wicket, then the stumps animation. The interval check
					// below runs at once, so by the time the stumps animation finishes,
					// showInterval is already cleared.
					addToScore(0, 1);
					animateStumps();
					if (showInterval) {
						setIntervalScene();
						showInterval = false;

					}

				}

			}
		});
	}

	/**
	 * Delivery drawn with the slow-off-wide art, playing tiles 0 to 25 at 60 ms (1560 ms) while it
	 * moves right. Against player frame 19: tiles 23 to 24 give a six, 21 to 22 a four, 18 to 20 a
	 * two, and tile 17 or earlier is too early. Left unhit, it gives no run and no wicket.
	 */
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

				if (player.collidesWith(this) && getCurrentTileIndex() >= 23
						&& getCurrentTileIndex() <= 24
						&& player.getCurrentTileIndex() == 19 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createSix(400, 380, 500, 0, .6f, .2f, 450, 300);
					resourcesManager.sixshot.play();
				}

				if (player.collidesWith(this) && getCurrentTileIndex() >= 21
						&& getCurrentTileIndex() <= 22
						&& player.getCurrentTileIndex() == 19 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideFour(420, 420, 700, 200);
					resourcesManager.fourshot.play();
				}

				if (player.collidesWith(this) && getCurrentTileIndex() >= 18
						&& getCurrentTileIndex() <= 20
						&& player.getCurrentTileIndex() == 19 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(420, 420, 600, 280);
					resourcesManager.twoshot.play();
				}

				if (player.collidesWith(this) && getCurrentTileIndex() <= 17
						&& player.getCurrentTileIndex() == 19) {

					tooEarly = true;

				}

			}

		};

		attachChild(offWideDel);
		offWideDel.setCullingEnabled(true);
		// Moves 150 px right over 3 s, which is 50 px/s, so after 1560 ms the ball has moved about
		// 78 px.
		offWideDel.registerEntityModifier(new MoveXModifier(3, offWideDel
				.getX(), 150 + offWideDel.getX()));
		final long PLAYER_ANIMATE[] = { 60, 60, 60, 60, 60, 60, 60, 60, 60, 60,
				60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60 };
		offWideDel.animate(PLAYER_ANIMATE, 0, 25, false, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				allowHit = true;

				addToOvers(1);

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				allowHit = false;
				HitShooted = false;
				tooEarly = false;
				// A leave changes no score. The next bowler starts, and any due interval is shown.
				if (!ballHit) {
					removeSprite(offWideDel);
					removeSprite(bowler);
					createBowler();

					if (showInterval) {
						setIntervalScene();
						showInterval = false;

					}
				}

			}
		});
	}

	/**
	 * Delivery that plays tiles 0 to 25 at 50 ms (1300 ms) and checks two player frames. Against
	 * frame 14: tiles 22 to 24 give a two, 8 to 9 a catch by fielder4, and tile 7 or earlier is
	 * too early. Against frame 9: tile 23 gives a legside six, 21 to 22 a four, 18 to 20 a two,
	 * and tile 17 or earlier is too early. Left unhit, it costs a wicket.
	 */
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

				// Offside Two
				if (player.collidesWith(this) && getCurrentTileIndex() >= 22
						&& getCurrentTileIndex() <= 24
						&& player.getCurrentTileIndex() == 14 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(360, 400, 100, 300);
					resourcesManager.twoshot.play();

				}

				// Legside out
				if (player.collidesWith(this) && getCurrentTileIndex() >= 8
						&& getCurrentTileIndex() <= 9
						&& player.getCurrentTileIndex() == 14 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					animateFielder(fielder4);
					createLegsideCatch(360, 380, 10 + fielder4.getX(), 5
							+ fielder4.getY(), .1f);
					resourcesManager.outsound.play();
				}

				// Miss
				if (player.collidesWith(this) && getCurrentTileIndex() <= 7
						&& player.getCurrentTileIndex() == 14) {

					tooEarly = true;

				}

				// Legside six
				if (player.collidesWith(this) && getCurrentTileIndex() == 23
						&& getCurrentTileIndex() <= 24
						&& player.getCurrentTileIndex() == 9 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createLegsideSix(400, 380, 800, 200);
					resourcesManager.sixshot.play();

				}

				// Offside four
				if (player.collidesWith(this) && getCurrentTileIndex() >= 21
						&& getCurrentTileIndex() <= 22
						&& player.getCurrentTileIndex() == 9 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					resourcesManager.fourshot.play();
					createOffsideFour(410, 370, 500, 195);
					resourcesManager.fourshot.play();

				}

				// Offside two
				if (player.collidesWith(this) && getCurrentTileIndex() >= 18
						&& getCurrentTileIndex() <= 20
						&& player.getCurrentTileIndex() == 9 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(410, 370, 600, 280);
					resourcesManager.twoshot.play();

				}

				// Miss
				if (player.collidesWith(this) && getCurrentTileIndex() <= 17
						&& player.getCurrentTileIndex() == 9) {

					tooEarly = true;

				}

			}

		};
		attachChild(offDelOne);
		offDelOne.setCullingEnabled(true);
		// Moves 100 px right over 2 s, which is 50 px/s, so by the 1300 ms end the ball has moved
		// about 65 px.
		offDelOne.registerEntityModifier(new MoveXModifier(2, offDelOne.getX(),
				100 + offDelOne.getX()));

		final long PLAYER_ANIMATE[] = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
				50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
		offDelOne.animate(PLAYER_ANIMATE, 0, 25, false, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				allowHit = true;

				addToOvers(1);

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				allowHit = false;
				HitShooted = false;
				tooEarly = false;
				if (!ballHit) {
					removeSprite(offDelOne);
					removeSprite(bowler);
					createBowler();

					// A miss here costs a wicket and knocks over the stumps, as for the yorker.
					addToScore(0, 1);
					animateStumps();

					if (showInterval) {
						setIntervalScene();
						showInterval = false;

					}
				}

			}
		});
	}

	/**
	 * Delivery that plays tiles 0 to 25 at 60 ms (1560 ms). Against player frame 19: tile 23 plays
	 * the off-six animation, 21 to 22 give a four, 19 to 20 a two, 17 to 18 a catch by fielder1,
	 * and tile 16 or earlier is too early. Left unhit, it gives no run and no wicket.
	 */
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

				// From tile 13 the ball moves right: each update on that tile registers a 1 s move
				// of 60 px from the current x.
				if (getCurrentTileIndex() == 13) {
					registerEntityModifier(new MoveXModifier(1, getX(),
							getX() + 60));
				}

				if (player.collidesWith(this) && getCurrentTileIndex() == 23
						&& getCurrentTileIndex() <= 24
						&& player.getCurrentTileIndex() == 19 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffSix(420, 50);
					resourcesManager.sixshot.play();
				}

				// Four Cover
				if (player.collidesWith(this) && getCurrentTileIndex() >= 21
						&& getCurrentTileIndex() <= 22
						&& player.getCurrentTileIndex() == 19 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideFour(420, 420, 700, 200);
					resourcesManager.fourshot.play();
				}

				// Offside Two
				if (player.collidesWith(this) && getCurrentTileIndex() >= 19
						&& getCurrentTileIndex() <= 20
						&& player.getCurrentTileIndex() == 19 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(420, 420, 600, 280);
					resourcesManager.twoshot.play();
				}

				// Offside out
				if (player.collidesWith(this) && getCurrentTileIndex() >= 17
						&& getCurrentTileIndex() <= 18
						&& player.getCurrentTileIndex() == 19 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					animateFielder(fielder1);
					createOffsideCatch(420, 380, 10 + fielder1.getX(), 5
							+ fielder1.getY(), .1f);
					resourcesManager.twoshot.play();
				}

				// Miss
				if (player.collidesWith(this) && getCurrentTileIndex() <= 16
						&& player.getCurrentTileIndex() == 19) {

					tooEarly = true;

				}

			}

		};

		attachChild(slowOffWide);
		slowOffWide.setCullingEnabled(true);

		final long PLAYER_ANIMATE[] = { 60, 60, 60, 60, 60, 60, 60, 60, 60, 60,
				60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60 };
		slowOffWide.animate(PLAYER_ANIMATE, 0, 25, false, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				allowHit = true;

				addToOvers(1);

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				allowHit = false;
				HitShooted = false;
				tooEarly = false;
				if (!ballHit) {
					removeSprite(slowOffWide);
					removeSprite(bowler);
					createBowler();

					if (showInterval) {
						setIntervalScene();
						showInterval = false;

					}
				}

			}
		});
	}

	/**
	 * Delivery that plays tiles 0 to 25 at 40 ms (1040 ms). Against player frame 14: tile 22 gives
	 * a legside six, 20 to 21 a four, 18 to 19 a two, and tile 17 or earlier is too early. There
	 * is no catch window. Left unhit, it costs a wicket.
	 */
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

				// From tile 13 the ball moves 20 px left, the opposite direction to the
				// slowOffWide ball.
				if (getCurrentTileIndex() == 13) {
					registerEntityModifier(new MoveXModifier(1, getX(),
							getX() - 20));
				}

				if (player.collidesWith(this) && getCurrentTileIndex() == 22
						&& getCurrentTileIndex() <= 23
						&& player.getCurrentTileIndex() == 14 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createLegsideSix(400, 380, 0, 200);
					resourcesManager.sixshot.play();
				}

				// Four Cover
				if (player.collidesWith(this) && getCurrentTileIndex() >= 20
						&& getCurrentTileIndex() <= 21
						&& player.getCurrentTileIndex() == 14 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideFour(380, 400, 0, 400);
					resourcesManager.fourshot.play();
				}

				// Offside Two
				if (player.collidesWith(this) && getCurrentTileIndex() >= 18
						&& getCurrentTileIndex() <= 19
						&& player.getCurrentTileIndex() == 14 && !tooEarly) {
					ballHit = true;
					removeAnimatedSprite(this);
					createOffsideTwo(380, 400, 100, 300);
					resourcesManager.twoshot.play();
				}

				// Miss
				if (player.collidesWith(this) && getCurrentTileIndex() <= 17
						&& player.getCurrentTileIndex() == 14) {

					tooEarly = true;

				}

			}

		};

		attachChild(slowInSwing);
		slowInSwing.setCullingEnabled(true);

		final long PLAYER_ANIMATE[] = { 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
				40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40 };
		slowInSwing.animate(PLAYER_ANIMATE, 0, 25, false, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				allowHit = true;

				addToOvers(1);

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				allowHit = false;
				HitShooted = false;
				tooEarly = false;
				if (!ballHit) {
					removeSprite(slowInSwing);
					removeSprite(bowler);
					createBowler();

					addToScore(0, 1);
					animateStumps();

					if (showInterval) {
						setIntervalScene();
						showInterval = false;

					}
				}

			}
		});
	}

	/**
	 * Stumps rest on frame 0 at (370, 400). animateStumps plays them, and the win and loss paths
	 * stop their updates.
	 */
	public void createStumps() {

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

	/**
	 * Shows tile 0 for 50 ms, then tile 1 for 2000 ms with the out sound, then restores tile 0 and
	 * marks the dismissal. The callers check showInterval right after starting this animation, so
	 * this check matters only if the flag is raised again within those 2050 ms.
	 */
	public void animateStumps() {

		final long PLAYER_ANIMATE[] = { 50, 2000 };
		stumps.animate(PLAYER_ANIMATE, 0, 1, false, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				resourcesManager.outsound.play();
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				stumps.setCurrentTileIndex(0);
				isOut = true;

				if (showInterval) {
					setIntervalScene();
					showInterval = false;

				}

			}
		});
	}

	/**
	 * Builds the camera HUD so the score panel stays fixed on screen while the scene moves under
	 * it. AndEngine sizes a Text by its initial string, so the 17-character placeholder limits the
	 * score line; "AUS 349/10" needs 10 characters.
	 */
	private void createHUD() {
		gameHUD = new HUD();
		scoreback = new Sprite(10, 10, resourcesManager.scoreback_region, vbom);
		scoreText = new Text(15, 3, resourcesManager.scorefont,
				"Score: 0123456789", new TextOptions(HorizontalAlign.LEFT),
				vbom);
		// Replaces the placeholder with the code, runs and wickets, for example "AUS 0/0".
		scoreText.setText(country + " " + "0" + "/" + wickets);
		scoreback.attachChild(scoreText);

		gameHUD.attachChild(scoreback);
		camera.setHUD(gameHUD);
	}

	/**
	 * Panel at x 640 showing the opponent code and target + 1, the total needed to pass target.
	 * Target 252 shows "PAK (253)".
	 */
	public void createTargetHUD() {
		targetHUDback = new Sprite(640, 10,
				resourcesManager.targetback_region, vbom);
		targetText = new Text(15, 25, resourcesManager.scorefont,
				"Target: 0123456789", new TextOptions(HorizontalAlign.LEFT),
				vbom);
		targetText.setText(OppCountry + " (" + String.valueOf(target + 1) + ")");
		targetHUDback.attachChild(targetText);
		gameHUD.attachChild(targetHUDback);
	}

	/**
	 * Label inside the target panel, below the target line. The Player update replaces "Bowler"
	 * with the bowler type every frame.
	 */
	public void createBowlerType() {
		bowlerTypeText = new Text(15, 48, resourcesManager.scorefont,
				"Target: 0123456789", new TextOptions(HorizontalAlign.LEFT),
				vbom);
		bowlerTypeText.setText("Bowler");
		targetHUDback.attachChild(bowlerTypeText);
	}

	/**
	 * Batsman line inside the score panel at y 48. It starts as the saved name alone, and
	 * addToPlayerScore appends the runs.
	 */
	public void createPlayerDisplay() {
		playerName = SaveManager.getInstance().getPlayerName();
		playerText = new Text(15, 48, resourcesManager.scorefont,
				"Target: 0123456789", new TextOptions(HorizontalAlign.LEFT),
				vbom);
		playerText.setText(playerName);
		scoreback.attachChild(playerText);

	}

	/**
	 * Callers add only while wickets is 0. For example, a four on 38 makes the line show the name
	 * followed by 42.
	 */
	private void addToPlayerScore(int i) {
		playerScore += i;
		playerText.setText(playerName + " " + playerScore);
	}

	/**
	 * The only method that changes score and wickets. From "IND 120/2", addToScore(4, 0) shows
	 * "IND 124/2" and addToScore(0, 1) shows "IND 120/3". The Player update sees the new values on
	 * its next frame and checks for a result.
	 */
	private void addToScore(int i, int w) {
		score += i;
		wickets += w;
		scoreText.setText(country + " " + score + "/" + wickets);
	}

	/**
	 * Over counter under the team line, shown as overs.balls out of twenty, for example "Overs 0.0
	 * (20)".
	 */
	private void createOvers() {

		oversText = new Text(15, 25, resourcesManager.scorefont,
				"Score: 0123456789", new TextOptions(HorizontalAlign.LEFT),
				vbom);
		oversText.setText("Overs " + overs + "." + balls + "  (20)");
		scoreback.attachChild(oversText);

	}

	/**
	 * Called once per delivery as it starts. The sixth ball of an over sets balls back to 0,
	 * increments overs and raises the interval flag. From the fourth completed over on, the bowler
	 * type toggles each over: overs one to four are fast, the fifth is slow, the sixth fast, and
	 * so on.
	 */
	private void addToOvers(int i) {

		balls++;

		// At 2.5, the next ball makes balls 6, so the text becomes "Overs 3.0  (20)" and
		// showInterval is set.
		if (balls == 6) {
			showInterval = true;
			overs++;
			balls = 0;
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

	/**
	 * Queues the detach on the engine's update thread, so it happens between updates rather than
	 * while the scene is going through its children or running the caller's own update or modifier
	 * callback.
	 */
	public void removeSprite(final Sprite spr) {
		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChild(spr);
			}
		});
	}

	/**
	 * The same deferred detach. Delivery updates call it on their own sprite from inside
	 * onManagedUpdate.
	 */
	public void removeAnimatedSprite(final AnimatedSprite spr) {
		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChild(spr);
			}
		});
	}

	/**
	 * Lofted six. The ball animates at 100 ms per frame while x moves to toX over 2 s, y rises to
	 * toY in 1 s and then falls from -50 to 180, and the scale goes from fromScale to toScale. The
	 * x move's listener handles scoring, so the runs are added when the ball lands after 2 s. A
	 * shadow starting 100 px below the ball moves to (shadowToX, shadowToY) and shrinks to 0.1 in
	 * 1 s, then removes itself.
	 */
	public void createSix(float x, float y, float toX, float toY,
			float fromScale, float toScale, float shadowToX, float shadowToY) {
		final AnimatedSprite sixball = new AnimatedSprite(x, y,
				resourcesManager.sixball_region, vbom) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

		};
		attachChild(sixball);
		sixball.setCullingEnabled(true);
		sixball.animate(100);
		final IEntityModifierListener moveXListener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
				// At launch, the six banner particle appears at (350, 20) and the crowd clap
				// plays.
				createSixExplosion(350, 20);
				resourcesManager.claponshot.play();
			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				// Six runs go to the team, and the named batsman is credited only while no wicket
				// has fallen. The per-ball flags then reset and the next bowler starts.
				addToScore(6, 0);
				if (wickets < 1) {
					addToPlayerScore(6);
					playerSixes++;
				}
				ballHit = false;
				HitShooted = false;
				removeSprite(sixball);
				removeSprite(bowler);
				createBowler();
				tooEarly = false;
				if (showInterval) {
					setIntervalScene();
					showInterval = false;

				}
			}
		};

		// The bouncer six passes (390, 350, 150, 0, .6, .1, 120, 300), so the ball travels left
		// from x 390 to 150 and shrinks from 0.6 to 0.1 over 2 s.
		sixball.registerEntityModifier(new SequenceEntityModifier(
				new MoveYModifier(1f, y, toY), new MoveYModifier(1, -50, 180)));
		sixball.registerEntityModifier(new MoveXModifier(2f, x, toX,
				moveXListener));
		sixball.registerEntityModifier(new ScaleModifier(2f, fromScale, toScale));
		// The hit flash is attached to the ball's parent, this scene, at the ball's starting
		// point.
		createBallExplosion(sixball.getX(), sixball.getY(), sixball.getParent());

		final Sprite shadow = new Sprite(sixball.getX(),
				100 + sixball.getY(), resourcesManager.shadow_region, vbom) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

		};
		attachChild(shadow);
		shadow.setCullingEnabled(true);

		final IEntityModifierListener shadowmoveXListener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				removeSprite(shadow);

			}
		};

		// The shadow's 1 s move ends with its own removal, half way through the ball's 2 s flight.
		shadow.registerEntityModifier(new MoveModifier(1f, shadow.getX(),
				shadowToX, shadow.getY(), shadowToY, shadowmoveXListener));

		shadow.registerEntityModifier(new ScaleModifier(1f, 1f, .1f));
	}

	/**
	 * Off-side six shown as a 25-frame animation at (x, y) instead of a moving ball: 25 × 70 ms =
	 * 1750 ms. The banner and clap play at the start, and the same scoring and next-ball steps run
	 * at the end.
	 */
	public void createOffSix(float x, float y) {
		offSix = new AnimatedSprite(x, y, resourcesManager.offsix_region, vbom) {
		};
		attachChild(offSix);

		final long PLAYER_ANIMATE[] = { 70, 70, 70, 70, 70, 70, 70, 70, 70, 70,
				70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 70 };
		offSix.animate(PLAYER_ANIMATE, 0, 24, false, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				createSixExplosion(350, 20);
				resourcesManager.claponshot.play();

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				addToScore(6, 0);
				if (wickets < 1) {
					addToPlayerScore(6);
					playerSixes++;
				}

				ballHit = false;
				HitShooted = false;
				removeAnimatedSprite(offSix);
				removeSprite(bowler);
				createBowler();
				tooEarly = false;
				if (showInterval) {
					setIntervalScene();
					showInterval = false;

				}
			}
		});
	}

	/**
	 * Flatter six. The ball moves to (toX, toY) and shrinks from 0.6 to 0.4 in 1 s, and scoring
	 * runs at the end of the x move. Its shadow, offset by (20, 60), moves only in x and shrinks
	 * to 0.1 over the same second.
	 */
	public void createLegsideSix(float x, float y, float toX, float toY) {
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
		final IEntityModifierListener moveXListener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
				createSixExplosion(350, 20);
				resourcesManager.claponshot.play();
			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				addToScore(6, 0);
				if (wickets < 1) {
					addToPlayerScore(6);
					playerSixes++;
				}
				ballHit = false;
				HitShooted = false;
				removeSprite(sixball);
				removeSprite(bowler);
				createBowler();
				tooEarly = false;
				if (showInterval) {
					setIntervalScene();
					showInterval = false;

				}
			}
		};

		sixball.registerEntityModifier(new MoveXModifier(1f, x, toX,
				moveXListener));
		sixball.registerEntityModifier(new MoveYModifier(1f, y, toY));

		sixball.registerEntityModifier(new ScaleModifier(1f, .6f, .4f));
		createBallExplosion(sixball.getX(), sixball.getY(), sixball.getParent());

		final Sprite shadow = new Sprite(20 + sixball.getX(),
				60 + sixball.getY(), resourcesManager.shadow_region, vbom) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

		};
		attachChild(shadow);

		final IEntityModifierListener shadowmoveXListener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				removeSprite(shadow);

			}
		};

		shadow.registerEntityModifier(new MoveXModifier(1f, x, toX,
				shadowmoveXListener));

		shadow.registerEntityModifier(new ScaleModifier(1f, 1f, .1f));
	}

	/**
	 * Four. The plain ball moves to (toX, toY) and shrinks from 0.4 to 0.2 over 1.1 s. The four
	 * banner and clap play at the start, and 4 runs are added at the end, with the batsman's fours
	 * counted while no wicket has fallen.
	 */
	public void createOffsideFour(float x, float y, float toX, float toY) {
		final Sprite ball = new Sprite(x, y, resourcesManager.ball_region, vbom);
		attachChild(ball);
		final IEntityModifierListener moveXListener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
				createFourExplosion(350, 20);
				resourcesManager.claponshot.play();
			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				addToScore(4, 0);
				if (wickets < 1) {
					addToPlayerScore(4);
					playerFours++;
				}

				ballHit = false;
				HitShooted = false;
				removeSprite(ball);
				removeSprite(bowler);
				createBowler();
				tooEarly = false;
				if (showInterval) {
					setIntervalScene();
					showInterval = false;

				}
			}
		};

		ball.registerEntityModifier(new MoveXModifier(1.1f, x, toX,
				moveXListener));
		ball.registerEntityModifier(new MoveYModifier(1.1f, y, toY));
		ball.registerEntityModifier(new ScaleModifier(1.1f, .4f, .2f));
		createBallExplosion(ball.getX(), ball.getY(), ball.getParent());

	}

	/**
	 * Two runs: a 1.5 s move with scale 0.5 to 0.2, the two banner at the start and 2 runs at the
	 * end. No boundary is counted and no hit flash is made; the caller plays the sound.
	 */
	public void createOffsideTwo(float x, float y, float toX, float toY) {
		final Sprite ball = new Sprite(x, y, resourcesManager.ball_region, vbom);
		attachChild(ball);
		final IEntityModifierListener moveXListener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
				createTwoExplosion(350, 20);

			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				addToScore(2, 0);
				if (wickets < 1) {
					addToPlayerScore(2);

				}
				ballHit = false;
				HitShooted = false;
				removeSprite(ball);
				removeSprite(bowler);
				createBowler();
				tooEarly = false;
				if (showInterval) {
					setIntervalScene();
					showInterval = false;

				}
			}
		};

		ball.registerEntityModifier(new MoveXModifier(1.5f, x, toX,
				moveXListener));
		ball.registerEntityModifier(new MoveYModifier(1.5f, y, toY));
		ball.registerEntityModifier(new ScaleModifier(1.5f, .5f, .2f));

	}

	/**
	 * Catch. The ball flies in 1 s from (x, y) to (toX, toY), which callers set 10 px right of and
	 * 5 px below a fielder, and shrinks from 0.6 to toScale. The out banner and sound play at
	 * launch. At the end the next bowler is created and then a wicket is added, so on a tenth
	 * wicket the Player update shows the loss, which removes that new bowler.
	 */
	public void createLegsideCatch(float x, float y, float toX, float toY,
			float toScale) {
		final Sprite ball = new Sprite(x, y, resourcesManager.ball_region, vbom);
		attachChild(ball);
		final IEntityModifierListener moveXListener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
				createOutExplosion(350, 20);
				resourcesManager.outsound.play();

			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				ballHit = false;
				HitShooted = false;
				removeSprite(ball);
				removeSprite(bowler);
				createBowler();
				addToScore(0, 1);

				tooEarly = false;
				if (showInterval) {
					setIntervalScene();
					showInterval = false;

				}
			}
		};

		ball.registerEntityModifier(new MoveXModifier(1f, x, toX, moveXListener));
		ball.registerEntityModifier(new MoveYModifier(1f, y, toY));
		ball.registerEntityModifier(new ScaleModifier(1f, .6f, toScale));
		createBallExplosion(ball.getX(), ball.getY(), ball.getParent());

		final Sprite shadow = new Sprite(ball.getX() + 20, ball.getY() + 60,
				resourcesManager.shadow_region, vbom);
		attachChild(shadow);
		final IEntityModifierListener shadowmoveXListener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				removeSprite(shadow);
			}
		};

		shadow.registerEntityModifier(new MoveXModifier(1f, x, toX,
				shadowmoveXListener));
		// The shadow drops to toY in 0.2 s, while its x move takes the full second.
		shadow.registerEntityModifier(new MoveYModifier(.2f, y, toY));

		shadow.registerEntityModifier(new ScaleModifier(1f, 1f, .4f));

	}

	/**
	 * Same flow as createLegsideCatch. Only the slowOffWide catch by fielder1 uses it.
	 */
	public void createOffsideCatch(float x, float y, float toX, float toY,
			float toScale) {
		final Sprite ball = new Sprite(x, y, resourcesManager.ball_region, vbom);
		attachChild(ball);
		final IEntityModifierListener moveXListener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
				createOutExplosion(350, 20);
				resourcesManager.outsound.play();

			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				ballHit = false;
				HitShooted = false;
				removeSprite(ball);
				removeSprite(bowler);
				createBowler();
				addToScore(0, 1);

				tooEarly = false;
				if (showInterval) {
					setIntervalScene();
					showInterval = false;

				}
			}
		};

		ball.registerEntityModifier(new MoveXModifier(1f, x, toX, moveXListener));
		ball.registerEntityModifier(new MoveYModifier(1f, y, toY));
		ball.registerEntityModifier(new ScaleModifier(1f, .6f, toScale));
		createBallExplosion(ball.getX(), ball.getY(), ball.getParent());

		final Sprite shadow = new Sprite(ball.getX() + 20, ball.getY() + 60,
				resourcesManager.shadow_region, vbom);
		attachChild(shadow);
		final IEntityModifierListener shadowmoveXListener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				removeSprite(shadow);
			}
		};

		shadow.registerEntityModifier(new MoveXModifier(1f, x, toX,
				shadowmoveXListener));
		shadow.registerEntityModifier(new MoveYModifier(.2f, y, toY));

		shadow.registerEntityModifier(new ScaleModifier(1f, 1f, .4f));

	}

	/**
	 * One-shot hit flash. The particle system is capped at one particle, emits at rate 500 from a
	 * single point, and gives zero velocity, so the flash stays in place. The particle fades from
	 * alpha 1 to 0 over 0.6 s and grows from scale 1 to 2.5 over 1 s. A 1 s timer on target then
	 * detaches the system and unregisters itself, so it fires once.
	 */
	private void createBallExplosion(final float posX, final float posY,
			final IEntity target) {
		int mNumPart = 1;
		float mTimePart = 1f;

		PointParticleEmitter particleEmitter = new PointParticleEmitter(posX,
				posY);

		IEntityFactory<Sprite> recFact = new IEntityFactory<Sprite>() {
			@Override
			public Sprite create(final float pX, final float pY) {
				// The factory ignores pX and pY and uses the emitter point, which is the same
				// spot.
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

		final ParticleSystem<Sprite> particleSystem;
		particleSystem = new ParticleSystem<Sprite>(recFact, particleEmitter,
				500, 500, mNumPart);
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						0, 0, 0, 0));
		particleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(0,
						0.6f * mTimePart, 1, 0));
		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0,
						mTimePart, 1, 2.5f));

		target.attachChild(particleSystem);

		target.registerUpdateHandler(new TimerHandler(mTimePart,
				new ITimerCallback() {

					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						particleSystem.detachSelf();
						target.sortChildren();
						target.unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	/**
	 * Same one-particle pattern with the six banner at (posX, posY) and a 2 s life: it fades over
	 * 1.2 s and grows to 2.5 over 2 s. The timer is registered on this scene rather than on a
	 * target entity.
	 */
	private void createSixExplosion(final float posX, final float posY) {
		int mNumPart = 1;
		int mTimePart = 2;

		PointParticleEmitter particleEmitter = new PointParticleEmitter(posX,
				posY);

		IEntityFactory<Sprite> recFact = new IEntityFactory<Sprite>() {
			@Override
			public Sprite create(final float pX, final float pY) {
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

		final ParticleSystem<Sprite> particleSystem;
		particleSystem = new ParticleSystem<Sprite>(recFact, particleEmitter,
				500, 500, mNumPart);
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						0, 0, 0, 0));
		particleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(0,
						0.6f * mTimePart, 1, 0));
		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0,
						mTimePart, 1, 2.5f));

		attachChild(particleSystem);

		registerUpdateHandler(new TimerHandler(mTimePart,
				new ITimerCallback() {

					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						particleSystem.detachSelf();
						sortChildren();
						unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	/**
	 * Same 2 s one-particle banner as createSixExplosion, using the four art.
	 */
	private void createFourExplosion(final float posX, final float posY) {
		int mNumPart = 1;
		int mTimePart = 2;

		PointParticleEmitter particleEmitter = new PointParticleEmitter(posX,
				posY);

		IEntityFactory<Sprite> recFact = new IEntityFactory<Sprite>() {
			@Override
			public Sprite create(final float pX, final float pY) {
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

		final ParticleSystem<Sprite> particleSystem;
		particleSystem = new ParticleSystem<Sprite>(recFact, particleEmitter,
				500, 500, mNumPart);
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						0, 0, 0, 0));
		particleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(0,
						0.6f * mTimePart, 1, 0));
		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0,
						mTimePart, 1, 2.5f));

		attachChild(particleSystem);

		registerUpdateHandler(new TimerHandler(mTimePart,
				new ITimerCallback() {

					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						particleSystem.detachSelf();
						sortChildren();
						unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	/**
	 * Same 2 s one-particle banner as createSixExplosion, using the two art.
	 */
	private void createTwoExplosion(final float posX, final float posY) {
		int mNumPart = 1;
		int mTimePart = 2;

		PointParticleEmitter particleEmitter = new PointParticleEmitter(posX,
				posY);

		IEntityFactory<Sprite> recFact = new IEntityFactory<Sprite>() {
			@Override
			public Sprite create(final float pX, final float pY) {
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

		final ParticleSystem<Sprite> particleSystem;
		particleSystem = new ParticleSystem<Sprite>(recFact, particleEmitter,
				500, 500, mNumPart);
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						0, 0, 0, 0));
		particleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(0,
						0.6f * mTimePart, 1, 0));
		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0,
						mTimePart, 1, 2.5f));

		attachChild(particleSystem);

		registerUpdateHandler(new TimerHandler(mTimePart,
				new ITimerCallback() {

					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						particleSystem.detachSelf();
						sortChildren();
						unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	/**
	 * Same 2 s one-particle banner as createSixExplosion, using the out art. It is shown at the
	 * launch of every catch.
	 */
	private void createOutExplosion(final float posX, final float posY) {
		int mNumPart = 1;
		int mTimePart = 2;

		PointParticleEmitter particleEmitter = new PointParticleEmitter(posX,
				posY);

		IEntityFactory<Sprite> recFact = new IEntityFactory<Sprite>() {
			@Override
			public Sprite create(final float pX, final float pY) {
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

		final ParticleSystem<Sprite> particleSystem;
		particleSystem = new ParticleSystem<Sprite>(recFact, particleEmitter,
				500, 500, mNumPart);
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						0, 0, 0, 0));
		particleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(0,
						0.6f * mTimePart, 1, 0));
		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0,
						mTimePart, 1, 2.5f));

		attachChild(particleSystem);

		registerUpdateHandler(new TimerHandler(mTimePart,
				new ITimerCallback() {

					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						particleSystem.detachSelf();
						sortChildren();
						unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	// Interval Scene Control

	public void setIntervalScene() {
		// Builds a new between-overs screen on each call and opens it as a child scene. It shows
		// runs required, balls left, wickets in hand and the batsman's score, plus a button that
		// closes it. createScene calls it, and so does each path that settles the last ball of an
		// over. At the end of overs 3, 6, 9, 15 and 19 an ad is shown first.
		if (overs == 3 || overs == 6 || overs == 9 || overs == 15
				|| overs == 19) {
			AdBuddiz.showAd(activity);

		}

		intervalscene = new CameraScene(camera);

		intervalSprite = new Sprite(0, 0,
				resourcesManager.intervalscene_region, vbom) {
		};

		intbutton = new Sprite(322, 360, resourcesManager.intbutton_region,
				vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					registerEntityModifier(new ScaleModifier(.2f, 1.0f, 1.2f));

				}
				// On release the interval closes: clearChildScene removes it and the current
				// scene's updates are switched back on.
				if (pSceneTouchEvent.isActionUp()) {

					registerEntityModifier(new MoveXModifier(.2f, getX(), 800));

					isInterval = false;
					clearChildScene();
					SceneManager.getInstance().getCurrentScene()
							.setIgnoreUpdate(false);

				}
				return true;
			};
		};

		try {

			intText = new Text(330, 155, resourcesManager.scorefont,
					"Score: 0123456789", new TextOptions(
							HorizontalAlign.LEFT), vbom);
			intText.setText("Runs Required " + (target - score) + "\n");
			intText.setScale(1.5f);

			intTextBallRemain = new Text(330, 195,
					resourcesManager.scorefont, "Score: 0123456789",
					new TextOptions(HorizontalAlign.LEFT), vbom);
			// Balls left is exact here because each interval opens with balls at 0. After 7 overs
			// it shows (20 - 7) × 6 = 78.
			intTextBallRemain
					.setText("Balls Reamining " + (20 - overs) * 6);
			intTextBallRemain.setScale(1.5f);

			intTextWicketRemain = new Text(330, 245,
					resourcesManager.scorefont, "Score: 0123456789",
					new TextOptions(HorizontalAlign.LEFT), vbom);
			intTextWicketRemain.setText("Wickets in hand "
					+ (10 - wickets));
			intTextWicketRemain.setScale(1.5f);

			intPlayerScore = new Text(310, 295,
					resourcesManager.scorefont, "Score: 0123456789",
					new TextOptions(HorizontalAlign.LEFT), vbom);
			// After the first wicket the batsman's figure no longer changes, so it is shown as
			// out.
			if (wickets > 0) {
				intPlayerScore.setText(playerName + " "
						+ String.valueOf(playerScore) + "(out)");
			}

			else {
				intPlayerScore.setText(playerName + " "
						+ String.valueOf(playerScore));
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

		intervalscene.attachChild(intervalSprite);

		intervalscene.setBackgroundEnabled(false);

		// The arguments are modal draw, modal update and modal touch. The game stays drawn
		// underneath, but its own entities stop updating and only the interval receives touches,
		// so no ball moves until the screen is closed.
		this.setChildScene(intervalscene, false, true, true);

		isInterval = true;

	}

	/**
	 * Ends the match as a win. It sets the ad flag and isWin, which stops the Player update from
	 * entering again. It removes the bowler so no further run-up starts, freezes the stumps, and
	 * opens the result window with the opponent ID and the wickets in hand, 10 - wickets.
	 */
	public void ShowMatchWin() {
		SaveManager.getInstance().setShowad(1);
		isWin = true;
		removeAnimatedSprite(bowler);
		stumps.setIgnoreUpdate(true);
		levelComplete.display(this, camera, oppcountry, 10 - wickets);

	}

	// Show Losing Window

	public void showMatchLose() {
		// Loss counterpart of ShowMatchWin. The window receives 1 and target - score, for example
		// 20 with target 300 and score 280.
		SaveManager.getInstance().setShowad(1);
		isLose = true;
		removeAnimatedSprite(bowler);
		stumps.setIgnoreUpdate(true);
		levelFail.display(1, this, camera, (target - score));

	}

	/**
	 * Builds the pause overlay once: a resume sprite at (330, 200) and an end-game sprite at (330,
	 * 260), both registered as overlay touch areas, plus the pause button on the HUD at (763, 70).
	 * The button toggles on release: pausing stops the current scene's updates and opens the
	 * overlay, and releasing it again clears the overlay and resumes.
	 */
	public void setPause() {

		mPauseScene = new CameraScene(camera);

		Sprite resumeSprite = createPauseSprite(330, 200,
				resourcesManager.resumeTextureRegion);

		Sprite endgameSprite = createPauseSprite2(330, 260,
				resourcesManager.endgameTextureRegion);

		mPauseScene.registerTouchArea(resumeSprite);
		mPauseScene.registerTouchArea(endgameSprite);

		mPauseScene.attachChild(resumeSprite);
		mPauseScene.attachChild(endgameSprite);

		mPauseScene.setBackgroundEnabled(false);

		pauseButton = new Sprite(763, 70, resourcesManager.mPausedTextureRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// A press grows the button toward 1.2, and the release returns it to 1.0.
					pauseButton.registerEntityModifier(new ScaleModifier(.2f,
							1.0f, 1.2f));

				} else if (pSceneTouchEvent.isActionUp()) {
					pauseButton.registerEntityModifier(new ScaleModifier(.2f,
							1.0f, 1.0f));
					if (isPaused) {
						isPaused = false;
						clearChildScene();
						SceneManager.getInstance().getCurrentScene()
								.setIgnoreUpdate(false);
					}

					else {
						isPaused = true;
						SceneManager.getInstance().getCurrentScene()
								.setIgnoreUpdate(true);
						setChildScene(mPauseScene, false, true, true);
						Log.d("paused", "done");
					}
				}

				return true;
			};
		};

		gameHUD.attachChild(pauseButton);
		registerTouchArea(pauseButton);

	}

	/**
	 * Resume sprite for the overlay. It acts on touch-down rather than release and flips isPaused
	 * the same way as the pause button. From the paused state that clears the overlay and switches
	 * updates back on.
	 */
	private Sprite createPauseSprite(float pX, float pY,
			ITextureRegion button) {
		Sprite pauseButton = new Sprite(pX, pY, button, vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN : {
					registerEntityModifier(new ScaleModifier(.2f, 1.2f, 1.0f));
				
				if (isPaused) {
					isPaused = false;
					clearChildScene();
					SceneManager.getInstance().getCurrentScene()
							.setIgnoreUpdate(false);
				}

				else {
					isPaused = true;
					SceneManager.getInstance().getCurrentScene()
							.setIgnoreUpdate(true);
					setChildScene(mPauseScene, false, true, true);
					Log.d("paused", "done");
				}
				break;}
				}
				return true;
			}
		};
		return pauseButton;

	}

	/**
	 * End-game sprite. A press pops it; a release shows an ad, stops and releases the gameplay
	 * music, switches to the sub menu, drops the HUD and calls engine.start().
	 */
	private Sprite createPauseSprite2(float pX, float pY,
			ITextureRegion button) {
		Sprite endButton = new Sprite(pX, pY, button, vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					registerEntityModifier(new ScaleModifier(.2f, 1.2f, 1.0f));
					break;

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
	
	
	/**
	 * An incoming call sets the paused state and opens the pause overlay with updates off, so the
	 * next pause-button release or resume press resumes play.
	 */
	@Override
	public void onIncomingCall() {
		isPaused = true;
		SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(true);
		setChildScene(mPauseScene, false, true, true);
		Log.d("paused", "done");
		
		
	}

	/**
	 * Shows an ad over the activity. It is used by the back key, the end-game sprite and,
	 * indirectly, the interval screen at set overs.
	 */
	public void showAd() {
		AdBuddiz.showAd(activity);
	}

}
