/*
 * Splits a leaderboard rank lookup across AsyncTask's threads: doInBackground builds and connects
 * a Play Games client, loads the current player's score for the stored board, span and collection,
 * and reduces it to a rank. onPostExecute then runs on the main thread and passes that rank to
 * Unity as a decimal string.
 */
package com.talvovex.plugins;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.unity3d.player.UnityPlayer;

/**
 * Sends the signed-in player's rank, or LEADERBOARD_RANK_UNKNOWN, to Unity's AIStudioLibrary.
 */
public class GoogleAsyncLeaderBoardRank extends AsyncTask<Void, Void, Long> {

	private final Activity mActivity;
	private final String mLeaderboardId;
	private final int mSpan;
	private final int mLeaderboardCollection;

	public GoogleAsyncLeaderBoardRank(Activity ac, String leaderboard_id, int span, int leaderboardCollection) {
		mActivity = ac;
		mLeaderboardId = leaderboard_id;
		mSpan = span;
		mLeaderboardCollection = leaderboardCollection;
	}

	@Override
	protected Long doInBackground(Void... params) {
		GoogleApiClient client = new GoogleApiClient.Builder(mActivity).addApi(Games.API).build();
		// The client must be connected before the load. Blocking is acceptable because
		// doInBackground runs on a worker thread.
		client.blockingConnect();
		LeaderboardScore score = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(client,
				mLeaderboardId, mSpan, mLeaderboardCollection).await().getScore();
		// A null score, as when nothing is stored for the board, gives the int -1 widened to a
		// Long, so Unity receives "-1".
		return score == null ? LeaderboardScore.LEADERBOARD_RANK_UNKNOWN : score.getRank();
	}

	@Override
	protected void onPostExecute(Long rank) {
		UnityPlayer.UnitySendMessage("AIStudioLibrary", "OnRank", String.valueOf(rank));
	}
}
