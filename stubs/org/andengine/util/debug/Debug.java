/* Stand-in for AndEngine's Debug: draws nothing; it only logs errors to logcat. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug
{
	/** Logs pThrowable as an error under the tag "AndEngine", with its message (or its name when it has none). */
	public static void e(final Throwable pThrowable)
	{
		final String message = pThrowable.getMessage() != null ? pThrowable.getMessage() : pThrowable.toString();
		Log.e("AndEngine", message, pThrowable);
	}
}
