/* Stand-in for AndEngine's VelocityParticleInitializer: gives each particle a velocity in its ranges. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class VelocityParticleInitializer<T extends IEntity>
{
	private final float mMinVelocityX;
	private final float mMaxVelocityX;
	private final float mMinVelocityY;
	private final float mMaxVelocityY;

	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY)
	{
		this.mMinVelocityX = pMinVelocityX;
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMinVelocityY = pMinVelocityY;
		this.mMaxVelocityY = pMaxVelocityY;
	}

	/** A velocity, x and y, for a new particle. */
	public float[] getVelocity()
	{
		return new float[] { this.mMinVelocityX + (float) Math.random() * (this.mMaxVelocityX - this.mMinVelocityX),
				this.mMinVelocityY + (float) Math.random() * (this.mMaxVelocityY - this.mMinVelocityY) };
	}
}
