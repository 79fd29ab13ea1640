/*
 * Full-screen 800x480 win panel that reports the winning margin in wickets and unlocks a Play
 * Games achievement. The constructor creates the margin Text and registers a PhysicsHandler on the
 * sprite; display hides the HUD, stops the camera chase, attaches the panel to the scene, writes
 * the message and then posts the achievement work to the Android UI thread. Which achievement is
 * unlocked depends only on the level id passed to display.
 */
package com.melneren.cricketworldcup;

import com.google.android.gms.games.Games;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class LevelCompleteWindow extends Sprite {

    private Text coinText;
    public int coinsR;
    public int killedR;
    private PhysicsHandler mPhysicsHandler;

    Sprite coin;

    private Text killedText;

    public int wickets;

    public int lID;

    int dt;

    int milesc;
    private TiledSprite star1;
    private TiledSprite star2;
    private TiledSprite star3;

    Sprite taptocont;
    private SaveManager sm;

    SceneManager smn;


    public enum StarsCount {
        ONE, TWO, THREE
    }

    public LevelCompleteWindow(VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(0, 0, 800, 480, ResourcesManager.getInstance().levelcomplete_window_region, pSpriteVertexBufferObject);
        attachScore(pSpriteVertexBufferObject);

        mPhysicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(mPhysicsHandler);
        System.out.println("Level complete->");
        smn = new SceneManager();

    }




    public void attachKilled(VertexBufferObjectManager pSpriteVertexBufferObject) {
        ;

    }

    public void attachScore(VertexBufferObjectManager pSpriteVertexBufferObject) {
        coinText = new Text(350, 300, ResourcesManager.getInstance().scorefont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), pSpriteVertexBufferObject);
        attachChild(coinText);
    }

    /**
     * For example display(scene, camera, 3, 7) shows "You win by 7 wickets" and, for a signed-in
     * player, unlocks the achievement named by the achievement_ind string.
     */
    public void display(Scene scene, Camera camera, int lid, int wik) {
        camera.getHUD().setVisible(false);
        camera.setChaseEntity(null);
        setPosition(0, 0);
        scene.attachChild(this);


        // Kept in fields because the Runnable below reads lID when it runs on the UI thread, not
        // when it is posted; a later display call before then changes which achievement it
        // unlocks.
        lID = lid;
        wickets = wik;

        coinText.setText("You win by " + String.valueOf(wickets) + " wickets");

			// The try block only covers posting the Runnable; an exception thrown inside run
			// happens later on the UI thread and is not caught here.
			try{
			    ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
			        public void run() {
			           // Nothing is unlocked for a signed-out player.
			           if(ResourcesManager.getInstance().activity.getGameHelper().isSignedIn()) {
			        	   // Each id from 0 to 9 maps to one achievement string resource; any
			        	   // other id, negative included, matches no branch and unlocks nothing.
			        	   // The checks are separate ifs, but only one can match a given lID.
			        	   if(lID==0){
			        		   Games.Achievements.unlock(
		        				   ResourcesManager.getInstance().activity.getGameHelper().getApiClient(),ResourcesManager.getInstance().activity.getString(R.string.achievement_aus));
			        	   }
			        	   if(lID==1){
			        		   Games.Achievements.unlock(
			        				   ResourcesManager.getInstance().activity.getGameHelper().getApiClient(),ResourcesManager.getInstance().activity.getString(R.string.achievement_ban));
			        	   }
			        	   if(lID==2){
			        		   Games.Achievements.unlock(
			        				   ResourcesManager.getInstance().activity.getGameHelper().getApiClient(),ResourcesManager.getInstance().activity.getString(R.string.achievement_eng));
			        	   }
			        	   if(lID==3){
			        		   Games.Achievements.unlock(
			        				   ResourcesManager.getInstance().activity.getGameHelper().getApiClient(),ResourcesManager.getInstance().activity.getString(R.string.achievement_ind));
			        	   }
			        	   if(lID==4){
			        		   Games.Achievements.unlock(
			        				   ResourcesManager.getInstance().activity.getGameHelper().getApiClient(),ResourcesManager.getInstance().activity.getString(R.string.achievement_newzea));
			        	   }
			        	   if(lID==5){
			        		   Games.Achievements.unlock(
			        				   ResourcesManager.getInstance().activity.getGameHelper().getApiClient(),ResourcesManager.getInstance().activity.getString(R.string.achievement_pak));
			        	   }
			        	   if(lID==6){
			        		   Games.Achievements.unlock(
			        				   ResourcesManager.getInstance().activity.getGameHelper().getApiClient(),ResourcesManager.getInstance().activity.getString(R.string.achievement_sa));
			        	   }
			        	   if(lID==7){
			        		   Games.Achievements.unlock(
			        				   ResourcesManager.getInstance().activity.getGameHelper().getApiClient(),ResourcesManager.getInstance().activity.getString(R.string.achievement_sril));
			        	   }
			        	   if(lID==8){
			        		   Games.Achievements.unlock(
			        				   ResourcesManager.getInstance().activity.getGameHelper().getApiClient(),ResourcesManager.getInstance().activity.getString(R.string.achievement_wind));
			        	   }
			        	   if(lID==9){
			        		   Games.Achievements.unlock(
			        				   ResourcesManager.getInstance().activity.getGameHelper().getApiClient(),ResourcesManager.getInstance().activity.getString(R.string.achievement_zim));
			        	   }
			           }
			        }
			    });
			}
			catch (Exception e){
			    // A failure while posting is only printed; the panel stays shown.
			    e.printStackTrace();
			}

    }

}
