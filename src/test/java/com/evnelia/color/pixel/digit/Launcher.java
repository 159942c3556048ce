/*
 * Follows the app's own launch path, starting from the launcher intent. Each activity is built and
 * set up; a showing consent dialog is printed and answered; five seconds of the main looper run;
 * and the next start intent, if there is one, becomes the next screen. The loop ends when a screen
 * starts nothing. Then the named ReflectUtils methods are invoked by reflection in the given
 * order, and the looper is drained after each one.
 */
package com.evnelia.color.pixel.digit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.evnelia.color.pixel.digit.utils.ReflectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The app's start under Robolectric, its host here; it tests nothing. -Danswer=agree or disagree
 * answers the consent dialog; -Dcalls=showVideoAD,... then makes the game's calls on ReflectUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Sends Log output to standard out, so the stub SDKs' lines appear in the run's output.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("App created: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With no answer the run stops at the first dialog and leaves it unanswered; any value
        // other than "agree" presses Disagree.
        String answer = System.getProperty("answer", "");
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("On screen: " + activity.getClass().getName());
            // The latest dialog may belong to an earlier screen; a button click dismisses it, so
            // isShowing stops the same dialog from being answered again.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage());
                if (answer.isEmpty()) {
                    return;
                }
                dialog.getButton(answer.equals("agree") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            }
            // Five seconds covers the splash's three-second display, so its time-over callback
            // starts the game before the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(app).getNextStartedActivity();
        }
        // An empty property splits into one empty string, which the check below skips.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (!call.isEmpty()) {
                System.out.println("Game calls ReflectUtils." + call + "()");
                // getMethod finds only public methods without parameters; an unknown name throws
                // NoSuchMethodException and ends the run.
                ReflectUtils.class.getMethod(call).invoke(null);
                // Runs whatever the call posted to the main looper before the next call is made.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
