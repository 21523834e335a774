/*
 * Drives the plugin classes against the stubs under Robolectric: AdMob interstitial mediation
 * through Unity Ads, the +1 button in the activity's content view, full-screen system UI flags,
 * and the leaderboard rank task. JUnit builds a new instance for each test, so every test gets a
 * fresh AIStudioLibrary and a new activity. That activity is also stored in
 * UnityPlayer.currentActivity for code that reads the static.
 */
package com.talvovex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.talvovex.plugins.AIStudioLibrary;
import com.unity3d.ads.android.UnityAds;
import com.unity3d.player.UnityPlayer;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class UnityHostsTest {
	private final AIStudioLibrary library = new AIStudioLibrary();
	private final Activity game = UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);

	@Test
	public void mediationLoadsShowsResumesAndReportsNoFill() {
		StringBuilder heard = new StringBuilder();
		// A dynamic proxy records each listener call by method name, with its second argument
		// appended when there is one, so a failure with code 3 is heard as onAdFailedToLoad3.
		MediationInterstitialListener admob = (MediationInterstitialListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {MediationInterstitialListener.class}, (proxy, method, args) -> heard.append(method.getName() + (args.length > 1 ? args[1] : "") + " "));
		Bundle server = new Bundle();
		server.putString("class_name", "com.talvovex.UnityAdsMediation");
		server.putString("parameter", "game");
		CustomEventAdapter adapter = new CustomEventAdapter();
		adapter.requestInterstitialAd(game, admob, server, null, null);
		// The second request must report onAdLoaded again, as the expected string requires.
		adapter.requestInterstitialAd(game, admob, server, null, null);
		// Changing the current activity before onResume lets the assertion check that resuming
		// hands the new activity to Unity Ads.
		UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
		adapter.onResume();
		assertEquals(UnityPlayer.currentActivity, UnityAds.activity);
		adapter.showInterstitial();
		// An empty game ID makes the stub's init report a failed fetch, which the expected string
		// shows as onAdFailedToLoad3.
		server.putString("parameter", "");
		adapter.requestInterstitialAd(game, admob, server, null, null);
		assertEquals("onAdLoaded onAdLoaded onAdOpened onAdClosed onAdFailedToLoad3 ", heard.toString());
	}

	@Test
	public void plusOneButtonOpensTheUpdatedUrlAndHidesAndShows() {
		ViewGroup content = game.findViewById(android.R.id.content);
		library.hidePlusOneButton();
		// Hiding before any button exists must neither fail nor add a view.
		assertEquals(0, content.getChildCount());
		library.addPlusOneButton("http://a/");
		library.updatePlusOneButton("http://b/");
		// The button is not a direct child: it sits inside the container that is the content
		// view's first child.
		View button = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		button.performClick();
		// The second URL must win, so updating replaces the URL given when the button was added.
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(1001, started.requestCode);
		assertEquals("http://b/", started.intent.getDataString());
		library.hidePlusOneButton();
		assertEquals(View.GONE, button.getVisibility());
		library.showPlusOneButton();
		assertEquals(View.VISIBLE, button.getVisibility());
	}

	@Test
	public void fullScreenHidesTheSystemBars() {
		library.doFullScreen();
		int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		// Masking keeps only these two bits, so any other flags the library sets don't affect the
		// check.
		assertEquals(flags, game.getWindow().getDecorView().getSystemUiVisibility() & flags);
	}

	@Test
	public void rankReachesUnityOrIsUnknown() {
		// The task's background work runs inline during getRank, but onPostExecute still waits on
		// the main looper until idle() drains it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Only span 2 has an entry, so the second call, with span 1, gets a null score and rank
		// -1.
		Games.RANKS.put("board/2/0", new LeaderboardScore(7));
		library.getRank("board", 2, 0);
		library.getRank("board", 1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// Log entries appear in the order the two tasks posted their results.
		assertEquals("AIStudioLibrary.OnRank(7)", ShadowLog.getLogsForTag("Unity").get(0).msg);
		assertEquals("AIStudioLibrary.OnRank(-1)", ShadowLog.getLogsForTag("Unity").get(1).msg);
	}
}
