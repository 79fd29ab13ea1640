/* Stand-in for AndEngine's ITiledTextureRegion: no GL texture; a grid of equal tiles with a size and a count. */
package org.andengine.opengl.texture.region;

/**
 * getWidth() and getHeight() give the size of ONE tile. Tiles are counted row by row.
 */
public interface ITiledTextureRegion extends ITextureRegion
{
	int getTileCount();
}
