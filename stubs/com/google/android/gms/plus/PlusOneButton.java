// Stand-in for the Google+ +1 button: a click hands the listener a view intent for its URL.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

public class PlusOneButton extends Button {
	public static final int ANNOTATION_INLINE = 2;

	public interface OnPlusOneClickListener {
		void onPlusOneClick(Intent intent);
	}

	public PlusOneButton(Context context) {
		super(context);
		setText("+1");
	}

	public void setAnnotation(int annotation) {
	}

	public void initialize(String url, OnPlusOneClickListener listener) {
		setOnClickListener(view -> listener.onPlusOneClick(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
	}
}
