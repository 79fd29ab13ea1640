/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: no GL texture; it reads only each image's size. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import android.content.Context;
import android.graphics.BitmapFactory;

public class BitmapTextureAtlasTextureRegionFactory
{
	private static String sAssetBasePath = "";

	/** pAssetBasePath is put before every asset name, so it ends in "/" (or is empty). */
	public static void setAssetBasePath(final String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetName)
	{
		final int[] size = readImageSize(pContext, pAssetName);
		pAtlas.addRegion(sAssetBasePath + pAssetName, size[0], size[1]);
		return new TextureRegion(size[0], size[1]);
	}

	/**
	 * @throws IllegalArgumentException when the image does not fit inside the atlas at pX,pY.
	 */
	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetName, final int pX, final int pY)
	{
		final int[] size = readImageSize(pContext, pAssetName);
		pAtlas.addRegion(sAssetBasePath + pAssetName, pX, pY, size[0], size[1]);
		return new TextureRegion(size[0], size[1]);
	}

	/** Each tile is the image's width / pColumns by its height / pRows. */
	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetName, final int pColumns, final int pRows)
	{
		final int[] size = readImageSize(pContext, pAssetName);
		final ITiledTextureRegion region = new TiledTextureRegion(size[0], size[1], pColumns, pRows);
		pAtlas.addRegion(sAssetBasePath + pAssetName, size[0], size[1]);
		return region;
	}

	/**
	 * Returns {width, height} of the image at base path + pAssetName.
	 *
	 * @throws IllegalArgumentException when the asset is missing or is not a readable image.
	 */
	private static int[] readImageSize(final Context pContext, final String pAssetName)
	{
		final String path = sAssetBasePath + pAssetName;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(path))
		{
			BitmapFactory.decodeStream(in, null, options);
		}
		catch (final IOException e)
		{
			throw new IllegalArgumentException("Cannot open asset '" + path + "'", e);
		}
		if(options.outWidth <= 0 || options.outHeight <= 0)
		{
			throw new IllegalArgumentException("Asset '" + path + "' is not a readable image");
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
