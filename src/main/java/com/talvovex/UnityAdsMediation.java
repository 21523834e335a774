/*
 * Bridges a mediation custom-event interstitial to Unity Ads. requestInterstitialAd stores the
 * mediation listener. If Unity Ads can already show, it reports a load at once; otherwise it
 * starts Unity Ads with the server parameter as game id and this object as its listener. The Unity
 * Ads fetch, show and hide callbacks are then forwarded to the stored listener, so they rely on
 * requestInterstitialAd having run first.
 */
package com.talvovex;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.unity3d.player.UnityPlayer;

public class UnityAdsMediation implements CustomEventInterstitial, IUnityAdsListener {

	private CustomEventInterstitialListener mInterstitialListener;
	
	@Override
	public void onDestroy() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
		// Re-points Unity Ads at the activity now in front, so later shows attach to it.
		UnityAds.changeActivity(UnityPlayer.currentActivity);
	}

	@Override
	public void requestInterstitialAd(Context context,
			CustomEventInterstitialListener listener, String serverParameter,
			MediationAdRequest mediationAdRequest, Bundle extras) {
		System.out.println("UNITY ADS MEDIATION INIT WITH GAME ID " + serverParameter);
		System.out.println("UNITY ADS MEDIATION CAN SHOW " + UnityAds.canShow());
		// Stored before init so fetch callbacks arriving afterwards have a listener to notify.
		mInterstitialListener = listener;
		if(!UnityAds.canShow()) {
			UnityAds.init(UnityPlayer.currentActivity, serverParameter, this);
		} else {
			// Already able to show, so init is skipped and the load is reported directly.
			mInterstitialListener.onAdLoaded();
		}
	}

	@Override
	public void showInterstitial() {
		System.out.println("UNITY ADS MEDIATION SHOW");
		UnityAds.show();
	}

	@Override
	public void onFetchCompleted() {
		mInterstitialListener.onAdLoaded();
	}

	@Override
	public void onFetchFailed() {
		System.out.println("UNITY ADS MEDIATION NO FILL");
		// Every fetch failure is reported as no fill, whatever its cause.
		mInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
	}

	@Override
	public void onHide() {
		mInterstitialListener.onAdClosed();
	}

	@Override
	public void onShow() {
		mInterstitialListener.onAdOpened();
	}

	@Override
	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
		
	}

	@Override
	public void onVideoStarted() {
		
	}

}
