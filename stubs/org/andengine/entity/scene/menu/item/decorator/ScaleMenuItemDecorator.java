/*
 * Stand-in for AndEngine's ScaleMenuItemDecorator: stands in the scene for the item it wraps, which
 * it holds as its child, and scales while selected.
 */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * AndEngine's decorator forwards all entity calls to the item it wraps; here it is a parent
 * entity, so its position and scale add to the item's.
 */
public class ScaleMenuItemDecorator extends Entity implements IMenuItem
{
	private final IMenuItem mMenuItem;
	private final float mSelectedScale;
	private final float mUnselectedScale;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale)
	{
		this.mMenuItem = pMenuItem;
		this.mSelectedScale = pSelectedScale;
		this.mUnselectedScale = pUnselectedScale;
		this.attachChild(pMenuItem);
		this.setScale(pUnselectedScale);
	}

	@Override
	public float getWidth() { return this.mMenuItem.getWidth(); }

	@Override
	public float getHeight() { return this.mMenuItem.getHeight(); }

	@Override
	public int getID() { return this.mMenuItem.getID(); }

	@Override
	public void onSelected()
	{
		this.setScale(this.mSelectedScale);
		this.mMenuItem.onSelected();
	}

	@Override
	public void onUnselected()
	{
		this.setScale(this.mUnselectedScale);
		this.mMenuItem.onUnselected();
	}

	@Override
	public boolean contains(final float pX, final float pY)
	{
		return this.mMenuItem.contains(pX, pY);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		return this.mMenuItem.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
