/* Stand-in for AndEngine's Camera: a fixed view of the scene that holds the HUD. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera
{
	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
	public HUD getHUD() { return this.mHUD; }
	public void setHUD(final HUD pHUD) { this.mHUD = pHUD; }

	/** The camera stays where it is: no entity is ever chased. */
	public void setChaseEntity(final IEntity pChaseEntity) { }
}
