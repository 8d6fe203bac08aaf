/*
 * Drives the first run as SplashActivityTest does, but prints instead of asserting. It prints the
 * splash, the privacy popup if one shows, and then the activity the splash started once the stub
 * backend's answers have settled.
 */
package com.dortania.consumerspeed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.dortania.consumerspeed.controller.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not a test): runs the app as its host does, with the stub backend,
 * agrees to the privacy terms and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : ScreenText.of(activity)) System.out.println("   " + text);
    }

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Window focus is given by hand, as in SplashActivityTest; idling then runs what the
        // splash posted.
        splash.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        print(splash);
        // Null when no popup was shown, e.g. when the agreement is already stored.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("   [privacy popup] " + ScreenText.of(popup.getContentView()));
            popup.getContentView().findViewById(R.id.agree_view).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // With no started activity, the run ends after printing the splash.
        if (next == null) return;
        Activity home;
        try {
            // The intent is passed along so the next activity sees the splash's extras.
            home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // OkHttp answers on its own threads; settling lets those answers fill the screen before it
        // is printed.
        StubServerRule.settle();
        print(home);
    }
}
