/* Stand-in for AndEngine's IModifier: a change applied to an item over time. */
package org.andengine.util.modifier;

public interface IModifier<T>
{
	/**
	 * Applies pSecondsElapsed more of the change to pItem.
	 */
	void onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
