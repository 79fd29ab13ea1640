/*
 * An 800x480 window sprite at the origin, with a score text child, that is shown on demand.
 * display() hides the camera HUD, clears the chase entity, moves the window back to the origin and
 * attaches it to the given scene. It then writes "New Highscore " plus the score and draws the
 * text at double scale.
 */
package com.melneren.cricketworldcup;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class NewHighscore extends Sprite
{
	Text scoreText;
	int sc;
	public NewHighscore(VertexBufferObjectManager pSpriteVertexBufferObject) 
	{
		super(0, 0, 800, 480, ResourcesManager.getInstance().newhighscore_window_region, pSpriteVertexBufferObject);
		
		attachScore(pSpriteVertexBufferObject);	
	}
	
	public void attachScore(VertexBufferObjectManager pSpriteVertexBufferObject)
	{
		// The 17-character placeholder sets how many glyphs this Text can hold; "New Highscore
		// 123" is exactly 17.
		scoreText = new Text(320, 280, ResourcesManager.getInstance().scorefont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), pSpriteVertexBufferObject);
		attachChild(scoreText);
	}
	
	public void display(Scene pScene, Camera pCamera, int score)
	{
		pCamera.getHUD().setVisible(false);
		
		/* Set the chase entity of the Camera to null (reset it). */
		pCamera.setChaseEntity(null);
		
		/* Reset the position of the Window. */
		this.setPosition(0, 0);
		
		pScene.attachChild(this);
		sc = score;
		scoreText.setText("New Highscore " + String.valueOf(sc));
		scoreText.setScale(2);
	}

	
}
