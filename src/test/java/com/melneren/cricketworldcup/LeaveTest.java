/*
 * Catches System.exit by installing a SecurityManager whose checkExit records the status and
 * throws, so back on the main menu ends in an exception instead of ending the test run; the old
 * manager is restored in finally.
 */
package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Leave: back on the main menu asks for an ad and ends the process with System.exit(0). */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest
{
	@Test
	@SuppressWarnings("removal")
	public void backOnMainMenuShowsAdAndExits()
	{
		launchToMenu();
		assertTrue(scene() instanceof MainMenuScene);
		// No AdBuddiz log before back, so one afterwards must come from the back press.
		assertTrue(ShadowLog.getLogsForTag("AdBuddiz").isEmpty());
		// -1 marks no exit seen; the array lets the anonymous class write it.
		final int[] exitStatus = { -1 };
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkExit(int status)
			{
				exitStatus[0] = status;
				throw new SecurityException("exit " + status);
			}

			// Every other permission check passes, so only exit is intercepted.
			@Override
			public void checkPermission(Permission perm)
			{
			}
		});
		try
		{
			back();
			// Reaching this line means back returned without calling System.exit.
			fail("back on the main menu did not exit");
		}
		catch (SecurityException e)
		{
			assertEquals("exit 0", e.getMessage());
		}
		finally
		{
			System.setSecurityManager(old);
		}
		assertEquals(0, exitStatus[0]);
		assertFalse(ShadowLog.getLogsForTag("AdBuddiz").isEmpty());
	}
}
