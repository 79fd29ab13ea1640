/* Stand-in for AndEngine's ITextureAtlasBuilder: nothing is packed; it only names the builder and its failure. */
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T>
{
	/** Thrown when the images added to an atlas cannot be placed on it. */
	public static class TextureAtlasBuilderException extends Exception
	{
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage)
		{
			super(pMessage);
		}
	}
}
