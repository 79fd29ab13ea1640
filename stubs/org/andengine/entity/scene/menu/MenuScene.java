/*
 * Stand-in for AndEngine's MenuScene: a camera scene of menu items. A down on an item selects it;
 * an up on it tells the listener which item was clicked.
 */
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends CameraScene
{
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera)
	{
		super(pCamera);
	}

	public void addMenuItem(final IMenuItem pMenuItem)
	{
		this.attachChild(pMenuItem);
		this.registerTouchArea(pMenuItem);
	}

	/** Items keep the places they are given, so there is nothing to lay out. */
	public void buildAnimations() { }

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener)
	{
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent, final float[] pLocal)
	{
		final IMenuItem menuItem = (IMenuItem) pTouchArea;
		if (pSceneTouchEvent.isActionDown())
		{
			menuItem.onSelected();
			return true;
		}
		menuItem.onUnselected();
		if (pSceneTouchEvent.isActionUp() && this.mOnMenuItemClickListener != null)
		{
			return this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pLocal[0], pLocal[1]);
		}
		return true;
	}

	public interface IOnMenuItemClickListener
	{
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
