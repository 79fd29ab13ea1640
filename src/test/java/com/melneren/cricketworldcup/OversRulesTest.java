package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import java.lang.reflect.Method;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Balls roll into overs, the over's end asks for the interval panel, and the bowler turns from
 * fast to slow at the end of over 4 and changes every over after, in both game modes.
 */
@RunWith(RobolectricTestRunner.class)
public class OversRulesTest
{
	@Test
	public void ballsRollIntoOversAndTheBowlerChanges() throws Exception
	{
		launchToMenu();
		ResourcesManager.getInstance().loadGameResources();
		for (BaseScene scene : new BaseScene[] { new GameScene(), new MakeHighscore() })
		{
			Method addToOvers = scene.getClass().getDeclaredMethod("addToOvers", int.class);
			addToOvers.setAccessible(true);
			for (int ball = 1; ball <= 5; ball++)
			{
				addToOvers.invoke(scene, 1);
			}
			assertEquals(5, ballsBowled(scene));
			assertFalse(GameTestSupport.<Boolean> field(scene, "showInterval"));
			addToOvers.invoke(scene, 1);
			assertEquals(1, (int) field(scene, "overs"));
			assertEquals(0, (int) field(scene, "balls"));
			assertTrue(GameTestSupport.<Boolean> field(scene, "showInterval"));
			int[] bowlerAfterOver = { 0, 0, 0, 1, 0, 1 };
			for (int over = 2; over <= 6; over++)
			{
				for (int ball = 0; ball < 6; ball++)
				{
					addToOvers.invoke(scene, 1);
				}
				assertEquals("after over " + over, bowlerAfterOver[over - 1], (int) field(scene, "bowlerType"));
			}
			assertEquals("Overs 6.0  (20)", GameTestSupport.<Text> field(scene, "oversText").getText().toString());
		}
	}
}
