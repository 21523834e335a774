// Stand-in for Play Games: RANKS holds the signed-in player's scores by "leaderboardId/span/collection".
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final Object API = new Object();
	public static final Map<String, LeaderboardScore> RANKS = new HashMap<>();
	public static final Leaderboards Leaderboards = new Leaderboards();

	public static class Leaderboards {
		public ScoreResult loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int span, int collection) {
			return () -> RANKS.get(leaderboardId + "/" + span + "/" + collection);
		}
	}

	public interface ScoreResult {
		LeaderboardScore getScore();

		/**
		 * Returns at once in this stub; in Play services, await blocks until the result arrives.
		 */
		default ScoreResult await() {
			return this;
		}
	}
}
