/* Stand-in for AndEngine's GLState: there is no GL context, so nothing is drawn and no state is set. */
package org.andengine.opengl.util;

public class GLState
{
	/** Does nothing: nothing is drawn. */
	public void enableDither()
	{
	}
}
