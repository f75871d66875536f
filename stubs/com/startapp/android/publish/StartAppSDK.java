// Stand-in for the StartApp SDK's StartAppSDK, which is not served: init does nothing and calls no server.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
