/* Stand-in for AndEngine's TextureOptions: no GL texture, so the options are only named constants. */
package org.andengine.opengl.texture;

public class TextureOptions
{
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions()
	{
	}
}
