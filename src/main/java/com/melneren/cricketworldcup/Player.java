package com.melneren.cricketworldcup;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The batsman. He stands on tile 0; each shot plays five tiles once and ends on the stroke tile
 * (9, 14, 19 or 24), which the deliveries check for.
 */
public abstract class Player extends AnimatedSprite
{
	/**
	 * The stroke tile is held for 150 ms, a few of the ball's frames, before he stands again.
	 */
	private static final long SHOT_ANIMATE[] = { 40, 40, 40, 40, 150 };

	public Player(float pX, float pY, VertexBufferObjectManager vbo, Camera camera)
	{
		super(pX, pY, ResourcesManager.getInstance().player_region, vbo);
	}

	public abstract void onDie();

	public void setCoverDrive()
	{
		playShot(5);
	}

	public void setPullShot()
	{
		playShot(10);
	}

	public void setSquareCut()
	{
		playShot(15);
	}

	public void setSweepShot()
	{
		playShot(20);
	}

	private void playShot(int firstTile)
	{
		animate(SHOT_ANIMATE, firstTile, firstTile + 4, false, new IAnimationListener()
		{
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount)
			{

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex)
			{

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount)
			{

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite)
			{
				// Back to the stance, so the next delivery does not find him mid-stroke.
				setCurrentTileIndex(0);
			}
		});
	}
}
