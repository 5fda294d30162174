/*
 * Lets an Activity be launched from behind an interstitial ad, using state held on the Application
 * object. onCreate initializes the ad SDKs and builds two pairs of ad objects, backup first and
 * then main, and requests a load for each one straight away. launchWithAd stores the target
 * activity and intent in shared fields, then tries the Facebook main, Facebook backup, main i and
 * backup i objects in that order and shows the first one that is ready. If none is ready, it
 * starts the intent itself. When a shown ad closes, its callback requests a new load for that
 * object and then starts the stored intent from the stored activity.
 */
package com.dratara.tracker.routefinder;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.j;

public class ApplicationClass extends Application {

    boolean showAd;
    /**
     * Checked by all four close callbacks, which start the pending intent only while this is
     * false. launchWithAd sets it back to false on every call.
     */
    boolean adInProgress;
    /**
     * Shared launch target, written by launchWithAd and read by every close callback. A later
     * launchWithAd call therefore changes where a shown ad will navigate when it closes.
     */
    Intent pendingIntent;
    Activity targetActivity;

    ApplicationClass instance;
    InterstitialAd fbInterstitialMain;
    InterstitialAd fbInterstitialBackup;
    i adMobInterstitialMain;
    i adMobInterstitialBackup;
    /**
     * Builds the backup pair. onCreate calls it before the main pair is created. Both pairs use
     * the same R.string.fb_inter_id and R.string.inter_id strings.
     */
    void initInterstitialAds() {
        fbInterstitialBackup = new InterstitialAd(this, getString(R.string.fb_inter_id));
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // A new load is requested before navigating, so this object can be ready again for
                // a later launchWithAd call.
                fbInterstitialBackup.loadAd();
                if (!adInProgress) {
                    targetActivity.startActivity(pendingIntent);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        fbInterstitialBackup.setAdListener(adListener);
        fbInterstitialBackup.loadAd();

        // The backup i object gets the inter_id string and a b_2 listener whose c() override
        // follows the same pattern as the Facebook close handler: build a new d_2, pass it to a(),
        // then start the pending intent.
        adMobInterstitialBackup = new i(this);
        adMobInterstitialBackup.a(getResources().getString(R.string.inter_id));
        adMobInterstitialBackup.a(new b_2() {
            @Override
            public void c() {
                super.c();
                adMobInterstitialBackup.a(new d_2.a().a());
                if (!adInProgress) {
                    targetActivity.startActivity(pendingIntent);
                }
            }
        });
        // The first d_2 is passed only after the listener has been attached.
        adMobInterstitialBackup.a(new d_2.a().a());
    }

    /**
     * The target and intent are stored before anything is shown, so the close callback of
     * whichever ad appears can finish the navigation. Every branch that shows an ad returns at
     * once and leaves startActivity to that callback. Example: Facebook main not loaded and
     * Facebook backup loaded: the backup is shown and the method returns, and the activity starts
     * when that ad closes.
     */
    void launchWithAd(Activity targetActivity, Intent intent, boolean showads) {
        this.targetActivity = targetActivity;

        pendingIntent = intent;
        this.showAd = showads;
        this.adInProgress = false;
        if (showads) {
            if (fbInterstitialMain.isAdLoaded()) {
                fbInterstitialMain.show();
                return;
            } else if(fbInterstitialBackup.isAdLoaded()){
                fbInterstitialBackup.show();
                return;
            }
            // The i pair is tried only when neither Facebook object is loaded. A true a() leads to
            // b() and an immediate return.
            if (adMobInterstitialMain.a()) {
                adMobInterstitialMain.b();
                return;
            } else if (adMobInterstitialBackup.a()) {
                adMobInterstitialBackup.b();
                return;
            }

        } else {
            if (showads) {
                return;
            }
        }
        // Reached when showads is false or when none of the four objects was ready.
        targetActivity.startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AudienceNetworkAds is initialized and j.a receives the application context before any ad
        // object below is created.
        AudienceNetworkAds.initialize(this);
        j.a(getApplicationContext());
        instance = this;
        // launchWithAd calls isAdLoaded() and a() on the main fields without null checks, so it
        // needs onCreate to have finished.
        initInterstitialAds();
        fbInterstitialMain = new InterstitialAd(this, getString(R.string.fb_inter_id));
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                fbInterstitialMain.loadAd();
                if (!adInProgress) {
                    targetActivity.startActivity(pendingIntent);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        fbInterstitialMain.setAdListener(adListener);
        fbInterstitialMain.loadAd();

        adMobInterstitialMain = new i(this);
        adMobInterstitialMain.a(this.getResources().getString(R.string.inter_id));
        adMobInterstitialMain.a(new b_2() {
            @Override
            public void c() {
                super.c();
                adMobInterstitialMain.a(new d_2.a().a());
                if (!adInProgress) {
                    targetActivity.startActivity(pendingIntent);
                }
            }
        });
        adMobInterstitialMain.a(new d_2.a().a());

    }
}
