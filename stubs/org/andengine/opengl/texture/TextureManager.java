/* Stand-in for AndEngine's TextureManager: no GL textures exist, so it manages nothing. */
package org.andengine.opengl.texture;

public class TextureManager
{
}
