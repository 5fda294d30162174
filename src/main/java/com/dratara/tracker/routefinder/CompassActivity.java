/*
 * Shows a compass image that turns as the device heading changes, with a heading label and a
 * banner ad. A CompassListener passes headings to a callback that moves to the UI thread, rotates
 * the image from the previous heading to the new one and rewrites the label through
 * HeadingFormatter. The listener is created in onCreate, started in onStart and onResume, and
 * stopped in onPause and onStop. A Facebook banner is requested first; if it reports an error, an
 * f_2 view using R.string.banner_id takes its place in the same container.
 */
package com.dratara.tracker.routefinder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;

public class CompassActivity extends Activity {

    private CompassListener compassListener;
    private ImageView compassImage;
    /**
     * Heading last applied to the image. It is the start angle of the next rotation.
     */
    private float currentHeading;
    private TextView headingText;
    private HeadingFormatter headingFormatter;
    SensorManager sensorManager;
    AdView bannerAd;

    /**
     * Must run before onStart, which calls start() on compassListener. onCreate therefore calls it
     * last.
     */
    private void startListening() {
        compassListener = new CompassListener(this);

        CompassListener.HeadingCallback callback = createHeadingCallback();
        compassListener.setHeadingCallback(callback);
    }

    /**
     * Both angles are negated, so the image turns opposite to the heading, pivoting about its
     * centre. Example: going from 10 to 30 animates from -10 to -30 degrees over 500 ms, and
     * fillAfter keeps the image at -30 until the next update.
     */
    private void rotateCompass(float newHeading) {
        Animation animation = new RotateAnimation(
                -currentHeading,
                -newHeading,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // Stored before the animation starts, so the next call begins where this one ends.
        currentHeading = newHeading;

        animation.setDuration(500);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);

        compassImage.startAnimation(animation);
    }

    private CompassListener.HeadingCallback createHeadingCallback() {
        return new CompassListener.HeadingCallback() {
            @Override
            public void onHeadingChanged(final float heading) {
                // Views may only be changed on the UI thread, so both updates are posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rotateCompass(heading);
                        updateHeadingText(heading);
                    }
                });
            }
        };
    }

    private void updateHeadingText(float heading) {
        headingText.setText("Heading " + headingFormatter.format(heading));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_compass);
        bannerAd = new AdView(this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = findViewById(R.id.adContainer);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The banner is added only after it has loaded, so an empty view never takes up
                // space in the container.
                if (adContainer != null) {
                    adContainer.addView(bannerAd);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On error, the container is emptied so that it holds only the f_2 view. Its size
                // is set before a() is called with a fresh d_2.
                f_2 adView = new f_2(CompassActivity.this);
                adView.setAdUnitId(getString(R.string.banner_id));
                try {
                    if (adContainer != null) {
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                    }
                } catch (Exception ignored) {
                }
                d_2 adRequest = new d_2.a()
                        .a();
                adView.setAdSize(e_2.g);
                adView.a(adRequest);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        bannerAd.loadAd();

        // If the font asset is missing the call throws, and the catch leaves the label with its
        // default typeface.
        try {
            Typeface myFont = Typeface.createFromAsset(getAssets(), "myfont.ttf");
            TextView myTextView = findViewById(R.id.tvHeading);
            myTextView.setTypeface(myFont);

        } catch (Exception ignore) {

        }
        sensorManager =
                (SensorManager) getApplicationContext().getSystemService(Context.SENSOR_SERVICE);

        sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magneticSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Without a magnetic sensor a warning is shown, but the screen is still built and starts
        // listening.
        if (magneticSensor == null) {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle("Sensor Not Available!");
            alert.setMessage("Your device does'nt have Magnetometer Sensor. Compass Apps won't work without Magnetometer Sensor.");

            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });


            AlertDialog alertDialog = alert.create();

            alertDialog.show();
        }

        headingFormatter = new HeadingFormatter(this);

        compassImage = findViewById(R.id.imageViewCompass);
        headingText = findViewById(R.id.tvHeading);

        startListening();
    }

    @Override
    protected void onPause() {
        super.onPause();
        compassListener.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because start and stop are each called from two lifecycle callbacks, a normal resume
        // runs start() twice and a normal pause-and-stop runs stop() twice.
        compassListener.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("CompassActivity", "start compass");
        compassListener.start();

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("CompassActivity", "stop compass");
        compassListener.stop();
    }

    @Override
    protected void onDestroy() {
        bannerAd.destroy();
        super.onDestroy();
    }

}
