/* Stand-in for AndEngine's SoundFactory: plays no sound; it only checks that the sound asset exists. */
package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public class SoundFactory
{
	private static String sAssetBasePath = "";

	/** pAssetBasePath is put before every asset name, so it ends in "/" (or is empty). */
	public static void setAssetBasePath(final String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * @throws IOException when the asset cannot be opened.
	 */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetName) throws IOException
	{
		pContext.getAssets().open(sAssetBasePath + pAssetName).close();
		return new Sound();
	}
}
