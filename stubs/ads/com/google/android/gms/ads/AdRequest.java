// Stand-in for the Google Mobile Ads SDK's request. Every load it starts ends on the main looper,
// after the load call has returned.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
	static void post ( Runnable runnable ) {
		new Handler ( Looper.getMainLooper ( ) ).post ( runnable );
	}

	public static class Builder {
		public AdRequest build ( ) {
			return new AdRequest ( );
		}
	}
}
