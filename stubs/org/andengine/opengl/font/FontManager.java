/* Stand-in for AndEngine's FontManager: no glyphs are rendered, so it manages nothing. */
package org.andengine.opengl.font;

public class FontManager
{
}
