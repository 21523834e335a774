// Stand-in for the Unity Ads SDK: init fills one ad for a non-empty game ID; show uses it up.
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {
	public static Activity activity;
	private static IUnityAdsListener listener;
	private static boolean filled;

	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		changeActivity(activity);
		UnityAds.listener = listener;
		filled = !gameId.isEmpty();
		if (filled) {
			listener.onFetchCompleted();
		} else {
			listener.onFetchFailed();
		}
	}

	public static boolean canShow() {
		return filled;
	}

	public static void changeActivity(Activity activity) {
		UnityAds.activity = activity;
	}

	public static void show() {
		if (filled) {
			filled = false;
			listener.onShow();
			listener.onHide();
		}
	}
}
