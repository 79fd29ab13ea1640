/* Stand-in for AndEngine's PointParticleEmitter: particles start at one point. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter
{
	private final float mX;
	private final float mY;

	public PointParticleEmitter(final float pX, final float pY)
	{
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
}
