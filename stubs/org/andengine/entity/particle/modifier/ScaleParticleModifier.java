/* Stand-in for AndEngine's ScaleParticleModifier. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ScaleParticleModifier<T extends IEntity> extends ParticleModifier<T>
{
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale)
	{
		super(pFromTime, pToTime, pFromScale, pToScale);
	}

	@Override
	protected void onSetValue(final T pParticle, final float pValue)
	{
		pParticle.setScale(pValue);
	}
}
