// Stand-in for a Play Games leaderboard score.
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
	public static final int LEADERBOARD_RANK_UNKNOWN = -1;
	private final long rank;

	public LeaderboardScore(long rank) {
		this.rank = rank;
	}

	public long getRank() {
		return rank;
	}
}
