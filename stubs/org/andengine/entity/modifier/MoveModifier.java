/* Stand-in for AndEngine's MoveModifier: moves x and y linearly. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier
{
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEntityModifierListener pListener)
	{
		super(pDuration, pListener);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage)
	{
		pItem.setPosition(this.mFromX + (this.mToX - this.mFromX) * pPercentage, this.mFromY + (this.mToY - this.mFromY) * pPercentage);
	}
}
