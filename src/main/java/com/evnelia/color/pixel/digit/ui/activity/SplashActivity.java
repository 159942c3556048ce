/*
 * The "agreeUserPolicy" flag in the private "config" preferences decides between the consent
 * dialog and the splash ad. Every way out ends in goToMain: disagreeing, ads not started, a load
 * error, a load timeout, a skip, or the end of the ad's display time. Agreeing stores the flag and
 * starts analytics through App before the ad loads, so neither analytics nor ads start before
 * consent. The splash request passes AD_TIME_OUT as its load timeout.
 */
package com.evnelia.color.pixel.digit.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.evnelia.color.pixel.digit.App;
import com.evnelia.color.pixel.digit.R;

import org.cocos2dx.javascript.AppActivity;

/**
 * Launcher activity: asks for policy consent on first start, shows a splash ad, then goes into the
 * game. Opened by App with "fromMain" on return from background, where it only finishes.
 */
public class SplashActivity extends Activity {

    /**
     * Passed to loadSplashAd as the load timeout; if the SDK reports onTimeout, the player goes
     * straight into the game.
     */
    private static final int AD_TIME_OUT = 3000;
    private FrameLayout mSplashContainer;
    /**
     * Read once from the launch intent; when true, a game is already running under this activity,
     * so goToMain must not start a second AppActivity.
     */
    private boolean fromMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        fromMain = getIntent().getBooleanExtra("fromMain", false);

        // Final because the Agree listener writes the flag after onCreate has returned.
        final SharedPreferences sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        // A stored agreement skips the dialog and does not call initUmeng here; the tests show App
        // starting the SDKs itself at creation once the flag is set.
        if (sharedPreferences.getBoolean("agreeUserPolicy", false)) {
            loadSplashAd();
            return;
        }
        // Asked again at every start until the player agrees.
        new AlertDialog.Builder(this)
                .setTitle(R.string.policy_title)
                .setMessage(R.string.policy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply writes to disk later, but the in-memory preferences hold true at
                        // once, so a read in this process sees the consent straight away.
                        sharedPreferences.edit().putBoolean("agreeUserPolicy", true).apply();
                        // Must come before loadSplashAd: the tests show initUmeng also starting
                        // the ad SDK, and loadSplashAd skips the ad while getADInit is false.
                        App.getApp().initUmeng();
                        loadSplashAd();
                    }
                })
                .setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Disagreeing stores nothing and starts nothing, so the dialog returns at
                        // the next start, but the game still opens.
                        goToMain();
                    }
                })
                .show();
    }

    private void loadSplashAd() {
        // False means the ad SDK was not started, so no ad is requested and the player goes
        // straight into the game.
        if (!App.getApp().getADInit()) {
            goToMain();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_SPLASH_CODE_ID")
                .build();
        // Every outcome except a successful load goes to goToMain; after a successful load the
        // activity stays until the ad's own listener ends it.
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                goToMain();
            }

            @Override
            public void onTimeout() {
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Set before getSplashView is taken, so the events of the shown view reach this
                // listener.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    // Clicks and impressions need no action; only a skip or the end of the display
                    // time leaves the splash.
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onAdSkip() {
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMain();
                    }
                });
                // Cleared first so the container holds only this ad's view.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(ad.getSplashView());
            }
        }, AD_TIME_OUT);
    }

    /**
     * With fromMain the game lies under this activity, so it only finishes.
     */
    private void goToMain() {
        if (!fromMain) {
            startActivity(new Intent(this, AppActivity.class));
        }
        // Finishes on every path, so Back from the game never returns to the splash.
        finish();
    }
}
