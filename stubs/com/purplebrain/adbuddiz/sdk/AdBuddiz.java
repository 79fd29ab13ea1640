/* Stand-in for the AdBuddiz ad SDK: no ad is shown; it only logs that one was asked for. */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public final class AdBuddiz
{
	public static void showAd(final Activity pActivity)
	{
		Log.i("AdBuddiz", "An ad was asked for; none is shown");
	}
}
