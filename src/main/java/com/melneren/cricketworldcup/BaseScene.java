/*
 * Abstract base for the game's scenes: the constructor copies the engine, activity, buffer manager
 * and camera from the ResourcesManager singleton into protected fields, then has the subclass
 * build itself.
 */
package com.melneren.cricketworldcup;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected Activity activity;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;

	public abstract void createScene();
	public abstract void onBackKeyPressed();
	public abstract SceneManager.SceneType getSceneType();
	public abstract void disposeScene();
	public abstract void onIncomingCall();
	
	
	public BaseScene()
	{
		
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		
		// Runs before any subclass field initializer, which would then overwrite values
		// createScene set; the protected fields above must already be filled.
		createScene();
	}
}
