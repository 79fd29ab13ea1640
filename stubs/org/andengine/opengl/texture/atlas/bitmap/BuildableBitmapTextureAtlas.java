/* Stand-in for AndEngine's BuildableBitmapTextureAtlas: no GL texture; build() only checks that each image is no larger than the atlas. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas
{
	/** One message per added image that is wider or taller than the atlas. */
	private final List<String> mOversized = new ArrayList<String>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions)
	{
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	/**
	 * Accepted with no effect.
	 *
	 * @throws IllegalArgumentException when the area is not within the atlas.
	 */
	public void addEmptyTextureAtlasSource(final int pX, final int pY, final int pWidth, final int pHeight)
	{
		if(pX < 0 || pY < 0 || pWidth < 0 || pHeight < 0 || pX + pWidth > this.mWidth || pY + pHeight > this.mHeight)
		{
			throw new IllegalArgumentException("Empty source " + pWidth + "x" + pHeight + " at " + pX + "," + pY + " is not within a " + this.mWidth + "x" + this.mHeight + " atlas");
		}
	}

	/**
	 * Packing is not simulated: the only check is that every added image fits the atlas.
	 *
	 * @throws TextureAtlasBuilderException when an added image is wider or taller than the atlas.
	 */
	public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws TextureAtlasBuilderException
	{
		if(!this.mOversized.isEmpty())
		{
			throw new TextureAtlasBuilderException(this.mOversized.get(0));
		}
	}

	/** Records an image added by the region factory, for build()'s check. */
	void addRegion(final String pAssetName, final int pWidth, final int pHeight)
	{
		if(pWidth > this.mWidth || pHeight > this.mHeight)
		{
			this.mOversized.add("Asset '" + pAssetName + "' (" + pWidth + "x" + pHeight + ") is larger than the " + this.mWidth + "x" + this.mHeight + " atlas");
		}
	}
}
