/* Stand-in for AndEngine's FontFactory: renders no glyphs; it only checks that the font asset exists. */
package org.andengine.opengl.font;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

import android.content.res.AssetManager;

public class FontFactory
{
	private static String sAssetBasePath = "";

	/** pAssetBasePath is put before every asset name, so it ends in "/" (or is empty). */
	public static void setAssetBasePath(final String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * @throws IllegalArgumentException wrapping the IOException when the asset cannot be opened.
	 */
	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetName, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor)
	{
		final String path = sAssetBasePath + pAssetName;
		try
		{
			pAssetManager.open(path).close();
		}
		catch (final IOException e)
		{
			throw new IllegalArgumentException("Cannot open font asset '" + path + "'", e);
		}
		return new Font(pSize);
	}
}
