/* Stand-in for AndEngine's IBitmapTextureAtlasSource: no bitmaps are packed, so it only names the source type. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource
{
}
