/*
 * Finds the launcher through the package manager instead of naming it, so the test also checks the
 * manifest's MAIN and LAUNCHER entry and that the application class is ApplicationClass. It clicks
 * each child of the first view under the content root in order, expects the intent for the
 * matching screen, and builds that screen from the intent to check it opens and shows.
 */
package com.dratara.tracker.routefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host starts the app from the manifest's launcher, whose buttons open the tool screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherFromManifestOpensEachScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo;
        Activity launcher = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), main).setup().get();
        ViewGroup screen = (ViewGroup) launcher.findViewById(android.R.id.content);
        // The texts only go to standard output; nothing asserts on them.
        printTexts(screen);

        // The order must match the buttons' order in the layout: area first, then compass.
        Class<?>[] screens = {AreaCalculator.class, CompassActivity.class};
        ViewGroup buttons = (ViewGroup) screen.getChildAt(0);
        assertEquals(screens.length, buttons.getChildCount());
        for (int k = 0; k < screens.length; k++) {
            buttons.getChildAt(k).performClick();
            // No ad fill is set here, so the launch with an ad still starts the screen, as the
            // four empty slots do in ApplicationClassTest.
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(screens[k].getName(), started.getComponent().getClassName());
            // Building the screen from the captured intent checks it opens with what the launcher
            // sent.
            assertTrue(Robolectric.buildActivity(screens[k].asSubclass(Activity.class), started)
                    .setup().get().getWindow().getDecorView().isShown());
        }
    }

    /** What the screen shows: the text of each view, in layout order. */
    private static void printTexts(View view) {
        // Depth first, children in index order; views that are neither a TextView nor a group
        // print nothing.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                printTexts(((ViewGroup) view).getChildAt(k));
            }
        }
    }
}
