/* Stand-in for AndEngine's TextureRegion: no GL texture; it only keeps the image's size. */
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion
{
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final float pWidth, final float pHeight)
	{
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth()
	{
		return this.mWidth;
	}

	@Override
	public float getHeight()
	{
		return this.mHeight;
	}
}
