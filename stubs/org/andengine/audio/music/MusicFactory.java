/* Stand-in for AndEngine's MusicFactory: plays no sound; it only checks that the music asset exists. */
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory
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
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetName) throws IOException
	{
		pContext.getAssets().open(sAssetBasePath + pAssetName).close();
		return new Music();
	}
}
