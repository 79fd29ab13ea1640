/*
 * Stand-in for the sample sign-in helper of Google Play Games. There is no sign-in server: a
 * sign-in the player asks for succeeds at once.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper
{
	private final Activity mActivity;
	private final GoogleApiClient mGoogleApiClient = new GoogleApiClient();
	private boolean mSignedIn;

	public GameHelper(final Activity pActivity)
	{
		this.mActivity = pActivity;
	}

	public boolean isSignedIn() { return this.mSignedIn; }
	public void beginUserInitiatedSignIn() { this.mSignedIn = true; }
	public void signOut() { this.mSignedIn = false; }
	public GoogleApiClient getApiClient() { return this.mGoogleApiClient; }

	/** Shows a dialog with the text and an OK button. */
	public void makeSimpleDialog(final String pText)
	{
		new AlertDialog.Builder(this.mActivity).setMessage(pText).setNeutralButton(android.R.string.ok, null).show();
	}
}
