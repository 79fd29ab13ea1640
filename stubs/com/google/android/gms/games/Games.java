/*
 * Stand-in for Google Play Games' Games entry point. Unlocks and scores are kept on the client;
 * the screens are intents that name the screen they stand for.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games
{
	public static final AchievementsApi Achievements = new AchievementsApi();
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	public static final class AchievementsApi
	{
		public void unlock(final GoogleApiClient pClient, final String pAchievementId)
		{
			pClient.unlockedAchievements.add(pAchievementId);
		}

		public Intent getAchievementsIntent(final GoogleApiClient pClient)
		{
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
		}
	}

	public static final class LeaderboardsApi
	{
		public void submitScore(final GoogleApiClient pClient, final String pLeaderboardId, final long pScore)
		{
			pClient.submittedScores.put(pLeaderboardId, pScore);
		}

		public Intent getLeaderboardIntent(final GoogleApiClient pClient, final String pLeaderboardId)
		{
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboard_id", pLeaderboardId);
		}
	}
}
