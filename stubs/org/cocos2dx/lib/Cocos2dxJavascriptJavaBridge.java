package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos engine's JavaScript bridge: it logs the script the game's engine would run. */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
