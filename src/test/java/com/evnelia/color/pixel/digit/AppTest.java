/*
 * Robolectric tests drive App, SplashActivity, AppActivity and ReflectUtils against the stub ad
 * and analytics SDKs. They judge the results from the SDKs' log lines, read through ShadowLog, and
 * from the activity intents recorded by the shadow application. Robolectric gives each test a
 * fresh application and fresh preferences, so there is no consent unless a test stores it. The
 * main looper only moves when idle advances it, so delayed work such as the splash's three-second
 * timer runs only when a test asks for it.
 */
package com.evnelia.color.pixel.digit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.evnelia.color.pixel.digit.ui.activity.SplashActivity;
import com.evnelia.color.pixel.digit.utils.ReflectUtils;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * config is the same "config" preferences file that SplashActivity reads and writes.
     */
    private final App app = App.getApp();
    private final SharedPreferences config = app.getSharedPreferences("config", Context.MODE_PRIVATE);

    /**
     * Joins every log entry as a "tag: msg" line, so tests can match substrings, including
     * sequences that span lines as in fullScreenVideoSendsItsEvents.
     */
    private static String log() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            text.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return text.toString();
    }

    /**
     * Runs the main-looper tasks due within the given seconds; idle(0) runs only what is already
     * due, such as work posted by a click.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Takes the next recorded start intent off the queue, so each call consumes one; returns null
     * when nothing was started.
     */
    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * With consent this mirrors the Agree button: store the flag, then call initUmeng. Without
     * consent the ad SDK stays unstarted, so every stub ad load fails.
     */
    private AppActivity startGame(boolean consent) {
        if (consent) {
            config.edit().putBoolean("agreeUserPolicy", true).apply();
            app.initUmeng();
        }
        return Robolectric.setupActivity(AppActivity.class);
    }

    @Test
    public void startsAnalyticsAndAdsOnlyAfterConsent() {
        // Robolectric has already run App.onCreate; this checks that without the flag neither SDK
        // started.
        assertFalse(log().contains("UMConfigure") || log().contains("TTAdSdk"));
        config.edit().putBoolean("agreeUserPolicy", true).apply();
        app.onCreate();
        assertTrue(log().contains("UMConfigure: init YOUR_UMENG_APP_KEY channel=oppo"));
        assertTrue(log().contains("TTAdSdk: init YOUR_TT_APP_ID"));
        assertTrue(app.getADInit());
    }

    /**
     * Agree shows the ad view at once; the game starts only after the splash's three seconds, when
     * idle(5) runs onAdTimeOver and then goToMain.
     */
    @Test
    public void firstStartAsksConsentAndAgreeLeadsThroughSplashAdIntoGame() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(config.getBoolean("agreeUserPolicy", false));
        assertTrue(log().contains("TTSplashAd: show"));
        // Nothing is started yet, because the splash still holds the screen.
        assertNull(nextStarted());
        idle(5);
        assertEquals(AppActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }

    /**
     * The game opens, nothing starts, and the flag stays unset, so the next start asks again.
     */
    @Test
    public void disagreeGoesIntoGameWithoutAnalyticsOrAds() {
        Robolectric.setupActivity(SplashActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(AppActivity.class.getName(), nextStarted());
        assertFalse(log().contains("UMConfigure") || log().contains("TTAdSdk"));
        assertFalse(config.getBoolean("agreeUserPolicy", false));
    }

    @Test
    @Config(instrumentedPackages = "com.evnelia.color.pixel.digit")
    public void returnFromBackgroundShowsSplashOnlyAfterSixtySeconds() {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        config.edit().putBoolean("agreeUserPolicy", true).apply();
        game.pause().stop();
        idle(30);
        game.restart().resume();
        assertNull(nextStarted());
        game.pause().stop();
        idle(31);
        game.restart().resume();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("fromMain", false));
        // The splash set up from that intent, with consent stored, shows its ad and finishes after
        // idle(5), but because of fromMain it starts no second AppActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(5);
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void rewardVideoAnswersTheGame() {
        AppActivity game = startGame(true);
        ReflectUtils.showVideoAD();
        assertTrue(log().contains("videoEndCallback(true)"));
        game.finish();
        ReflectUtils.showVideoAD();
        assertTrue(log().contains("videoEndCallback(false)"));
    }

    @Test
    public void rewardVideoLoadErrorWithoutConsentAnswersTheGame() {
        startGame(false);
        ReflectUtils.showVideoAD();
        assertTrue(log().contains("window.videoErrorCallback()"));
        assertFalse(log().contains("videoEndCallback"));
    }

    @Test
    public void interstitialIsShownAndReplacesThePreviousOne() {
        startGame(true);
        ReflectUtils.showInterAD();
        assertTrue(log().contains("MobclickAgent: tt_inter onAdShow"));
        ReflectUtils.showInterAD();
        assertTrue(log().contains("TTNativeExpressAd: destroy"));
    }

    @Test
    public void fullScreenVideoSendsItsEvents() {
        startGame(true);
        ReflectUtils.showFullVideoAD();
        assertTrue(log().contains("tt_full_video onAdShow\nMobclickAgent: tt_full_video onVideoComplete\nMobclickAgent: tt_full_video onAdClose"));
    }
}
