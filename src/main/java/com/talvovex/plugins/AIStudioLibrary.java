/*
 * Provides methods that act on UnityPlayer.currentActivity: a leaderboard rank lookup handed to
 * GoogleAsyncLeaderBoardRank, an immersive full-screen switch, and a +1 button lifecycle. View
 * changes are posted with runOnUiThread. addPlusOneButton creates the button and stores it in
 * mPlusOneButton, which the update, hide and show methods reuse. Those three methods do nothing
 * until add has run.
 */
package com.talvovex.plugins;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.plus.PlusOneButton;
import com.google.android.gms.plus.PlusOneButton.OnPlusOneClickListener;
import com.unity3d.player.UnityPlayer;

public class AIStudioLibrary {
	
	/**
	 * Null until addPlusOneButton runs on the UI thread, which is why the other +1 methods check
	 * it first.
	 */
	private PlusOneButton mPlusOneButton = null;
	
	public void getRank(String leaderboard_id, int span, int leaderboardCollection) {
		// The arguments are passed on unchanged, and the rank lookup runs as an async task bound
		// to the current activity.
		new GoogleAsyncLeaderBoardRank(UnityPlayer.currentActivity, leaderboard_id, span, leaderboardCollection).execute();
	}
	
	public void doFullScreen() {
		Activity ac = UnityPlayer.currentActivity;
        ac.runOnUiThread(new Runnable() {
			@Override
            public void run() {
            	// Hides both the status bar and the navigation bar; sticky immersive mode lets a
            	// swipe reveal them briefly before they hide again.
            	ac.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
            			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            	}
		});

	}
	
	public void addPlusOneButton(String url) {
		final Activity ac = UnityPlayer.currentActivity;
		ac.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Builds a centred white row that is added over the existing content at full width
				// and wrapped height.
				LinearLayout layout = new LinearLayout(ac.getApplicationContext());
				layout.setOrientation(LinearLayout.HORIZONTAL);
				
		        // Calling add again replaces the stored reference with a new button, while the
		        // earlier row stays in the content view.
		        mPlusOneButton = new PlusOneButton(ac.getApplicationContext());
		        // Annotation
		        mPlusOneButton.setAnnotation(PlusOneButton.ANNOTATION_INLINE);
		        mPlusOneButton.initialize(url, new OnPlusOneClickListener() {
	                @Override
	                public void onPlusOneClick(Intent intent) {
						// The +1 intent is started for a result under request code 1001, the same
						// code used by updatePlusOneButton.
						ac.startActivityForResult(intent, 1001);
	                }
	            });
		        layout.setGravity(Gravity.CENTER_HORIZONTAL);
		        layout.setBackgroundColor(Color.WHITE);
		        layout.addView(mPlusOneButton);
		        ac.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			
		});
	}
	
	public void updatePlusOneButton(String url) {
		final Activity ac = UnityPlayer.currentActivity;
		ac.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(mPlusOneButton != null) {
					// Re-initialising retargets the existing button to the new url without adding
					// any views.
					mPlusOneButton.initialize(url, new OnPlusOneClickListener() {
			            @Override
			            public void onPlusOneClick(Intent intent) {
							ac.startActivityForResult(intent, 1001);
			            }
			        });
				}
			}
			
		});
	}
	
	public void hidePlusOneButton() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mPlusOneButton != null) {
					// Only the button is hidden; the row holding it stays attached.
					mPlusOneButton.setVisibility(View.GONE);
				}
			}
		});
	}
	
	public void showPlusOneButton() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mPlusOneButton != null) {
					mPlusOneButton.setVisibility(View.VISIBLE);
				}
			}
		});
	}
}
