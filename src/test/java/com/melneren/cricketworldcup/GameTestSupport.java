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

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game as a person would: launches GameActivity, lets game time pass on the main looper,
 * taps the render view at camera points and presses back.
 */
final class GameTestSupport
{
	static ActivityController<GameActivity> controller;
	static GameActivity activity;

	static GameActivity launch()
	{
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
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
	static float[] centre(ITouchArea area)
	{
		return area.convertLocalToSceneCoordinates(((IEntity) area).getWidth() / 2, ((IEntity) area).getHeight() / 2);
	}

	static void tap(ITouchArea area)
	{
		float[] centre = centre(area);
		tap(centre[0], centre[1]);
	}

	static void back()
	{
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** From the main menu: Play, Start, the opponent's flag and Continue, then the match. */
	static GameScene startMatch(int opponent)
	{
		tap(((MainMenuScene) scene()).playMenuItem);
		play(1100);
		SubMenuScene subMenu = (SubMenuScene) scene();
		tap(subMenu.playMenuItem);
		play(1100);
		for (int i = 0; i < opponent; i++)
		{
			tap(subMenu.right);
		}
		tap(subMenu.cont);
		play(200);
		return (GameScene) scene();
	}

	/** Closes the interval panel with its button, so the next ball is bowled. */
	static void closeInterval(BaseScene match)
	{
		tap(GameTestSupport.<Sprite> field(match, "intbutton"));
	}

	/**
	 * Waits for the next ball to be bowled and plays the stroke for a four: the button and the press time
	 * after the ball's first frame are set by the delivery's frames for a four.
	 */
	static void hitFour(BaseScene match)
	{
		int bowled = ballsBowled(match);
		while (ballsBowled(match) == bowled)
		{
			play(16);
		}
		String delivery = field(match, "delivery");
		long[] pressAt = { 560, 440, 940, match instanceof MakeHighscore ? 920 : 1160, 1160, 680 };
		int kind = java.util.Arrays.asList("bouncer", "yorker", "offinswing", "offwideswing", "slowoffwide", "slowinswing").indexOf(delivery);
		play(pressAt[kind]);
		Sprite button = field(match, kind == 2 || kind == 3 || kind == 4 ? "offshot" : "legshot");
		touch(MotionEvent.ACTION_DOWN, centre(button)[0], centre(button)[1]);
		touch(MotionEvent.ACTION_UP, centre(button)[0], centre(button)[1]);
	}

	static int ballsBowled(BaseScene match)
	{
		return GameTestSupport.<Integer> field(match, "overs") * 6 + GameTestSupport.<Integer> field(match, "balls");
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name)
	{
		try
		{
			return (T) findField(owner, name).get(owner);
		}
		catch (IllegalAccessException e)
		{
			throw new AssertionError(e);
		}
	}

	/** Sets a field of a scene, for states that are slow to reach by play. */
	static void set(Object owner, String name, Object value)
	{
		try
		{
			findField(owner, name).set(owner, value);
		}
		catch (IllegalAccessException e)
		{
			throw new AssertionError(e);
		}
	}

	private static Field findField(Object owner, String name)
	{
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass())
		{
			try
			{
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			}
			catch (NoSuchFieldException e)
			{
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name);
	}

	private GameTestSupport()
	{
	}
}
