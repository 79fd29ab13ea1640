/*
 * A scene of a full-screen background sprite and a fixed "Loading..." label whose back-key,
 * disposal and incoming-call hooks all do nothing, so a back press reaching it while it is current
 * has no effect.
 */
package com.melneren.cricketworldcup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

/**
 * Shown while a match or the menus load.
 */
public class LoadingScene extends BaseScene
{
	@Override
	public void createScene()
	{
		attachChild(new Sprite(0, 0, resourcesManager.loadingback_region, vbom));
		attachChild(new Text(280, 200, resourcesManager.loadingfont, "Loading...", new TextOptions(HorizontalAlign.LEFT), vbom));
	}

	/**
	 * GameActivity consumes the back key and hands it only to the current scene, so back is
	 * ignored while loading.
	 */
	@Override
	public void onBackKeyPressed()
	{

	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene()
	{

	}

	@Override
	public void onIncomingCall()
	{

	}
}
