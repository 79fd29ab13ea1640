/* Stand-in for AndEngine's MoveYModifier: moves y linearly. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends EntityModifier
{
	private final float mFromY;
	private final float mToY;

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY)
	{
		super(pDuration, null);
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage)
	{
		pItem.setY(this.mFromY + (this.mToY - this.mFromY) * pPercentage);
	}
}
