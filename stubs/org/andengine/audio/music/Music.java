/* Stand-in for AndEngine's Music: plays no sound; it only keeps the playing, looping and volume state. */
package org.andengine.audio.music;

public class Music
{
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;
	private boolean mReleased;

	/** Does nothing after release(). */
	public void play()
	{
		if(!this.mReleased)
		{
			this.mPlaying = true;
		}
	}

	public void pause()
	{
		this.mPlaying = false;
	}

	/** Does nothing after release(). */
	public void resume()
	{
		if(!this.mReleased)
		{
			this.mPlaying = true;
		}
	}

	public void stop()
	{
		this.mPlaying = false;
	}

	public boolean isPlaying()
	{
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping)
	{
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume)
	{
		this.mVolume = pVolume;
	}

	public boolean isReleased()
	{
		return this.mReleased;
	}

	/** Stops the music for good: play() and resume() do nothing afterwards. */
	public void release()
	{
		this.mPlaying = false;
		this.mReleased = true;
	}
}
