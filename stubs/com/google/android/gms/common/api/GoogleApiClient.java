// Stand-in for Play services' API client: it connects at once, as the signed-in player.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
	public void blockingConnect() {
	}

	public static class Builder {
		public Builder(Context context) {
		}

		public Builder addApi(Object api) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}
}
