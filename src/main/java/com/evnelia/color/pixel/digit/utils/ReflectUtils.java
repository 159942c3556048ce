/*
 * activity must be set before any show call, because each call is posted through it;
 * AppActivity.onCreate sets it. The ADIml is created and initialised on the first show call,
 * inside a UI-thread runnable, and is reused after that.
 */
package com.evnelia.color.pixel.digit.utils;

import com.evnelia.color.pixel.digit.BuildConfig;
import com.evnelia.color.pixel.digit.ad.ADIml;
import com.evnelia.color.pixel.digit.ad.TTAD;

import org.cocos2dx.javascript.AppActivity;

/**
 * Called by the game's JavaScript through the Cocos engine's reflection, on the GL thread. Each ad
 * call is handed to the game's UI thread and there to the ADIml of this build.
 */
public class ReflectUtils {

    /**
     * Holds the most recently created AppActivity; each AppActivity.onCreate overwrites it.
     */
    public static AppActivity activity;
    private static ADIml adIml;

    public static boolean isTest() {
        return BuildConfig.DEBUG;
    }

    /**
     * Only the UI-thread runnables below call this, so creation and initAD always run on that one
     * thread.
     */
    private static ADIml getAD() {
        if (adIml == null) {
            // TTAD is the only ADIml, for BuildConfig.TT_AD.
            adIml = new TTAD();
            adIml.initAD();
        }
        return adIml;
    }

    /**
     * Returns before the ad shows; if the caller is already on the UI thread, runOnUiThread runs
     * the runnable at once.
     */
    public static void showInterAD() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getAD().showInterAD();
            }
        });
    }

    public static void showVideoAD() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getAD().showVideoAD();
            }
        });
    }

    public static void showFullVideoAD() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getAD().showFullVideoAD();
            }
        });
    }
}
