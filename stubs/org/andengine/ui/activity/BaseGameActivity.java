/*
 * Stand-in for AndEngine's BaseGameActivity: makes the engine, runs the game's resource, scene and
 * populate steps, and shows a plain View for the render surface whose touches go to the engine.
 * The engine ticks while the activity is resumed.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Runs the resource, scene and populate steps synchronously inside onCreate, whereas AndEngine
 * runs them only after its GL render surface is created.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface
{
	protected Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		final View renderView = new View(this);
		renderView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(final View pView, final MotionEvent pMotionEvent)
			{
				return BaseGameActivity.this.mEngine.onTouch(pView, pMotionEvent);
			}
		});
		this.setContentView(renderView);
		this.onCreateResources(new OnCreateResourcesCallback()
		{
			@Override
			public void onCreateResourcesFinished()
			{
				BaseGameActivity.this.onCreateScene(new OnCreateSceneCallback()
				{
					@Override
					public void onCreateSceneFinished(final Scene pScene)
					{
						BaseGameActivity.this.mEngine.setScene(pScene);
						BaseGameActivity.this.onPopulateScene(pScene, new OnPopulateSceneCallback()
						{
							@Override
							public void onPopulateSceneFinished() { }
						});
					}
				});
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		this.mEngine.start();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		this.mEngine.stop();
	}

	public Engine getEngine() { return this.mEngine; }
	/**
	 * These managers belong to the activity here, whereas AndEngine's getters return the engine's
	 * own managers.
	 */
	public TextureManager getTextureManager() { return this.mTextureManager; }
	public FontManager getFontManager() { return this.mFontManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }
}
