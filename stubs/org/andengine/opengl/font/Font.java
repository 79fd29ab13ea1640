/* Stand-in for AndEngine's Font: renders no glyphs; it only keeps its size and whether it is loaded. */
package org.andengine.opengl.font;

public class Font
{
	private final float mSize;
	private boolean mLoaded;

	public Font(final float pSize)
	{
		this.mSize = pSize;
	}

	public void load()
	{
		this.mLoaded = true;
	}

	public void unload()
	{
		this.mLoaded = false;
	}
}
