/* Stand-in for AndEngine's ScaleModifier: scales linearly about the centre. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier
{
	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale)
	{
		super(pDuration, null);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage)
	{
		pItem.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * pPercentage);
	}
}
