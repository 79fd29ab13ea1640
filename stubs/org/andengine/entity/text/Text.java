/*
 * Stand-in for AndEngine's Text: keeps its text, never draws it. The placeholder's length is its
 * capacity, and a text with more visible (non-white-space) characters than that is refused.
 */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity
{
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY);
		this.mCharactersMaximum = pText.length();
		this.setText(pText);
	}

	public CharSequence getText()
	{
		return this.mText;
	}

	public void setText(final CharSequence pText)
	{
		int characters = 0;
		for (int i = 0; i < pText.length(); i++)
		{
			if (!Character.isWhitespace(pText.charAt(i)))
			{
				characters++;
			}
		}
		if (characters > this.mCharactersMaximum)
		{
			throw new IllegalArgumentException("Text '" + pText + "' has more than " + this.mCharactersMaximum + " characters");
		}
		this.mText = pText;
	}
}
