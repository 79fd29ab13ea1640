/*
 * Stand-in for AndEngine's ParticleSystem: an entity that makes particles with its factory at the
 * emitter's point, at its rate up to its maximum, moves them by their velocity and applies its
 * modifiers over each particle's life. Nothing is drawn.
 */
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ParticleModifier;

public class ParticleSystem<T extends IEntity> extends Entity
{
	private final IEntityFactory<T> mEntityFactory;
	private final PointParticleEmitter mParticleEmitter;
	private final float mRate;
	private final int mParticlesMaximum;
	private final ArrayList<VelocityParticleInitializer<T>> mInitializers = new ArrayList<VelocityParticleInitializer<T>>();
	private final ArrayList<ParticleModifier<T>> mModifiers = new ArrayList<ParticleModifier<T>>();
	private final ArrayList<T> mParticles = new ArrayList<T>();
	private final ArrayList<float[]> mParticleStates = new ArrayList<float[]>();
	private float mParticlesDue;

	public ParticleSystem(final IEntityFactory<T> pEntityFactory, final PointParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum)
	{
		this.mEntityFactory = pEntityFactory;
		this.mParticleEmitter = pParticleEmitter;
		// The rate is fixed at the mean of the two bounds, where AndEngine picks a random rate
		// between them on each update.
		this.mRate = (pRateMinimum + pRateMaximum) / 2;
		this.mParticlesMaximum = pParticlesMaximum;
	}

	public void addParticleInitializer(final VelocityParticleInitializer<T> pParticleInitializer)
	{
		this.mInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final ParticleModifier<T> pParticleModifier)
	{
		this.mModifiers.add(pParticleModifier);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		this.mParticlesDue += this.mRate * pSecondsElapsed;
		while (this.mParticlesDue >= 1 && this.mParticles.size() < this.mParticlesMaximum)
		{
			this.mParticlesDue--;
			final T particle = this.mEntityFactory.create(this.mParticleEmitter.getX(), this.mParticleEmitter.getY());
			// State of a particle: life time, velocity x, velocity y.
			final float[] state = new float[3];
			for (final VelocityParticleInitializer<T> initializer : this.mInitializers)
			{
				final float[] velocity = initializer.getVelocity();
				state[1] = velocity[0];
				state[2] = velocity[1];
			}
			this.mParticles.add(particle);
			this.mParticleStates.add(state);
			this.attachChild(particle);
		}
		for (int i = 0; i < this.mParticles.size(); i++)
		{
			final T particle = this.mParticles.get(i);
			final float[] state = this.mParticleStates.get(i);
			state[0] += pSecondsElapsed;
			particle.setPosition(particle.getX() + state[1] * pSecondsElapsed, particle.getY() + state[2] * pSecondsElapsed);
			for (final ParticleModifier<T> modifier : this.mModifiers)
			{
				modifier.onUpdateParticle(particle, state[0]);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
