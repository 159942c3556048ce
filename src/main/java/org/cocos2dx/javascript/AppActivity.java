/*
 * After super.onCreate has started the engine, onCreate stores this activity in
 * ReflectUtils.activity, so the game's later ad calls run on this activity's UI thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.evnelia.color.pixel.digit.utils.ReflectUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: the Cocos engine runs the game in it, and the game's ad calls reach it
 * through ReflectUtils.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReflectUtils.activity = this;
    }
}
