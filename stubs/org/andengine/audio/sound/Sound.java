/* Stand-in for AndEngine's Sound: plays no sound. */
package org.andengine.audio.sound;

public class Sound
{
	/** No sound is made. */
	public void play()
	{
	}
}
