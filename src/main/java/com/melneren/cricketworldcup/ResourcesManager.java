/*
 * Loads and holds the game's shared textures, fonts, music and sounds in one eagerly created
 * singleton that scenes read through public fields. prepareManager must run first to store the
 * engine, activity, camera and vertex buffer manager, because every loader reads the activity or
 * engine. Each graphics loader sets the shared asset base path, drops the atlas it held, fills a
 * new buildable atlas from PNG assets, packs it and uploads it. Fonts and music follow the same
 * replace-then-create pattern. loadMenuResources and loadGameResources batch these loaders, and
 * the smaller load and unload methods move existing atlases on and off the GPU without rebuilding
 * them.
 */
package com.melneren.cricketworldcup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

import android.graphics.Color;

public class ResourcesManager
{   
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	
	private static final ResourcesManager INSTANCE = new ResourcesManager(); 

	/**
	 * Context set by prepareManager; all four start out null, and the loaders dereference activity
	 * and engine, so calling any loader before prepareManager throws a NullPointerException.
	 */
	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	
	// ---------------------------------------------
	// TEXTURES & TEXTURE REGIONS
	// ---------------------------------------------
	
	private BitmapTextureAtlas splashTextureAtlas;
	/**
	 * Each atlas field holds the atlas its loader last built; the loader unloads that atlas before
	 * replacing it, and null means the loader has not run yet.
	 */
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas submenuTextureAtlas;
	public BuildableBitmapTextureAtlas gameTextureAtlas;
	private BuildableBitmapTextureAtlas flagsTextureAtlas;
	private BuildableBitmapTextureAtlas levelCompleteTextureAtlas;
	private BuildableBitmapTextureAtlas loadingTextureAtlas;
	private BuildableBitmapTextureAtlas statsTextureAtlas;
	private BuildableBitmapTextureAtlas highscoreTextureAtlas;
	public BuildableBitmapTextureAtlas mhTextureAtlas;
	
	/**
	 * Regions are views into the atlas of the loader that created them, so they show valid pixels
	 * only while that atlas is loaded; rerunning a loader replaces both the atlas and these region
	 * fields.
	 */
	public ITextureRegion menu_background_region;
	public ITextureRegion submenu_background_region;
	public ITextureRegion gameback_region;
	public ITextureRegion intervalscene_region;
	/**
	 * Two tiles side by side (2 by 1 in loadMenuGraphics), so a tiled sprite can show one of two
	 * states by tile index 0 or 1.
	 */
	public ITiledTextureRegion stats_region;
	public ITextureRegion newhighscore_window_region;
	public ITextureRegion info_region;
	public ITextureRegion infoicon_region;
	public ITiledTextureRegion music_region;
	
	public ITiledTextureRegion textback_region;
	public ITextureRegion highscorelose_region;
	
	/**
	 * Ten tiles from a 5 by 2 grid cut out of flags.png, indexed 0 to 9.
	 */
	public ITiledTextureRegion flagsTextureRegion;
	
	public List<ITextureRegion> columns = new ArrayList<ITextureRegion>();
	
	public ITextureRegion splash_region;	
	
	public ITextureRegion ball_region;
	public ITextureRegion ballexpo_region;
	
	public ITextureRegion play_region;
	public ITextureRegion scoreback_region;
	public ITextureRegion infobutton_region;
	public ITextureRegion start_region;
	public ITextureRegion makehigh_region;
	
	public ITextureRegion targetback_region;
	public ITextureRegion stats_background_region;
	public ITextureRegion ratingbutton_region;
	public ITextureRegion gplusbutton_region;
	public ITextureRegion achievementButton_region;
	public ITextureRegion leaderboardButton_region;
	public ITextureRegion shadow_region;
	
	public ITextureRegion sixparticle_region;
	public ITextureRegion fourparticle_region;
	public ITextureRegion twoparticle_region;
	public ITextureRegion outparticle_region;
	
	public ITextureRegion intbutton_region;
	
	/**
	 * Animation frame sheets; the tile grid passed in loadGameGraphics fixes the frame count, e.g.
	 * bowler 9 by 1 gives frames 0 to 8 and player 5 by 5 gives 25.
	 */
	public ITiledTextureRegion player_region;
	public ITiledTextureRegion bowler_region;
	public ITiledTextureRegion stumps_region;
	public ITiledTextureRegion fielder_region;
	public ITiledTextureRegion offdelone_region;
	public ITiledTextureRegion offwidedel_region;
	public ITiledTextureRegion yorker_region;
	public ITiledTextureRegion bouncer_region;
	public ITiledTextureRegion slowoffwide_region;
	public ITiledTextureRegion offsix_region;
	public ITiledTextureRegion sixball_region;
	
	public ITextureRegion levelcomplete_window_region;
	public ITextureRegion oppsel_background_region;
	public ITextureRegion resumeTextureRegion;
	public ITextureRegion levelfail_region;
	public ITextureRegion loadingback_region;
	public ITextureRegion continue_region;
	public ITextureRegion endgameTextureRegion;
	public ITextureRegion offshot_region;
	public ITextureRegion legshot_region;
	public ITextureRegion mh_intervalscene_region;

	/**
	 * The pause button sits in the game atlas, so unloadGameTextures takes it off the GPU along
	 * with the gameplay images.
	 */
	public ITextureRegion mPausedTextureRegion;
	/**
	 * The left and right arrows are packed into the flags atlas, not the menu atlas, so they
	 * follow loadFlagsGraphics and that atlas's lifetime.
	 */
	public ITextureRegion mMenuLeftTextureRegion;
	public ITextureRegion mMenuRightTextureRegion;
	
	// ---------------------------------------------
	// AUDIO
	// ---------------------------------------------
	
	Music mainmenumusic;
	/**
	 * Package-private like mainmenumusic, so code in this package reads them directly;
	 * loadGameMusic releases and recreates both on each call.
	 */
	Music gameplaymusic;
	
	/**
	 * Sound effects created by loadGameAudio, which both resource batches call, so each batch
	 * assigns a fresh set.
	 */
	public Sound sixshot;
	public Sound fourshot;
	public Sound twoshot;
	public Sound outsound;
	public Sound claponshot;
	public Sound cheersound;
	public Sound buttonsound;
	
	// ---------------------------------------------
	// FONTS
	// ---------------------------------------------
	
	public Font loadingfont;
	/**
	 * Each font owns a 256 by 256 texture made in its loader; unloading a font before reloading it
	 * also unloads that texture.
	 */
	public Font scorefont;
	public Font statsfont;
	public Font playername;
	
	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------
	
//MENU RESOURCES
	public void loadMenuResources()
	{
		// Game audio and game music are loaded here too, so sounds and music are ready while only
		// the menu has been loaded. Calling this again builds new atlases and replaces the fields,
		// and objects that kept the old regions still point at the old atlases. Each loader unloads
		// the atlas or font it replaces, and the music loader releases the old players.
		loadMenuGraphics();
		loadSubMenuGraphics();
		loadMenuAudio();
		loadGameAudio();
		loadMenuFonts();
		loadScoreFont();
		loadPlayernameFont();
		loadFlagsGraphics();
		loadLevelCompleteGraphics();
		loadHSCompleteGraphics();
		loadingGraphics();
		loadStatsGraphics();
		loadStatsFont();
		loadGameMusic();
	}
	
//GAME RESOURCES
	public void loadGameResources()
	{
		// This repeats some loaders the menu already ran, such as audio, score font and the result
		// screens. Each repeat replaces those fields with new objects and unloads the old ones.
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
		loadScoreFont();
		loadLevelCompleteGraphics();
		loadHSCompleteGraphics();
		mhGraphics();
		loadGameMusic();
	}

//MENU GRAPHICS
	private void loadMenuGraphics()
	{
		// The base path is static on the factory and shared by every loader, so it is set again
		// here rather than relied on from an earlier call; the file names below resolve under
		// gfx/menu/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// On the first call the field is null and nothing is freed; later calls free the old GPU
		// texture before the replacement is made.
		if (menuTextureAtlas != null)
			menuTextureAtlas.unload();
		// All nine images below must fit in 1024 by 1024 after packing, otherwise the build step
		// throws.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
		play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
		// 2 columns by 1 row: stats.png is split into two equal halves, tiles 0 and 1.
		stats_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "stats.png", 2,1);
		infobutton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "infobutton.png");
		ratingbutton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "ratingbutton.png");
		textback_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "textback.png", 2,1);
		info_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "Infopage.png");
		gplusbutton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "gplusbutton.png");
		music_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "musicbutton.png", 2,1);
		try
		{
			// Black-pawn packing places each added image; the arguments are border spacing 0,
			// spacing between images 1 and padding 0, so neighbouring images keep a one-pixel gap.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// load runs only when build succeeded, because a build failure jumps straight to the
			// catch; load hands the packed atlas to the texture manager.
			this.menuTextureAtlas.load();
		}
		catch(final TextureAtlasBuilderException e)
		{
			// A packing failure is only logged: the region fields already point into the unbuilt
			// atlas, nothing is loaded, and the method returns normally.
			Debug.e(e);
		}
	}
	
//MENU SUBGRAPHICS	
	private void loadSubMenuGraphics()
	{
		// Same folder as the menu loader; set again because another loader may have changed the
		// shared path between calls.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		if (submenuTextureAtlas != null)
			submenuTextureAtlas.unload();
		// Five images packed into 1024 by 1024 with the same builder settings as the menu atlas.
		submenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024,1024,TextureOptions.BILINEAR);
		submenu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(submenuTextureAtlas, activity, "submenu_background.png");
		start_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(submenuTextureAtlas, activity, "start.png");
		makehigh_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(submenuTextureAtlas, activity, "makehigh.png");
		oppsel_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(submenuTextureAtlas, activity, "oppselback.png");
		continue_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(submenuTextureAtlas, activity, "continue.png");
		try
		{
			this.submenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1,0));
			this.submenuTextureAtlas.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}

//GAME GRAPHICS
	private void loadGameGraphics()
	{
		// Game images come from gfx/game/; the loaders that run after this one in
		// loadGameResources set their own paths again before reading files.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		if (gameTextureAtlas != null)
			gameTextureAtlas.unload();
		// The largest atlas, 2400 by 2400, because it holds every gameplay image and all the frame
		// sheets below.
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2400, 2400, TextureOptions.BILINEAR);
		gameback_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "gameback.png");
		intervalscene_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "intervalscreen.png");
		ball_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "ball.png");
		ballexpo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "ballexpo.png");
		scoreback_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "scoreback.png");
		targetback_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "targetback.png");
		offshot_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "offshot.png");
		legshot_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "legshot.png");
		shadow_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "shadow.png");
		sixparticle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "sixparticle.png");
		fourparticle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "fourparticle.png");
		twoparticle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "twoparticle.png");
		outparticle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "outparticle.png");
		// A 5 by 5 grid: player.png becomes 25 equal frames.
		player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "player.png", 5, 5);
		stumps_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "stumps.png", 2,1);
		bowler_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "bowler.png", 9,1);
		fielder_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "fielder.png", 7,1);
		offdelone_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "offdel.png", 11,1);
		offwidedel_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "offwidedel.png", 15,1);
		yorker_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "yorker.png", 15,1);
		bouncer_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "bouncer.png", 16,1);
		// Multi-row sheets: slowoffwide is 10 by 3, giving 30 frames, and offsix below is 13 by 2,
		// giving 26.
		slowoffwide_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "slowoffwide.png", 10,3);
		offsix_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "offsix.png", 13,2);
		sixball_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "sixball.png", 4,1);
		mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "pausebutton.png");
		resumeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "resume.png");
		endgameTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "endgame.png");
		intbutton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "intbutton.png");
		
		try
		{
			this.gameTextureAtlas.addEmptyTextureAtlasSource(0, 0, 2400, 2400);
			this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas.load();
		}
		catch (final TextureAtlasBuilderException e1)
		{
			Debug.e(e1);
		}
	}
	
	/**
	 * Builds a separate 1024 atlas for the single mh_intervalscreen.png image; being public, it
	 * can be rerun alone, and each rerun unloads the previous copy.
	 */
	public void mhGraphics()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		if (mhTextureAtlas != null)
			mhTextureAtlas.unload();
		mhTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		mh_intervalscene_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mhTextureAtlas, activity, "mh_intervalscreen.png");
		try
		{
			this.mhTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.mhTextureAtlas.load();
		}
		catch (final TextureAtlasBuilderException e1)
		{
			Debug.e(e1);
		}
	}

//LOADING SCREEN GRAPHICS
	public void loadingGraphics()
	{
		// A single loading-screen background in its own atlas, so it is loaded and unloaded apart
		// from the menu atlas.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		if (loadingTextureAtlas != null)
			loadingTextureAtlas.unload();
		loadingTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		loadingback_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingTextureAtlas, activity, "loadingback.png");
		try
		{
			this.loadingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.loadingTextureAtlas.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}
	
//STATS SCREEN GRAPHICS
	public void loadStatsGraphics()
	{
		// The statistics background and the achievement and leaderboard buttons share one atlas.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		if (statsTextureAtlas != null)
			statsTextureAtlas.unload();
		statsTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		stats_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(statsTextureAtlas, activity, "statsback.png");
		achievementButton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(statsTextureAtlas, activity, "achievebutton.png");
		leaderboardButton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(statsTextureAtlas, activity, "leaderbutton.png");
		try
		{
			this.statsTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.statsTextureAtlas.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}

//LEVEL COMPLETE SCREEN GRAPHICS
	public void loadLevelCompleteGraphics()
	{
		// The level complete and level fail windows share one atlas, rebuilt by both resource
		// batches.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		if (levelCompleteTextureAtlas != null)
			levelCompleteTextureAtlas.unload();
		levelCompleteTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		levelcomplete_window_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelCompleteTextureAtlas, activity, "levelcomplete.png");
		levelfail_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelCompleteTextureAtlas, activity, "levelfail.png");
		try
		{
			this.levelCompleteTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.levelCompleteTextureAtlas.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}
	
//NEW HIGH SCORE COMPLETE SCREEN GRAPHICS
	public void loadHSCompleteGraphics()
	{
		// The new-high-score and high-score-lose windows share one atlas, also rebuilt by both
		// batches.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		if (highscoreTextureAtlas != null)
			highscoreTextureAtlas.unload();
		highscoreTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		newhighscore_window_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(highscoreTextureAtlas, activity, "newhighscore.png");
		highscorelose_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(highscoreTextureAtlas, activity, "highscorelose.png");
		try
		{
			this.highscoreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.highscoreTextureAtlas.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}
	
// FLAGS GRAPHICS
	private void loadFlagsGraphics() 
	{
		// Flag images live one folder deeper, under gfx/menu/flags/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/flags/");			
		if (flagsTextureAtlas != null)
			flagsTextureAtlas.unload();
		flagsTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		mMenuLeftTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(flagsTextureAtlas, activity, "left.png");
		mMenuRightTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(flagsTextureAtlas, activity, "right.png");
		flagsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(flagsTextureAtlas, activity, "flags.png", 5, 2);
		try
		{
			this.flagsTextureAtlas.addEmptyTextureAtlasSource(0, 0, 1024, 1024);
			this.flagsTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.flagsTextureAtlas.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}
	
//	GAME FONT
	private void loadGameFonts()
	{
		
	}
	
//	FONTS
	//loading font	
	private void loadMenuFonts()
	{
		// Font files resolve under font/ through FontFactory's own static base path, separate from
		// the texture factory's path.
		FontFactory.setAssetBasePath("font/");
		if (loadingfont != null)
			loadingfont.unload();
		// A fresh texture on each call; the font takes it over, and it is unloaded with the font
		// on the next call.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 50, anti-aliased, white fill and a 2-pixel stroke that is also white, so the
		// outline blends into the fill.
		loadingfont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "loadingfont.ttf", 50, true, Color.WHITE, 2, Color.WHITE);
		loadingfont.load();		
	}
	
	//score font	
	private void loadScoreFont()
	{
		FontFactory.setAssetBasePath("font/");
		if (scorefont != null)
			scorefont.unload();
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 16 with a transparent 2-pixel stroke, so only the white fill shows.
		scorefont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "scorefontnew.ttf", 16, true, Color.WHITE, 2, Color.TRANSPARENT);
		scorefont.load();
	}
	
	//stats font	
	private void loadStatsFont()
	{
		FontFactory.setAssetBasePath("font/");
		if (statsfont != null)
			statsfont.unload();
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Same typeface file as scorefont but at size 25; a separate Font object is needed because
		// each font has one fixed size.
		statsfont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "scorefontnew.ttf", 25, true, Color.WHITE, 2, Color.TRANSPARENT);
		statsfont.load();
	}
	
	//player name font	
	private void loadPlayernameFont()
	{
		FontFactory.setAssetBasePath("font/");
		// Here the texture is made before the old font is unloaded; the order does not matter,
		// since the new texture is not tied to the old font.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		if (playername != null)
			playername.unload();
		// Size 18, white fill, transparent stroke.
		playername = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "playername.ttf", 18, true, Color.WHITE, 2, Color.TRANSPARENT);
		playername.load();
	}
	
//MUSIC
	private void loadGameMusic()
	{
		// Music comes from mfx/, the same folder as the sound effects.
		MusicFactory.setAssetBasePath("mfx/");
		// The isReleased check skips players that are already released, so a player is never
		// released twice.
		if (mainmenumusic != null && !mainmenumusic.isReleased())
			mainmenumusic.release();
		if (gameplaymusic != null && !gameplaymusic.isReleased())
			gameplaymusic.release();
		try
		{
			// getMusicManager throws IllegalStateException when music is not enabled in the engine
			// options, which is why that exception is caught below.
			mainmenumusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mainmenumusic.mp3");
			gameplaymusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "gameplaymusic.mp3");
		}
		catch (IllegalStateException e)
		{
			// Errors are printed and swallowed so the caller carries on; if the first player
			// fails, the second is not attempted.
			e.printStackTrace(); 
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
//SOUND
	private void loadMenuAudio()
	{

	}
	
	private void loadGameAudio()
	{
		// Sound effects also resolve under mfx/.
		SoundFactory.setAssetBasePath("mfx/");
		try
		{
			// Each sound is created in the engine's sound manager; if one throws, the later sounds
			// in this block are not created and keep their previous values, which are null on the
			// first call.
			sixshot = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sixsound.mp3");
			fourshot = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "foursound.mp3");
			twoshot = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "twosound.mp3"); 
			outsound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "outsound.mp3");
			claponshot = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "claponshot.mp3");
			cheersound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "cheersoundone.mp3");
			buttonsound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "buttonsound.mp3");
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
//SPLASH SCREEN GRAPHICS	
	public void loadSplashScreen()
	{
		// The splash image sits directly under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A plain, non-buildable atlas: the image is placed by hand at (0, 0), so no packing step
		// or builder exception is involved.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

//UNLOAD SCREEN
	public void unloadSplashScreen()
	{
		// Requires loadSplashScreen to have run, because the atlas field starts null; clearing
		// splash_region makes readers of the field see null rather than a region in an unloaded
		// texture.
		splashTextureAtlas.unload();
		splash_region = null;
	}
	
//TEXTURE LOAD MANAGERS
	public void unloadMenuTextures()
	{
		// Only moves the atlas off the GPU: the atlas object and its regions stay, so
		// loadMenuTextures can restore them without packing again. loadMenuGraphics must have run
		// first, since the field starts null.
		menuTextureAtlas.unload();
	}
	
	public void loadMenuTextures()
	{
		menuTextureAtlas.load();
	}
	
	public void unloadSubMenuTextures()
	{
		// Same off-and-on switch for the submenu atlas; loadSubMenuGraphics must have run first.
		submenuTextureAtlas.unload();
	}
	
	public void loadSubMenuTextures()
	{
		submenuTextureAtlas.load();
	}
		
	public void unloadGameTextures()
	{
		// Frees the game atlas's GPU texture; the game images come back through loadGameResources,
		// which packs a new atlas.
		gameTextureAtlas.unload();
	}
	
//MANAGER LOADING
	public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom)
	{
		// Each assignment goes through getInstance, so the values land on the single shared
		// instance; call this once before any loader.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

    public static ResourcesManager getInstance() 
    { 
        // INSTANCE is created when the class initialises, so this never returns null and needs no
        // locking.
        return INSTANCE; 
    }
}
