/* Stand-in for AndEngine's EngineOptions: the camera, the orientation and the audio needs. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

public class EngineOptions
{
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	/**
	 * Unlike AndEngine's constructor, this one takes no resolution policy.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final Camera pCamera)
	{
		this.mFullscreen = pFullscreen;
		this.mScreenOrientation = pScreenOrientation;
		this.mCamera = pCamera;
	}

	public Camera getCamera() { return this.mCamera; }
	public AudioOptions getAudioOptions() { return this.mAudioOptions; }
}
