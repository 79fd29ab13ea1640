/* Stand-in for AndEngine's IEntity: the members the game and the stand-in call through it. */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity
{
	float getX();
	float getY();
	void setX(float pX);
	void setY(float pY);
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();
	float getScaleX();
	float getScaleY();
	void setScale(float pScale);
	void setAlpha(float pAlpha);
	boolean isVisible();
	void setVisible(boolean pVisible);
	IEntity getParent();
	void setParent(IEntity pEntity);
	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	boolean detachSelf();
	void sortChildren();
	void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);
	void registerEntityModifier(IEntityModifier pEntityModifier);
	void onUpdate(float pSecondsElapsed);
}
