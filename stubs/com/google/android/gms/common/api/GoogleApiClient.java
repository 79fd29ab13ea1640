/*
 * Stand-in for Google Play services' GoogleApiClient. There is no game server: the client keeps
 * what the game sends it, the achievements unlocked and the last score sent to each leaderboard.
 */
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleApiClient
{
	public final List<String> unlockedAchievements = new ArrayList<String>();
	public final Map<String, Long> submittedScores = new HashMap<String, Long>();
}
