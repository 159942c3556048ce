package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Pangle ad SDK, which no registry serves: no ad service is reached. Init
 * succeeds when the config names an app id and remembers the application it started for.
 */
public class TTAdSdk {
    private static Context sContext;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Any non-empty app id succeeds at once here; Pangle's SDK checks it and calls back later.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (config.appId == null || config.appId.isEmpty()) {
            Log.i("TTAdSdk", "init failed: no app id");
            callback.fail(40000, "no app id");
            return;
        }
        sContext = context.getApplicationContext();
        Log.i("TTAdSdk", "init " + config.appId);
        callback.success();
    }

    static boolean isStarted(Context context) {
        return sContext != null && sContext == context.getApplicationContext();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
