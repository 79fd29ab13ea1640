/*
 * Stand-in for AndEngine's Engine: no renderer. While started it ticks on the main looper about 60
 * times a second; a tick runs the queued runnables, the update handlers, the scene and the
 * camera's HUD with the seconds passed on the looper's clock. Touches on the render view reach the
 * HUD, then the scene, in camera coordinates.
 */
package org.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine
{
	private static final long TICK_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable()
	{
		@Override
		public void run()
		{
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTick) / 1000f);
			Engine.this.mLastTick = now;
			Engine.this.mHandler.postDelayed(this, TICK_MILLISECONDS);
		}
	};

	public Engine(final EngineOptions pEngineOptions)
	{
		this.mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() { return this.mEngineOptions.getCamera(); }
	public Scene getScene() { return this.mScene; }
	public void setScene(final Scene pScene) { this.mScene = pScene; }

	public MusicManager getMusicManager()
	{
		if (!this.mEngineOptions.getAudioOptions().needsMusic())
		{
			throw new IllegalStateException("The engine options do not ask for music");
		}
		return this.mMusicManager;
	}

	public SoundManager getSoundManager()
	{
		if (!this.mEngineOptions.getAudioOptions().needsSound())
		{
			throw new IllegalStateException("The engine options do not ask for sound");
		}
		return this.mSoundManager;
	}

	public void start()
	{
		if (!this.mRunning)
		{
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, TICK_MILLISECONDS);
		}
	}

	public void stop()
	{
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	public void runOnUpdateThread(final Runnable pRunnable)
	{
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/**
	 * Queued runnables, update handlers, the scene and the HUD all run here on the main thread,
	 * while AndEngine's Engine runs its updates on its own update thread.
	 */
	private void onUpdate(final float pSecondsElapsed)
	{
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
		this.mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables)
		{
			runnable.run();
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers))
		{
			handler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null)
		{
			this.mScene.onUpdate(pSecondsElapsed);
		}
		final HUD hud = this.getCamera().getHUD();
		if (hud != null)
		{
			hud.onUpdate(pSecondsElapsed);
		}
	}

	/** Turns a touch on the render view into a touch at camera coordinates. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent)
	{
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getX() * this.getCamera().getWidth() / pView.getWidth(),
				pMotionEvent.getY() * this.getCamera().getHeight() / pView.getHeight(), pMotionEvent.getActionMasked(), pMotionEvent.getPointerId(0));
		final HUD hud = this.getCamera().getHUD();
		if (hud != null && hud.onSceneTouchEvent(touchEvent))
		{
			return true;
		}
		return this.mScene != null && this.mScene.onSceneTouchEvent(touchEvent);
	}
}
