/* Stand-in for AndEngine's SAXUtils: reads required attributes from a SAX element. */
package org.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils
{
	/**
	 * @throws IllegalArgumentException when the attribute is missing.
	 */
	public static String getAttributeOrThrow(final Attributes pAttributes, final String pAttributeName)
	{
		final String value = pAttributes.getValue(pAttributeName);
		if(value == null)
		{
			throw new IllegalArgumentException("No value found for attribute: '" + pAttributeName + "'");
		}
		return value;
	}

	/**
	 * @throws IllegalArgumentException when the attribute is missing.
	 * @throws NumberFormatException when it is not an int.
	 */
	public static int getIntAttributeOrThrow(final Attributes pAttributes, final String pAttributeName)
	{
		return Integer.parseInt(getAttributeOrThrow(pAttributes, pAttributeName));
	}
}
