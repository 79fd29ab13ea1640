/* Stand-in for AndEngine's IGameInterface: the steps a game activity goes through at its start. */
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Declares only the start-up steps, while AndEngine's interface also declares pause, resume and
 * destroy callbacks.
 */
public interface IGameInterface
{
	EngineOptions onCreateEngineOptions();
	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);
	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);
	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	public interface OnCreateResourcesCallback
	{
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback
	{
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback
	{
		void onPopulateSceneFinished();
	}
}
