/* Stand-in for AndEngine's MoveXModifier: moves x linearly. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier
{
	private final float mFromX;
	private final float mToX;

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX)
	{
		this(pDuration, pFromX, pToX, null);
	}

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX, final IEntityModifierListener pListener)
	{
		super(pDuration, pListener);
		this.mFromX = pFromX;
		this.mToX = pToX;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage)
	{
		pItem.setX(this.mFromX + (this.mToX - this.mFromX) * pPercentage);
	}
}
