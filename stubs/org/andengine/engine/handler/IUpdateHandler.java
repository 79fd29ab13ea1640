/* Stand-in for AndEngine's IUpdateHandler: something run on every engine or entity update. */
package org.andengine.engine.handler;

public interface IUpdateHandler
{
	void onUpdate(float pSecondsElapsed);
}
