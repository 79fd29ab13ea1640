/*
 * Stand-in base of AndEngine's single-value particle modifiers: from pFromTime to pToTime of a
 * particle's life its value goes linearly from pFromValue to pToValue.
 */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public abstract class ParticleModifier<T extends IEntity>
{
	private final float mFromTime;
	private final float mToTime;
	private final float mFromValue;
	private final float mToValue;

	protected ParticleModifier(final float pFromTime, final float pToTime, final float pFromValue, final float pToValue)
	{
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	protected abstract void onSetValue(T pParticle, float pValue);

	public void onUpdateParticle(final T pParticle, final float pLifeTime)
	{
		if (pLifeTime >= this.mFromTime && pLifeTime <= this.mToTime)
		{
			final float percentage = this.mToTime == this.mFromTime ? 1 : (pLifeTime - this.mFromTime) / (this.mToTime - this.mFromTime);
			this.onSetValue(pParticle, this.mFromValue + (this.mToValue - this.mFromValue) * percentage);
		}
	}
}
