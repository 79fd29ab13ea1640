/*
 * Stand-in for AndEngine's Entity: position relative to the parent, scale about the centre,
 * alpha, visibility, children, update handlers and entity modifiers. Nothing is drawn.
 */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity
{
	private float mX;
	private float mY;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity()
	{
		this(0, 0);
	}

	public Entity(final float pX, final float pY)
	{
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public void setX(final float pX) { this.mX = pX; }
	public void setY(final float pY) { this.mY = pY; }

	public void setPosition(final float pX, final float pY)
	{
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() { return 0; }
	public float getHeight() { return 0; }
	public float getScaleX() { return this.mScaleX; }
	public float getScaleY() { return this.mScaleY; }

	public void setScale(final float pScale)
	{
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public float getAlpha() { return this.mAlpha; }
	public void setAlpha(final float pAlpha) { this.mAlpha = pAlpha; }
	public boolean isVisible() { return this.mVisible; }
	public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { this.mIgnoreUpdate = pIgnoreUpdate; }

	/** Culling only skips drawing, and nothing is drawn here. */
	public void setCullingEnabled(final boolean pCullingEnabled) { }

	/** Skew is never set, so its centre changes nothing. */
	public void setSkewCenter(final float pSkewCenterX, final float pSkewCenterY) { }

	public IEntity getParent() { return this.mParent; }
	public void setParent(final IEntity pEntity) { this.mParent = pEntity; }

	public void attachChild(final IEntity pEntity)
	{
		if (pEntity.getParent() != null)
		{
			throw new IllegalStateException("The entity already has a parent");
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity)
	{
		if (!this.mChildren.remove(pEntity))
		{
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	public boolean detachSelf()
	{
		return this.mParent != null && this.mParent.detachChild(this);
	}

	/** No entity is given a z-index, so the children keep their attach order. */
	public void sortChildren() { }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier)
	{
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void onUpdate(final float pSecondsElapsed)
	{
		if (!this.mIgnoreUpdate)
		{
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Runs the update handlers, the modifiers and the children. Each runs from a copy of its list,
	 * so a handler may unregister itself and children may be attached or detached meanwhile; a
	 * child detached during the pass is not updated.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers))
		{
			handler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers))
		{
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished())
			{
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (final IEntity child : new ArrayList<IEntity>(this.mChildren))
		{
			if (child.getParent() == this)
			{
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/**
	 * A point of this entity in the coordinates of its topmost parent, through each parent's
	 * position and its scale about the centre.
	 */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY)
	{
		float x = pX;
		float y = pY;
		for (IEntity entity = this; entity != null; entity = entity.getParent())
		{
			final float centerX = entity.getWidth() / 2;
			final float centerY = entity.getHeight() / 2;
			x = entity.getX() + centerX + (x - centerX) * entity.getScaleX();
			y = entity.getY() + centerY + (y - centerY) * entity.getScaleY();
		}
		return new float[] { x, y };
	}
}
