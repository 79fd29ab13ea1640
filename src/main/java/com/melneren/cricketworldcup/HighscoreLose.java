/*
 * Full-screen 800x480 panel shown after a loss with the player's score and best score. The
 * constructor creates both Text children once; display then hides the camera HUD, stops the chase,
 * attaches the panel at the origin of the given scene and fills in the two values, so display must
 * follow construction.
 */
package com.melneren.cricketworldcup;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class HighscoreLose extends Sprite {
	
	    int sc;
	    int hsc;
	    Text scoreText;
	
	    Text hscoreText;

	public HighscoreLose(VertexBufferObjectManager pSpriteVertexBufferObject)
	    {
	        super(0, 0, 800, 480, ResourcesManager.getInstance().highscorelose_region, pSpriteVertexBufferObject);
	        attachScore(pSpriteVertexBufferObject);
	        attachHScore(pSpriteVertexBufferObject);
	        
	    }
	 
	    public void attachScore(VertexBufferObjectManager pSpriteVertexBufferObject)
	    {
	        // The placeholder's 17 characters set how many glyphs this Text can hold; "Your Score
	        // " leaves room for six digits.
	        scoreText = new Text(340, 220, ResourcesManager.getInstance().scorefont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), pSpriteVertexBufferObject);
	        attachChild(scoreText);
	    }
	    
	    public void attachHScore(VertexBufferObjectManager pSpriteVertexBufferObject)
	    {
	    	hscoreText = new Text(350, 320, ResourcesManager.getInstance().scorefont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), pSpriteVertexBufferObject);
	        attachChild(hscoreText);
	    } 
	 
	    public void display(Scene scene, Camera camera, int score, int hscore)
	    {
	        // The HUD is hidden and the camera stops following any entity, so the camera stops
	        // moving under the panel placed at 0,0.
	        camera.getHUD().setVisible(false);
	        camera.setChaseEntity(null);
	        setPosition(0, 0);
	        scene.attachChild(this);
	     
	        sc = score;
	        hsc = hscore;


	            scoreText.setText("Your Score " + String.valueOf(sc));
	            hscoreText.setText("Best is " + String.valueOf(hsc));
	    
	        scoreText.setScale(2);
	        hscoreText.setScale(2);
	    }
	
	
	}
