/*
 * Covers the screen with one splash sprite that switches on dithering before each draw; disposal
 * detaches that sprite, and the back key and incoming calls are ignored while it shows.
 */
package com.melneren.cricketworldcup;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

/**
 * The first scene: the splash image over the whole screen until the menu is loaded.
 */
public class SplashScene extends BaseScene
{
	private Sprite splash;

	@Override
	public void createScene()
	{
		splash = new Sprite(0, 0, resourcesManager.splash_region, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera)
			{
				super.preDraw(pGLState, pCamera);
				// Dithering is enabled after the parent's preDraw so it is in force for this
				// sprite's own draw.
				pGLState.enableDither();
			}
		};
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed()
	{

	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene()
	{
		// Only the sprite leaves the scene here; the splash texture region is not released in this
		// method.
		splash.detachSelf();
	}

	@Override
	public void onIncomingCall()
	{

	}
}
