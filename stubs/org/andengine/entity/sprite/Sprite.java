/*
 * Stand-in for AndEngine's Sprite: a rectangle of its region's size (or the size given) that is
 * never drawn. It is a touch area and tests rectangles for contains and collidesWith in scene
 * coordinates.
 */
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea
{
	private final ITextureRegion mTextureRegion;
	private final float mWidth;
	private final float mHeight;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY);
		this.mTextureRegion = pTextureRegion;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public ITextureRegion getTextureRegion() { return this.mTextureRegion; }

	@Override
	public float getWidth() { return this.mWidth; }

	@Override
	public float getHeight() { return this.mHeight; }

	/** Called before drawing; nothing draws here, so nothing calls it. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) { }

	/** The sprite's rectangle in scene coordinates: left, top, right, bottom. */
	private float[] getSceneBounds()
	{
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		final float[] b = this.convertLocalToSceneCoordinates(this.mWidth, this.mHeight);
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	@Override
	public boolean contains(final float pX, final float pY)
	{
		final float[] bounds = this.getSceneBounds();
		return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
	}

	public boolean collidesWith(final Sprite pOther)
	{
		final float[] a = this.getSceneBounds();
		final float[] b = pOther.getSceneBounds();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		return false;
	}
}
