/* Stand-in for AndEngine's HorizontalAlign: nothing is drawn; only the alignment names. */
package org.andengine.util;

public enum HorizontalAlign
{
	LEFT,
	CENTER,
	RIGHT
}
