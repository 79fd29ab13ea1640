/* Stand-in for AndEngine's TiledTextureRegion: no GL texture; it only keeps the tile size and count. */
package org.andengine.opengl.texture.region;

/**
 * An image cut into pColumns x pRows equal tiles, counted row by row. The width and height are
 * those of one tile.
 */
public class TiledTextureRegion implements ITiledTextureRegion
{
	private final float mTileWidth;
	private final float mTileHeight;
	private final int mTileCount;

	/**
	 * @throws IllegalArgumentException when pColumns or pRows is less than 1.
	 */
	public TiledTextureRegion(final float pImageWidth, final float pImageHeight, final int pColumns, final int pRows)
	{
		if(pColumns < 1 || pRows < 1)
		{
			throw new IllegalArgumentException("columns and rows must be at least 1, got " + pColumns + "x" + pRows);
		}
		this.mTileWidth = pImageWidth / pColumns;
		this.mTileHeight = pImageHeight / pRows;
		this.mTileCount = pColumns * pRows;
	}

	@Override
	public float getWidth()
	{
		return this.mTileWidth;
	}

	@Override
	public float getHeight()
	{
		return this.mTileHeight;
	}

	@Override
	public int getTileCount()
	{
		return this.mTileCount;
	}
}
