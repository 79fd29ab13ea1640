/*
 * Stand-in for AndEngine's Scene: an entity with touch areas and an optional child scene. The
 * child scene is updated and touched before this one; a modal one stops this scene's own update
 * or touch. Nothing is drawn.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;

import android.util.SparseArray;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity
{
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final SparseArray<ITouchArea> mTouchAreaBindings = new SparseArray<ITouchArea>();
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	private boolean mBackgroundEnabled = true;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;
	private boolean mOnSceneTouchListenerBindingOnActionDownEnabled;

	public void registerTouchArea(final ITouchArea pTouchArea)
	{
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea)
	{
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void setChildScene(final Scene pChildScene)
	{
		this.setChildScene(pChildScene, false, false, false);
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch)
	{
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene()
	{
		this.mChildScene = null;
	}

	/** The background is never drawn; the flag is kept as set. */
	public void setBackgroundEnabled(final boolean pEnabled)
	{
		this.mBackgroundEnabled = pEnabled;
	}

	/** The area that took a pointer's down gets that pointer's move and up. */
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled)
	{
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	/** Kept as set: the binding on down already covers the moves that follow it. */
	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled)
	{
		this.mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	/** Kept as set: no scene touch listener is ever given. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled)
	{
		this.mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		final Scene childScene = this.mChildScene;
		if (childScene != null)
		{
			childScene.onUpdate(pSecondsElapsed);
			if (this.mChildSceneModalUpdate)
			{
				return;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Offers the touch to the child scene, then to the touch areas under it, the one registered
	 * last first, until one takes it.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent)
	{
		final Scene childScene = this.mChildScene;
		if (childScene != null)
		{
			if (childScene.onSceneTouchEvent(pSceneTouchEvent) || this.mChildSceneModalTouch)
			{
				return true;
			}
		}
		final int pointerID = pSceneTouchEvent.getPointerID();
		final ITouchArea boundArea = this.mTouchAreaBindings.get(pointerID);
		if (boundArea != null && !pSceneTouchEvent.isActionDown())
		{
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL)
			{
				this.mTouchAreaBindings.remove(pointerID);
			}
			this.onAreaTouched(boundArea, pSceneTouchEvent, this.toLocal(boundArea, pSceneTouchEvent));
			return true;
		}
		for (int i = this.mTouchAreas.size() - 1; i >= 0; i--)
		{
			final ITouchArea area = this.mTouchAreas.get(i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.onAreaTouched(area, pSceneTouchEvent, this.toLocal(area, pSceneTouchEvent)))
			{
				if (this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown())
				{
					this.mTouchAreaBindings.put(pointerID, area);
				}
				return true;
			}
		}
		return false;
	}

	/** The touch's point in the area's own coordinates. */
	private float[] toLocal(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent)
	{
		final float[] origin = pTouchArea.convertLocalToSceneCoordinates(0, 0);
		return new float[] { pSceneTouchEvent.getX() - origin[0], pSceneTouchEvent.getY() - origin[1] };
	}

	/** Hands the touch to the area, at pLocal in its own coordinates. */
	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent, final float[] pLocal)
	{
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pLocal[0], pLocal[1]);
	}
}
