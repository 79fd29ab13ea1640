/* Stand-in for AndEngine's AlphaParticleModifier. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class AlphaParticleModifier<T extends IEntity> extends ParticleModifier<T>
{
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha)
	{
		super(pFromTime, pToTime, pFromAlpha, pToAlpha);
	}

	@Override
	protected void onSetValue(final T pParticle, final float pValue)
	{
		pParticle.setAlpha(pValue);
	}
}
