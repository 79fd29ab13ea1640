/*
 * Shows a submenu over a dithered background with two buttons that slide in from opposite sides.
 * Pressing play slides both buttons away and drops an opponent panel, where left and right arrows
 * step a flag index from 0 to 9 and save it on each step. The panel's continue button loads the
 * game only if that index differs from the player's own country. The back key closes the panel
 * when it is open, and otherwise returns to the main menu. createScene must build the menu before
 * the panel, since the panel and back-key code read makeMenuItem's position.
 */
package com.melneren.cricketworldcup;

import android.widget.Toast;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class SubMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener{

	
		private MenuScene menuChildScene;
		private final int MENU_PLAY = 0;
		private final int MENU_MAKE = 1;
		int countryid;
		int oppcountryid;
		
		Sprite left;
		Sprite right;
		TiledSprite flags;
		Sprite cont;
		
		
		IMenuItem playMenuItem;
		IMenuItem makeMenuItem;
		
		
		Sprite oppselback;
		/**
		 * True only while the opponent panel is shown; it gates both the back key and the play
		 * button.
		 */
		Boolean isOppselOn = false;
		/**
		 * Index of the flag tile on show, kept within 0..9 by the arrow handlers.
		 */
		int flagint = 0;
		
		
		@Override
		public void createScene() {
			// Read once when the scene is built, so a later change to the saved country is not
			// seen here.
			countryid = SaveManager.getInstance().getCountryID();
			createBackground();
			createMenuChildScene();
			createOpponentSelection();
			
		}

		@Override
		public void onBackKeyPressed() {
			// The panel is hidden at once, so its slide back up to y -290 is not visible; the
			// buttons slide back to x 150 from 0 and from 800.
			if (isOppselOn){
				oppselback.setVisible(false);
				isOppselOn = false;
				oppselback.registerEntityModifier(new MoveYModifier(1f, 
						makeMenuItem.getY(), -290));
				playMenuItem.registerEntityModifier(new MoveXModifier(1f, 
						0, 150));	
				makeMenuItem.registerEntityModifier(new MoveXModifier(1f, 
						800, 150));	
			}
			else{
				
				SceneManager.getInstance().MenuSceneCallback();
			}
		}

		@Override
		public SceneManager.SceneType getSceneType() {
			return SceneManager.SceneType.SCENE_SUBMENU;
		}

		@Override
		public void disposeScene() {
			
		}
		
		private void createBackground(){
			attachChild(new Sprite(0, 0, resourcesManager.submenu_background_region, vbom){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera){
					super.preDraw(pGLState, pCamera);
					// Enables dithering for the background sprite before it is drawn.
					pGLState.enableDither();
				}
			});
		}
		
		
		
		
		public void createOpponentSelection(){
			
			// The panel starts above the screen and hidden until play drops it to y 100.
			oppselback = new Sprite(152.5f, -290f, 
					resourcesManager.oppsel_background_region, vbom);
			attachChild(oppselback);
			oppselback.setVisible(false);
			
			createFlag();
			
			
			cont = new Sprite(172f,230f,
			resourcesManager.continue_region,vbom){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
						final float pTouchAreaLocalX, final float pTouchAreaLocalY){

					
					// Acts only on release, so one tap fires once; every touch still returns true
					// and is consumed.
					if (!pSceneTouchEvent.isActionDown() && pSceneTouchEvent.isActionUp()){
						
							resourcesManager.buttonsound.play();
					        registerEntityModifier(new ScaleModifier(0.2f,1.2f,1f));
					        
					        // The opponent must differ from the player's own country
					        if (flagint==countryid){

					        // The Toast is posted through runOnUiThread because it must be shown
					        // from the Android UI thread.
					        try {	
					        	ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
					                @Override
					                public void run() {
					                    Toast.makeText(ResourcesManager.getInstance().activity.getApplicationContext(),"Please select other opponent", Toast.LENGTH_LONG).show();;

					                }
					            });
					            }
					            catch (Exception e) {
					                e.printStackTrace();
					            }
					        	
					        }
					        else{
					        	// Saves the opponent again before loading, so the game reads the
					        	// value currently shown.
					        	SaveManager.getInstance().setOppCountryID(flagint);
					        	SceneManager.getInstance().loadGameScene(engine);
					        }
				
					
					}	        
				return true;	
				}
				
			};
			
			oppselback.attachChild(cont);
		
			registerTouchArea(cont);
		}
		
		public void createFlag(){
			
			
			left = new Sprite(120f,130f,resourcesManager.mMenuLeftTextureRegion, vbom){
				@Override
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
					
				if (!pSceneTouchEvent.isActionDown() && pSceneTouchEvent.isActionUp()){
					
					resourcesManager.buttonsound.play();
				
					// At the lower bound the arrow only dims. For example, flagint 1 becomes 0 on
					// a tap, and the next tap just dims this arrow.
					if (flagint == 0){
						setAlpha(0.2f);
					}
					else{
						 
						// Stepping away from the upper bound makes the dimmed right arrow bright
						// again.
						right.setAlpha(1f);
						flagint -=1;
						flags.setCurrentTileIndex(flagint);        	
				        registerEntityModifier(new ScaleModifier(0.2f,1.2f,1f));
							// Saving on every step means the last flag shown stays stored even if
							// continue is never pressed.
							SaveManager.getInstance().setOppCountryID(flagint);
					}
				}
				return true;
			  }				
			};
			
			right = new Sprite(320f,130f,resourcesManager.mMenuRightTextureRegion, vbom){@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				if (!pSceneTouchEvent.isActionDown() && pSceneTouchEvent.isActionUp()){
					
					resourcesManager.buttonsound.play();
					// Mirrors the left arrow, with 9 as the upper bound.
					if (flagint == 9){
						setAlpha(0.2f);
					}
					else{
						left.setAlpha(1f);
						flagint +=1;
						flags.setCurrentTileIndex(flagint);        	
				        registerEntityModifier(new ScaleModifier(0.2f,1.2f,1f));
				        SaveManager.getInstance().setOppCountryID(flagint);
					}
				}
				return true;
			  }
			};
		    
		    flags = new TiledSprite(200f,110f,resourcesManager.flagsTextureRegion, vbom);
		    // oppcountryid keeps its default of 0 here, which matches flagint's starting index.
		    flags.setCurrentTileIndex(oppcountryid);
			oppselback.attachChild(flags);
			oppselback.attachChild(left);
			oppselback.attachChild(right);
		    registerTouchArea(left);
		    registerTouchArea(right);
		}
		
		
		
		private void createMenuChildScene(){
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);
		
		 playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, 
				resourcesManager.start_region, vbom),1.2f,1);
		 makeMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MAKE, 
					resourcesManager.makehigh_region, vbom),1.2f,1);
		
		 
	       
	        menuChildScene.addMenuItem(playMenuItem);
	        menuChildScene.addMenuItem(makeMenuItem);
			
	        // The setPosition calls below come after buildAnimations, so they decide where the
	        // items end up.
	        menuChildScene.buildAnimations();
	        
	        // With its background off, the menu overlays the scene's own background.
	        menuChildScene.setBackgroundEnabled(false);
	        
	        

	        playMenuItem.setPosition(150, 200);
	        makeMenuItem.setPosition(150, 260);
	        
	        
	        // Play slides in from the left edge and make from x 800, both stopping at x 150.
	        playMenuItem.registerEntityModifier(new MoveXModifier(1f, 
					0, 150));	
	        makeMenuItem.registerEntityModifier(new MoveXModifier(1f, 
					800, 150));	
	        

	        menuChildScene.setOnMenuItemClickListener(this);
	        setChildScene(menuChildScene);
		}
		
		@Override
		public boolean onMenuItemClicked(final MenuScene pMenuScene, 
				final IMenuItem pMenuItem, final float pMenuItemLocalX, 
			    final float pMenuItemLocalY) {
			switch (pMenuItem.getID()){
			case MENU_PLAY:
				// Taps are ignored while the panel is already open; the buttons slide off to x
				// -500 and x 800, and the panel drops from make's y of 260 to 100.
				if (!isOppselOn){
					resourcesManager.buttonsound.play();
					playMenuItem.registerEntityModifier(new MoveXModifier(1f, 
							playMenuItem.getX(), -500));	
					makeMenuItem.registerEntityModifier(new MoveXModifier(1f, 
							makeMenuItem.getX(), 800));	
					
					oppselback.setVisible(true);
					oppselback.registerEntityModifier(new MoveYModifier(1f, 
							makeMenuItem.getY(), 100));	
					isOppselOn = true;
				}
				return true;
			case MENU_MAKE:
				resourcesManager.buttonsound.play();
				// This button loads the game through a separate call, without choosing an
				// opponent.
				SceneManager.getInstance().loadGameSceneMH(engine);
				return true;
			default:
				// Returns false for any other ID, so the click is not consumed.
				return false;
			}
		}

		@Override
		public void onIncomingCall() {
			
		}
	
}
