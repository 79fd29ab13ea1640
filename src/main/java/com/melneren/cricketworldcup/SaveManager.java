package com.melneren.cricketworldcup;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Lazily created singleton for player settings and progress, cached in memory and mirrored to the
 * IM_USERDATA preferences. init() must run before any setter, or mEditor is still null. Assigning
 * the public fields directly skips persistence; only the setters save.
 */
public class SaveManager
{
	Context con;

	/**
	 * The preferences holding the "save data"
	 */
	private SharedPreferences mSettings;

	/**
	 * The editor for the "save data" preferences
	 */
	private SharedPreferences.Editor mEditor;

	/**
	 * Instance for the singleton.
	 */
	private static SaveManager INSTANCE;

	private static final String PREFS_NAME = "IM_USERDATA";

	private static final String LEVELID = "IM_LEVELID";
	private static final String NAME = "IM_NAME";
	private static final String AUDIOOPTION = "IM_AUDIO";
	private static final String COIN = "IM_COIN";
	private static final String COUNTRY = "IM_COUNTRY";
	private static final String OPPCOUNTRY = "IM_OPPCOUNTRY";
	private static final String HIGHSCORE = "IM_HIGHSCORE";
	private static final String SHOWAD = "IM_SHOWAD";
	
	public int levelid;
	public String name;
	public int useAudio;
	public int coin;
	public int country;
	public int oppcountry;
	public int highscore;
	public int showad;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	/**
	 * Constructor
	 */
	SaveManager()
	{
		super();
	}

	// ===========================================================
	// Methods
	// ===========================================================
	/**
	 * Get the instance for the singleton.
	 *
	 * @return instance for the singleton.
	 */
	public static synchronized SaveManager getInstance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new SaveManager();
			Log.v("", "Creates a new instance of UserData");
		}

		Log.v("", "returns the instance of UserData");

		return INSTANCE;
	}

	/**
	 * Initial the instance variables.
	 *
	 * @param pContext
	 *            The context.
	 */
	public synchronized void init(final Context pContext)
	{
		// Loads only on the first call. Repeated calls keep the in-memory values even if the
		// stored ones changed.
		if (this.mSettings == null)
		{
			// Uses the application context so no Activity is kept alive by the singleton.
			this.mSettings = pContext.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			this.mEditor = this.mSettings.edit();

			// Defaults for a fresh install: level 1, name "Player", useAudio 1, and 0 for coins,
			// both countries, highscore and showad.
			this.levelid = this.mSettings.getInt(LEVELID, 1);
			this.name = this.mSettings.getString(NAME, "Player");
			this.useAudio = this.mSettings.getInt(AUDIOOPTION, 1);
			this.coin = this.mSettings.getInt(COIN, 0);
			this.country = this.mSettings.getInt(COUNTRY, 0);
			this.oppcountry = this.mSettings.getInt(OPPCOUNTRY, 0);
			this.highscore = this.mSettings.getInt(HIGHSCORE, 0);
			this.showad = this.mSettings.getInt(SHOWAD, 0);
			
			Log.v("", "Set up initial values for UserData " + this.levelid);
		}
	}
	
	/**
	 * Get current player name.
	 *
	 * @return current player name.
	 */
	public synchronized String getPlayerName()
	{
		Log.v("", "name" + this.name);

		return this.name;
	}

	/**
	 * Set the next player name
	 *
	 * @param nextName
	 */
	public synchronized void setPlayerName(final String nextName)
	{
		// The name is stored as given. A null value is written with putString as-is.
		this.name = nextName;
		
		Log.v("", "Set name" + this.name);

		this.mEditor.putString(NAME, this.name);
		this.mEditor.commit();
	}  
	
	/**
	 * Get current showad status.
	 *
	 * @return current showad status.
	 */
	public synchronized int getShowad()
	{
		Log.v("", "get ad" + this.showad);

		return this.showad;
	}

	/**
	 * Set the showad status
	 *
	 * @param nextShowad
	 */
	public synchronized void setShowad(final int nextShowad)
	{
		this.showad = nextShowad;
		
		Log.v("", "Set ad" + this.showad);

		this.mEditor.putInt(SHOWAD, this.showad);
		this.mEditor.commit();
	} 
	
	/**
	 * Get current highscore.
	 *
	 * @return current highscore.
	 */
	public synchronized int getHighscore()
	{
		Log.v("", "get hs" + this.highscore);

		return this.highscore;
	}

	/**
	 * Set the next highscore
	 *
	 * @param nextHighscore
	 */
	public synchronized void setHighscore(final int nextHighscore)
	{
		// Overwrites unconditionally. Callers must compare against getHighscore() themselves if
		// only higher scores should be kept.
		this.highscore = nextHighscore;
		
		Log.v("", "Set highscore" + this.highscore);

		// Each setter commits synchronously, one key per call.
		this.mEditor.putInt(HIGHSCORE, this.highscore);
		this.mEditor.commit();
	} 
	
	/**
	 * Get current opposite country.
	 *
	 * @return current opposite country.
	 */
	public synchronized int getOppCountryID()
	{
		Log.v("", "get country" + this.oppcountry);

		return this.oppcountry;
	}

	/**
	 * Set the next opposite country
	 *
	 * @param nextoppCountryId
	 */
	public synchronized void setOppCountryID(final int nextoppCountryId)
	{
		this.oppcountry = nextoppCountryId;
		
		Log.v("", "Set country id" + this.oppcountry);

		this.mEditor.putInt(OPPCOUNTRY, this.oppcountry);
		this.mEditor.commit();
	} 
	
	/**
	 * Get current country.
	 *
	 * @return current country.
	 */
	public synchronized int getCountryID()
	{
		Log.v("", "get country" + this.country);

		return this.country;
	}

	/**
	 * Set the next country
	 *
	 * @param nextCountryId
	 */
	public synchronized void setCountryID(final int nextCountryId)
	{
		this.country = nextCountryId;
		
		Log.v("", "Set country id" + this.country);

		this.mEditor.putInt(COUNTRY, this.country);
		this.mEditor.commit();
	}  
	
	/**
	 * Get current coin.
	 *
	 * @return current coin.
	 */
	public synchronized int getCoins()
	{
		Log.v("", "get coins" + this.coin);

		return this.coin;
	}

	/**
	 * Set the next coin
	 *
	 * @param nextCoinCount
	 */
	public synchronized void setCoinsCount(final int nextCoinCount)
	{
		this.coin = nextCoinCount;
		
		Log.v("", "Set coin count" + this.coin);

		this.mEditor.putInt(COIN, this.coin);
		this.mEditor.commit();
	}  
	
	/**
	 * Get current audio preference.
	 *
	 * @return current audiooption.
	 */
	public synchronized int getAudioOption()
	{
		Log.v("", "Audio preference" + this.useAudio);

		return this.useAudio;
	}

	/**
	 * Set the next audio preference
	 *
	 * @param nextAudioOption
	 */
	public synchronized void setAudioOption(final int nextAudioOption)
	{
		this.useAudio = nextAudioOption;
		
		Log.v("", "Set Audio preference" + this.useAudio);

		this.mEditor.putInt(AUDIOOPTION, this.useAudio);
		this.mEditor.commit();
	}       
	
	/**
	 * Get current level.
	 *
	 * @return current levelid.
	 */
	public synchronized int getCurrentLevel()
	{
		Log.v("", "Current level" + this.levelid);

		return this.levelid;
	}

	/**
	 * Set the completed level
	 *
	 * @param nextLevel
	 */
	public synchronized void setNextLevel(final int nextLevel)
	{
		// Stores whatever level is passed. Nothing keeps it from going lower than the current
		// value.
		this.levelid = nextLevel;
		
		Log.v("", "Set completed level" + this.levelid);

		this.mEditor.putInt(LEVELID, this.levelid);
		this.mEditor.commit();
	}       
}
