/*
 * Full-screen 800x480 loss panel showing how many runs the player fell short by. The constructor
 * registers a PhysicsHandler on the sprite and builds the message Text; display hides the HUD,
 * stops the camera chase, attaches the panel to the scene and records the level id and runs.
 */
package com.melneren.cricketworldcup;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class LevelFailWindow extends Sprite {

    public int coins;
    private Text coinText;
    private PhysicsHandler mPhysicsHandler;
    Sprite coin;


    Sprite yes;
    Sprite no;
    public int lID;



    public int runRemain;


    public LevelFailWindow(VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(0, 0, 800, 480, ResourcesManager.getInstance().levelfail_region, pSpriteVertexBufferObject);
        mPhysicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(mPhysicsHandler);
        attachCoin(pSpriteVertexBufferObject);

    }




    public void attachCoin(VertexBufferObjectManager pSpriteVertexBufferObject) {
        coinText = new Text(320, 355, ResourcesManager.getInstance().scorefont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), pSpriteVertexBufferObject);
        coinText.setSkewCenter(0, 0);
        // coins is still 0 here, so the text reads "0 -" until display replaces it.
        coinText.setText(String.valueOf(coins) + " -");
        attachChild(coinText);


    }

    /**
     * For example display(2, scene, camera, 15) stores lID 2 and shows "You lost by 15 runs".
     */
    public void display(int lid, Scene scene, Camera camera, int runsremain) {
        camera.getHUD().setVisible(false);
        camera.setChaseEntity(null);
        setPosition(0, 0);
        scene.attachChild(this);
        lID = lid;
        runRemain = runsremain;
        coinText.setText("You lost by " + String.valueOf(runRemain)+" runs");
    }
}
