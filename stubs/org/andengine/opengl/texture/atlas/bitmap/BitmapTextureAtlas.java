/* Stand-in for AndEngine's BitmapTextureAtlas: no GL texture; it only checks that the regions made on it fit. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture
{
	final int mWidth;
	final int mHeight;
	private boolean mLoaded;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions)
	{
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public void load()
	{
		this.mLoaded = true;
	}

	@Override
	public void unload()
	{
		this.mLoaded = false;
	}

	/**
	 * Records an image placed at pX,pY by the region factory.
	 *
	 * @throws IllegalArgumentException when the image does not fit inside the atlas there.
	 */
	void addRegion(final String pAssetName, final int pX, final int pY, final int pWidth, final int pHeight)
	{
		if(pX < 0 || pY < 0 || pX + pWidth > this.mWidth || pY + pHeight > this.mHeight)
		{
			throw new IllegalArgumentException("Asset '" + pAssetName + "' (" + pWidth + "x" + pHeight + ") at " + pX + "," + pY + " does not fit in a " + this.mWidth + "x" + this.mHeight + " atlas");
		}
	}
}
