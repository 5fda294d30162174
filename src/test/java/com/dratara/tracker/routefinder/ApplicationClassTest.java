/*
 * Robolectric tests of the interstitials kept by ApplicationClass, driven through the fill
 * switches of both ad libraries. fill sets those switches and idles the main looper so loads in
 * progress settle; noFill clears them after each test so no later test inherits fill. loaded reads
 * the four slots in the order a launch tries them.
 */
package com.dratara.tracker.routefinder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.j;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The four interstitials load at start; a launch shows the first loaded, then starts the screen. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {

    private final ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        AudienceNetworkAds.testAdsFill = false;
        j.testAdsFill = false;
    }

    private void fill(boolean fills) {
        AudienceNetworkAds.testAdsFill = fills;
        j.testAdsFill = fills;
        // Idling runs the work queued on the main looper, so loaded() reflects the switch once
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** FB main, FB backup, AdMob main, AdMob backup. */
    private boolean[] loaded() {
        return new boolean[]{app.fbInterstitialMain.isAdLoaded(), app.fbInterstitialBackup.isAdLoaded(),
                app.adMobInterstitialMain.a(), app.adMobInterstitialBackup.a()};
    }

    @Test
    public void launchShowsFirstLoadedAdThenStartsScreenAndReloadsIt() {
        fill(true);
        assertArrayEquals(new boolean[]{true, true, true, true}, loaded());
        Activity launcher = Robolectric.setupActivity(MainActivity.class);
        Intent intent = new Intent(launcher, CompassActivity.class);

        // With false no ad is shown: the screen starts and all four slots stay loaded.
        app.launchWithAd(launcher, intent, false);
        assertSame(intent, shadowOf(launcher).getNextStartedActivity());
        assertArrayEquals(new boolean[]{true, true, true, true}, loaded());

        app.launchWithAd(launcher, intent, true);
        assertSame(intent, shadowOf(launcher).getNextStartedActivity());
        // Only the first slot was shown and used up.
        assertArrayEquals(new boolean[]{false, true, true, true}, loaded());
        // Refilling brings the shown slot back, so the launch also started a reload of it.
        fill(true);
        assertArrayEquals(new boolean[]{true, true, true, true}, loaded());

        // With no fill, each shown ad stays unloaded after its reload, so the order shows.
        boolean[] expected = {true, true, true, true};
        // Each pass shows the first slot still loaded; with no fill its reload fails, so slot k
        // drops out and the next launch falls through to slot k+1.
        for (int k = 0; k < 4; k++) {
            app.launchWithAd(launcher, intent, true);
            fill(false);
            expected[k] = false;
            assertSame(intent, shadowOf(launcher).getNextStartedActivity());
            assertArrayEquals(expected, loaded());
        }
        // With all four slots empty the screen still starts, with no ad.
        app.launchWithAd(launcher, intent, true);
        assertSame(intent, shadowOf(launcher).getNextStartedActivity());
    }
}
