package com.melneren.cricketworldcup;

import android.os.Bundle;
import android.view.KeyEvent;

import com.google.example.games.basegameutils.GameHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The start: a landscape 800x480 camera, the managers prepared, the splash scene and, after its
 * timer, the main menu.
 */
public class GameActivity extends BaseGameActivity
{
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	private Camera camera;
	private GameHelper mHelper;

	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		// The helper exists before the engine starts, since the scenes ask it for the sign-in.
		mHelper = new GameHelper(this);
		super.onCreate(pSavedInstanceState);
	}

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
	{
		// ResourcesManager must hold the engine before SceneManager is first touched, since that
		// singleton reads the engine once.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		SaveManager.getInstance().init(this);
		PlayerManager.getInstance().init(this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
	{
		// The splash shows for 3 s, then the menu replaces it.
		mEngine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * An incoming call pauses the activity, so the current scene hears of it here.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		SceneManager.getInstance().getCurrentScene().onIncomingCall();
	}

	public GameHelper getGameHelper()
	{
		return mHelper;
	}
}
