/* Stand-in for AndEngine's IEntityFactory: makes the particles of a ParticleSystem. */
package org.andengine.entity;

public interface IEntityFactory<T extends IEntity>
{
	T create(float pX, float pY);
}
