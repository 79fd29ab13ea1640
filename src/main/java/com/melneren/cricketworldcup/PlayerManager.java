package com.melneren.cricketworldcup;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Lazily created singleton that caches lifetime match totals in memory and writes each change to
 * the IM_PLAYERDATA preferences. init() must run before any setter, because mEditor stays null
 * until then. Writing the public fields directly changes only memory; only the setters persist.
 */
public class PlayerManager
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
	private static PlayerManager INSTANCE;

	private static final String PREFS_NAME = "IM_PLAYERDATA";

	private static final String MATCHESID = "IM_MATCHESID";
	private static final String RUNSID = "IM_RUNSID";
	private static final String SIXESID = "IM_SIXESID";
	private static final String FOURSID = "IM_FOURSID";
	
	public int matches;
	public int runs;
	public int sixes;
	public int fours;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	/**
	 * Constructor
	 */
	PlayerManager()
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
	public static synchronized PlayerManager getInstance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new PlayerManager();
			Log.v("", "Creates a new instance of PlayerData");
		}

		Log.v("", "returns the instance of PlayerData");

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
		// Only the first call loads. Later calls, even with another context, keep the cached
		// values.
		if (this.mSettings == null)
		{
			// The application context keeps this singleton from holding on to an Activity.
			this.mSettings = pContext.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			this.mEditor = this.mSettings.edit();

			// Missing keys read as 0, so a fresh install starts with all totals at zero.
			this.matches = this.mSettings.getInt(MATCHESID, 0);
			this.runs = this.mSettings.getInt(RUNSID, 0);
			this.sixes = this.mSettings.getInt(SIXESID, 0);
			this.fours = this.mSettings.getInt(FOURSID, 0);
			
			Log.v("", "Set up initial values for UserData " + this.matches);
		}
	}
	
	/**
	 * Get current match count.
	 *
	 * @return current match count.
	 */
	public synchronized int getTotalMatches()
	{
		// Getters return the cached field and never re-read the preferences.
		Log.v("", "matches" + this.matches);

		return this.matches;
	}

	/**
	 * Set the next match count
	 *
	 * @param nextMatchCount
	 */
	public synchronized void setTotalMatches(final int nextMatchCount)
	{
		this.matches = nextMatchCount;
		
		Log.v("", "Set count" + this.matches);

		// commit() writes to disk before returning, so each setter persists its value immediately.
		this.mEditor.putInt(MATCHESID, this.matches);
		this.mEditor.commit();
	} 
	
	/**
	 * Get current runs count.
	 *
	 * @return current runs count.
	 */
	public synchronized int getTotalRuns()
	{
		Log.v("", "get runs" + this.runs);

		return this.runs;
	}

	/**
	 * Set the next runs count
	 *
	 * @param nextRuns
	 */
	public synchronized void setTotalRuns(final int nextRuns)
	{
		this.runs = nextRuns;
		
		Log.v("", "Set runs" + this.runs);

		this.mEditor.putInt(RUNSID, this.runs);
		this.mEditor.commit();
	} 
	
	/**
	 * Get current sixes count.
	 *
	 * @return current sixes count.
	 */
	public synchronized int getTotalSixes()
	{
		Log.v("", "get six" + this.sixes);

		return this.sixes;
	}

	/**
	 * Set the current sixes count
	 *
	 * @param nextSixesCount
	 */
	public synchronized void setTotalSixes(final int nextSixesCount)
	{
		this.sixes = nextSixesCount;
		
		Log.v("", "Set sixes" + this.sixes);

		this.mEditor.putInt(SIXESID, this.sixes);
		this.mEditor.commit();
	}  
	
	/**
	 * Get current fours count.
	 *
	 * @return current fours count.
	 */
	public synchronized int getTotalFours()
	{
		Log.v("", "get fours" + this.fours);

		return this.fours;
	}

	/**
	 * Set the current fours count
	 *
	 * @param nextFoursCount
	 */
	public synchronized void setTotalFours(final int nextFoursCount)
	{
		this.fours = nextFoursCount;
		
		Log.v("", "Set fours" + this.fours);

		this.mEditor.putInt(FOURSID, this.fours);
		this.mEditor.commit();
	} 
	
}
