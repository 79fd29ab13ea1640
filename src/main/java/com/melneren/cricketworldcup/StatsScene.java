/*
 * Shows the player's lifetime matches, runs, sixes and fours, read from PlayerManager when the
 * scene is created, plus two buttons for Google Play Games achievements and leaderboard.
 * createScene attaches the background first so the texts and buttons draw over it. Each button
 * acts on touch release: it plays a short scale animation and, on the UI thread, opens the Games
 * screen when signed in or shows a dialog. The back key shows an ad and then builds a fresh main
 * menu scene.
 */
package com.melneren.cricketworldcup;

import com.google.android.gms.games.Games;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;

public class StatsScene extends BaseScene
{

	Text match, runs, six, four;
	Sprite achieveButton; 
	Sprite leaderButton; 
	
	int totalmatches;
	int totalruns;
	int totalsixes;
	int totalfours;
	
	@Override
	public void createScene() 
	{
		// Read once per scene; all four are 0 if PlayerManager.init has not yet loaded the
		// preferences.
		totalmatches = PlayerManager.getInstance().getTotalMatches();
		totalruns = PlayerManager.getInstance().getTotalRuns();
		totalsixes = PlayerManager.getInstance().getTotalSixes();
		totalfours = PlayerManager.getInstance().getTotalFours();
		createBackground();
		createDisplay();
		createAchievements();
	}

	@Override
	public void onBackKeyPressed() 
	{
		showAd();	
		SceneManager.getInstance().MenuSceneCallback();
	}

	/**
	 * Returning null makes SceneManager record a null current scene type while this scene is
	 * shown.
	 */
	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		
	}
	
	private void createBackground() 
	{
		attachChild(new Sprite(0, 0, resourcesManager.stats_background_region, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera)
			{
				super.preDraw(pGLState, pCamera);
				// Enables GL dithering each time the background is drawn.
				pGLState.enableDither();
			}
		});
	}
	
	private void createDisplay()
	{
		// The placeholder gives each Text room for 17 characters; a space plus any int, at most "
		// -2147483648" at 12 characters, fits.
		match = new Text(420, 175, resourcesManager.statsfont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		match.setText(" " + totalmatches);
		attachChild(match);
		
		runs = new Text(420, 230, resourcesManager.statsfont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		runs.setText(" " + totalruns);
		attachChild(runs);
		
		six = new Text(420, 285, resourcesManager.statsfont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		six.setText(" " + totalsixes);
		attachChild(six);
		
		four = new Text(420, 340, resourcesManager.statsfont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		four.setText(" " + totalfours);
		attachChild(four);
	}
	
	public void createAchievements()
	{
		achieveButton = new Sprite(10, 350, resourcesManager.achievementButton_region, vbom) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				// The down branch is empty, so the button acts only on release; every event still
				// returns true, consuming the touch.
				if (pSceneTouchEvent.isActionDown())
				{

				} else
					if(pSceneTouchEvent.isActionUp()) 
					{
						// Scales from 1.2 back to 1 over 0.2 seconds as press feedback.
						registerEntityModifier(new ScaleModifier(0.2f,1.2f, 1f));	
						try 
						{
							// Starting an activity and showing a dialog are posted to the Android
							// UI thread.
							resourcesManager.activity.runOnUiThread(new Runnable()
							{
								@Override
								public void run() 
								{
									// The API client is used only when signed in; otherwise a
									// dialog with the gamehelper_not_loged_in string is shown.
									if (resourcesManager.activity.getGameHelper().isSignedIn()) 
									{
										resourcesManager.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(resourcesManager.activity.getGameHelper().getApiClient()), 5001);
									}

									else 
									{
										resourcesManager.activity.getGameHelper().makeSimpleDialog(activity.getString(R.string.gamehelper_not_loged_in));
									}

								}
							});
						}

						catch (final Exception ex)
						{
							ex.printStackTrace();
						}

					}
				return true;
			};
		};
		
		leaderButton = new Sprite(670, 350, resourcesManager.leaderboardButton_region, vbom) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) 
				{

				} else
					if(pSceneTouchEvent.isActionUp())
					{

						registerEntityModifier(new ScaleModifier(0.5f,1.2f, 1f));
						try 
						{
							resourcesManager.activity.runOnUiThread(new Runnable() 
							{
								@Override
								public void run() 
								{
									if (resourcesManager.activity.getGameHelper().isSignedIn()) 
									{
										// The leaderboard is chosen by the leaderboard_highscore
										// string resource, and the result returns with request
										// code 0.
										resourcesManager.activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(resourcesManager.activity.getGameHelper().getApiClient(), activity.getString(R.string.leaderboard_highscore)), 0);
									}

									else
									{
										resourcesManager.activity.getGameHelper().makeSimpleDialog(activity.getString(R.string.gamehelper_not_loged_in));
									}

								}
							});
						} 
						catch (final Exception ex) 
						{
							ex.printStackTrace();
						}

					}
				return true;
			};
		};
		attachChild(achieveButton);
		attachChild(leaderButton);
		// Registering the touch areas is what routes scene touches to the two onAreaTouched
		// handlers.
		registerTouchArea(achieveButton);
		registerTouchArea(leaderButton);
		
	}
	
	@Override
	public void onIncomingCall() 
	{
		
	}
	
	public void showAd()
	{
		// Called from onBackKeyPressed before the main menu scene is rebuilt.
		AdBuddiz.showAd(activity);
	}

}
