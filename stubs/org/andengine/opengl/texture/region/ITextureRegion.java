/* Stand-in for AndEngine's ITextureRegion: no GL texture; a region only has a size. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion
{
	float getWidth();

	float getHeight();
}
