/* Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after the other. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier
{
	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final IEntityModifier... pModifiers)
	{
		this.mModifiers = pModifiers;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		if (!this.isFinished())
		{
			// Leftover time is dropped here; AndEngine hands it on to the next modifier.
			this.mModifiers[this.mCurrent].onUpdate(pSecondsElapsed, pItem);
			if (this.mModifiers[this.mCurrent].isFinished())
			{
				this.mCurrent++;
			}
		}
	}

	@Override
	public boolean isFinished()
	{
		return this.mCurrent == this.mModifiers.length;
	}
}
