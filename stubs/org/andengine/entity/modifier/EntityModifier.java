/*
 * Stand-in base of AndEngine's timed entity modifiers: it runs for its duration, applies a linear
 * value each step and tells its listener when it starts and finishes.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier
{
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener)
	{
		this.mDuration = pDuration;
		this.mListener = pListener;
	}

	/** Sets the value that a fraction pPercentage of the duration gives. */
	protected abstract void onSetValue(IEntity pItem, float pPercentage);

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		if (this.mFinished)
		{
			return;
		}
		if (!this.mStarted)
		{
			this.mStarted = true;
			if (this.mListener != null)
			{
				this.mListener.onModifierStarted(this, pItem);
			}
		}
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		this.onSetValue(pItem, this.mDuration == 0 ? 1 : this.mSecondsElapsed / this.mDuration);
		if (this.mSecondsElapsed >= this.mDuration)
		{
			this.mFinished = true;
			if (this.mListener != null)
			{
				this.mListener.onModifierFinished(this, pItem);
			}
		}
	}

	@Override
	public boolean isFinished()
	{
		return this.mFinished;
	}
}
