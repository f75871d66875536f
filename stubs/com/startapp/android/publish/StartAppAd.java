// Stand-in for the StartApp SDK's StartAppAd, which is not served: it shows no splash or ad and calls no server.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
