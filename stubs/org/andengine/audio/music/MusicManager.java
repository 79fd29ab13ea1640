/* Stand-in for AndEngine's MusicManager: plays no sound; it only keeps the master volume. */
package org.andengine.audio.music;

public class MusicManager
{
	private float mMasterVolume = 1;

	public void setMasterVolume(final float pMasterVolume)
	{
		this.mMasterVolume = pMasterVolume;
	}

	public float getMasterVolume()
	{
		return this.mMasterVolume;
	}
}
