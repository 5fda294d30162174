/*
 * Robolectric tests of the compass screen. A sensor exists only once addSensor has registered it
 * with the shadow SensorManager, and send delivers an event to whatever listeners are registered
 * at that moment, so sensors must be added before the screen starts. noFill clears the Audience
 * Network fill switch after each test, since the banner test sets it.
 */
package com.dratara.tracker.routefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.f_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

/** The compass screen's heading, its missing-sensor dialog, banner and font. */
@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    /**
     * This is the application's SensorManager, the same service CompassListener gets through the
     * application context.
     */
    private final ShadowSensorManager sensors = shadowOf((SensorManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));

    @After
    public void noFill() {
        AudienceNetworkAds.testAdsFill = false;
    }

    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    /**
     * A zero timestamp is enough; onSensorChanged reads only the sensor type and the values.
     */
    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(values).setTimestamp(0).build());
    }

    @Test
    public void headingTurnsImageAndText() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity screen = controller.get();
        TextView heading = screen.findViewById(R.id.tvHeading);

        // Gravity along z alone means the device lies flat, so the azimuth comes from the magnetic
        // x and y alone.
        send(accelerometer, 0, 0, 9.81f);
        // A field along +y with no x puts magnetic north straight ahead: azimuth 0, shown as N.
        send(magnetometer, 0, 20, -40);
        assertEquals("Heading 0° N", heading.getText().toString());
        // A field along -x turns the east vector of the rotation matrix to +y, so the azimuth is
        // atan2(1, 0), 90 degrees.
        send(magnetometer, -20, 0, -40);
        assertEquals("Heading 90° E", heading.getText().toString());
        // The dial ends at minus the heading, turning against the device; mToDegrees is
        // RotateAnimation's private end angle, read by reflection.
        Object rotation = screen.findViewById(R.id.imageViewCompass).getAnimation();
        assertEquals(-90, (float) ReflectionHelpers.getField(rotation, "mToDegrees"), 0.01);

        // Pausing unregisters; one listener serves both sensors, so resuming shows a single
        // registration.
        controller.pause();
        assertTrue(sensors.getListeners().isEmpty());
        controller.resume();
        assertEquals(1, sensors.getListeners().size());
    }

    @Test
    public void headingFormatRoundsToWholeDegreesAndNearestPoint() {
        // 44.6 rounds to 45 and 44.6/45 rounds to index 1, NE; 359.7 rounds to 360, which % 360
        // makes 0, and index 8 wraps to 0, N.
        HeadingFormatter formatter = new HeadingFormatter(RuntimeEnvironment.getApplication());
        assertEquals("45° NE", formatter.format(44.6f));
        assertEquals("180° S", formatter.format(180));
        assertEquals("0° N", formatter.format(359.7f));
    }

    @Test
    public void noMagnetometerShowsDialogAndScreenStillOpens() {
        // No sensors were added, so the lookup finds no magnetometer.
        CompassActivity screen = Robolectric.setupActivity(CompassActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sensor Not Available!", shadowOf(dialog).getTitle());
        assertTrue(screen.findViewById(R.id.imageViewCompass).isShown());
    }

    @Test
    public void bannerFillsContainerElseAdMobTakesIt() {
        // Without Audience Network fill, its banner is not kept and the one child is the f_2 view.
        ViewGroup container = Robolectric.setupActivity(CompassActivity.class).findViewById(R.id.adContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof f_2);

        AudienceNetworkAds.testAdsFill = true;
        container = Robolectric.setupActivity(CompassActivity.class).findViewById(R.id.adContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void headingUsesAssetFont() {
        CompassActivity screen = Robolectric.setupActivity(CompassActivity.class);
        Typeface font = ((TextView) screen.findViewById(R.id.tvHeading)).getTypeface();
        // The shadow records the asset path the typeface was created from.
        assertEquals("myfont.ttf", shadowOf(font).getFontDescription().getFamilyName());
    }
}
