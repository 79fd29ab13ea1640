/* Stand-in for AndEngine's IMenuItem: an entity of a MenuScene that can be picked. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IMenuItem extends IEntity, ITouchArea
{
	int getID();
	void onSelected();
	void onUnselected();
}
