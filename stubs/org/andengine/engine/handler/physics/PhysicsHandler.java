/* Stand-in for AndEngine's PhysicsHandler: moves its entity by its velocity, which stays zero. */
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler
{
	private final IEntity mEntity;
	private float mVelocityX;
	private float mVelocityY;

	public PhysicsHandler(final IEntity pEntity)
	{
		this.mEntity = pEntity;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		this.mEntity.setPosition(this.mEntity.getX() + this.mVelocityX * pSecondsElapsed, this.mEntity.getY() + this.mVelocityY * pSecondsElapsed);
	}
}
