/*
 * Keeps one instance of each scene and switches the engine between them, recording the current
 * scene and its type. The create methods load resources through ResourcesManager, build the scene
 * and make it current. The load methods first show loadingScene and release what the old scene
 * used, then register a 0.1-second timer whose callback does the slow loading and switches scenes.
 * A submenu must be created before these load methods run, since only the submenu methods build
 * loadingScene.
 */
package com.melneren.cricketworldcup;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager
{

	private static final SceneManager INSTANCE = new SceneManager();

	//scenes
	private BaseScene splashScene;
	private BaseScene loadingScene;
	private BaseScene menuScene;
	private BaseScene submenuScene;
	private BaseScene gameScene;
	private BaseScene mhScene;
	private BaseScene statsScene;

	/**
	 * Stays SCENE_SPLASH during the splash, because createSplashScene sets currentScene without
	 * going through setScene.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	private BaseScene currentScene;

	/**
	 * Read once when the singleton is created on first use of the class, so ResourcesManager's
	 * engine must already be set by then.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;

	public void setScene(BaseScene scene) 
	{
		engine.setScene(scene); // set the current scene of the Engine.
		currentScene = scene; // Set the current BaseScene-based scene we are in.
		// The scene must not be null, since its type is read here.
		currentSceneType = scene.getSceneType();
	}


	public void setScene(SceneType sceneType) //just a helper method
	{
		// SCENE_MH has no case and falls to default, leaving the current scene unchanged;
		// SCENE_LOADING also reaches default, which only breaks.
		switch (sceneType) 
		{
		case SCENE_SPLASH:
			this.setScene(splashScene);
			break;
		case SCENE_MENU:
			this.setScene(menuScene);
			break;
		case SCENE_STATS:
			this.setScene(statsScene);
			break;
		case SCENE_SUBMENU:
			this.setScene(submenuScene);
			break;
		case SCENE_GAME:
			this.setScene(gameScene);
			break;
		case SCENE_LOADING:
			this.setScene(loadingScene);
		default:
			break;
		}
	}

	public static SceneManager getInstance() 
	{
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() 
	{
		return this.currentSceneType;
	}

	public BaseScene getCurrentScene()
	{
		return this.currentScene;
	}

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) 
	{
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// The callback hands the scene to the engine, so only the reference is recorded here.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene() 
	{
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	public void createMenuScene() 
	{
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(menuScene);
		// The splash is disposed only after the menu is current, so the engine is not left holding
		// a disposed scene.
		disposeSplashScene();
	}

	public void createSubMenuScene() 
	{
		ResourcesManager.getInstance().loadMenuResources();
		submenuScene = new SubMenuScene();
		// loadingScene is built here and in SubMenuSceneCallback only; every load method below
		// shows it first.
		loadingScene = new LoadingScene();
		setScene(submenuScene);
	}
	
	public void createStatsScene() 
	{
		ResourcesManager.getInstance().loadMenuResources();
		statsScene = new StatsScene();		
		setScene(statsScene);
	}
	
	public void MenuSceneCallback() 
	{
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(menuScene);
	}
	
	public void SubMenuSceneCallback() 
	{
		ResourcesManager.getInstance().loadMenuResources();
		submenuScene = new SubMenuScene();
		loadingScene = new LoadingScene();
		setScene(submenuScene);
	}

	public enum SceneType 
	{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_STATS,	
		SCENE_SUBMENU,
		SCENE_GAME,
		SCENE_MH,
		SCENE_LOADING,
	}  

	public void loadGameScene(final Engine mEngine)
	{
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadSubMenuTextures();
		// The 0.1-second delay lets the engine draw the loading scene before the blocking resource
		// load in the callback.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				// Removed before loading so the handler does not stay in the engine's update list.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadGameResources();
				gameScene = new GameScene();
				setScene(gameScene);
			}
		}));
	}
	
	public void loadGameSceneMH(final Engine mEngine)
	{
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadSubMenuTextures();
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadGameResources();
				mhScene = new MakeHighscore();
				setScene(mhScene);
			}
		}));
	}

	public void loadMenuScene(final Engine mEngine)
	{
		setScene(loadingScene);
		// gameScene must exist here; game textures are left loaded, and the existing menuScene is
		// reused, so it must have been created earlier.
		gameScene.disposeScene();
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadMenuTextures();
				setScene(menuScene);
			}
		}));
	}

	public void loadSubMenuScene(final Engine mEngine)
	{
		setScene(loadingScene);
		gameScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadSubMenuTextures();
				setScene(submenuScene);
			}
		}));
	}
}
