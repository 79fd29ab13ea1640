package com.melneren.cricketworldcup;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;

/**
 * Plays the game as a person would: launches GameActivity, lets game time pass on the main looper,
 * taps the render view at camera points and presses back.
 */
final class GameTestSupport
{
	static GameActivity activity;

	static GameActivity launch()
	{
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		return activity;
	}

	/** Launches and waits out the splash scene. */
	static GameActivity launchToMenu()
	{
		launch();
		play(4000);
		return activity;
	}

	static void play(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static BaseScene scene()
	{
		return SceneManager.getInstance().getCurrentScene();
	}

	static void touch(int action, float cameraX, float cameraY)
	{
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, cameraX * view.getWidth() / 800f, cameraY * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(float cameraX, float cameraY)
	{
		touch(MotionEvent.ACTION_DOWN, cameraX, cameraY);
		touch(MotionEvent.ACTION_UP, cameraX, cameraY);
	}

	/** The centre of a sprite in camera coordinates. */
	static float[] centre(Sprite sprite)
	{
		return sprite.convertLocalToSceneCoordinates(sprite.getWidth() / 2, sprite.getHeight() / 2);
	}

	static void tap(Sprite sprite)
	{
		float[] centre = centre(sprite);
		tap(centre[0], centre[1]);
	}

	static void back()
	{
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name)
	{
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass())
		{
			try
			{
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			}
			catch (NoSuchFieldException e)
			{
				// look in the superclass
			}
			catch (IllegalAccessException e)
			{
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	private GameTestSupport()
	{
	}
}
