/* Stand-in for AndEngine's ITexture: a texture that draws nothing and only knows whether it is loaded. */
package org.andengine.opengl.texture;

public interface ITexture
{
	void load();

	void unload();
}
