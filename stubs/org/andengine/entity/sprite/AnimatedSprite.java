/*
 * Stand-in for AndEngine's AnimatedSprite: steps its tiles by their durations in its own update,
 * so an entity that is not updated freezes its animation.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite
{
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLastTileIndex;
	private int mFrame;
	private boolean mLoop;
	private IAnimationListener mListener;
	private boolean mAnimationRunning;
	private boolean mAnimationStarted;
	private float mFrameTime;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Loops every tile, each shown pFrameDurationEach milliseconds. */
	public void animate(final long pFrameDurationEach)
	{
		final long[] frameDurations = new long[this.getTileCount()];
		java.util.Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, 0, frameDurations.length - 1, true, null);
	}

	/** Shows the tiles pFirstTileIndex to pLastTileIndex, each for its duration in milliseconds. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop, final IAnimationListener pAnimationListener)
	{
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLastTileIndex = pLastTileIndex;
		this.mLoop = pLoop;
		this.mListener = pAnimationListener;
		this.mFrame = 0;
		this.mFrameTime = 0;
		this.mAnimationStarted = false;
		this.mAnimationRunning = pLastTileIndex >= pFirstTileIndex;
		this.setCurrentTileIndex(pFirstTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning)
		{
			return;
		}
		final IAnimationListener listener = this.mListener;
		if (!this.mAnimationStarted)
		{
			this.mAnimationStarted = true;
			if (listener != null)
			{
				listener.onAnimationStarted(this, this.mLoop ? -1 : 0);
			}
		}
		this.mFrameTime += pSecondsElapsed * 1000;
		// A listener may start another animation on this sprite, so each step checks it is still
		// the same one.
		while (this.mAnimationRunning && listener == this.mListener && this.mFrameTime >= this.mFrameDurations[this.mFrame])
		{
			this.mFrameTime -= this.mFrameDurations[this.mFrame];
			final int oldTileIndex = this.getCurrentTileIndex();
			this.mFrame++;
			// Durations and tile range may differ in length here, and the animation ends at
			// whichever runs out first; AndEngine instead throws IllegalArgumentException when the
			// durations do not match the frame count.
			if (this.mFrame == this.mFrameDurations.length || this.mFirstTileIndex + this.mFrame > this.mLastTileIndex)
			{
				if (!this.mLoop)
				{
					this.mAnimationRunning = false;
					if (listener != null)
					{
						listener.onAnimationFinished(this);
					}
					return;
				}
				this.mFrame = 0;
				if (listener != null)
				{
					listener.onAnimationLoopFinished(this, -1, -1);
				}
			}
			this.setCurrentTileIndex(this.mFirstTileIndex + this.mFrame);
			if (listener != null)
			{
				// Tile indices are passed here, unlike AndEngine, which passes frame indices
				// within the animation; the two agree only when pFirstTileIndex is 0.
				listener.onAnimationFrameChanged(this, oldTileIndex, this.getCurrentTileIndex());
			}
		}
	}

	public interface IAnimationListener
	{
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);
		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);
		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);
		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
