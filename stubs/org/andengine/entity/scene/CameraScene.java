/* Stand-in for AndEngine's CameraScene: a scene in camera space; the camera never moves here. */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene
{
	public CameraScene(final Camera pCamera)
	{
		super();
	}
}
