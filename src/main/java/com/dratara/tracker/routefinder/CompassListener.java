package com.dratara.tracker.routefinder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns the latest accelerometer and magnetometer readings into a heading, the azimuth in degrees
 * from 0 (inclusive) to 360 (exclusive), and hands it to the callback.
 */
public class CompassListener implements SensorEventListener {

    public interface HeadingCallback {
        void onHeadingChanged(float heading);
    }

    private final SensorManager sensorManager;
    /**
     * Last reading of each sensor. Both start at zero, so no heading comes until each sensor has
     * reported once.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private HeadingCallback headingCallback;

    public CompassListener(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public void setHeadingCallback(HeadingCallback headingCallback) {
        this.headingCallback = headingCallback;
    }

    /**
     * Registers for the sensors that exist. The SensorManager keeps one registration per listener
     * and sensor, so a second start() in a row adds none.
     */
    public void start() {
        // A missing sensor is skipped. Its vector then stays zero, so no heading is ever handed
        // on.
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    public void stop() {
        // Removes this listener from both sensors at once.
        sensorManager.unregisterListener(this);
    }

    /**
     * getRotationMatrix fails until both readings have come in (either vector is still zero), and
     * then nothing is handed on.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only these two types are registered, so any other type is taken as the magnetometer.
        float[] reading = event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? gravity : geomagnetic;
        // Copied because the event is not the listener's to keep.
        System.arraycopy(event.values, 0, reading, 0, 3);
        float[] rotation = new float[9];
        if (headingCallback != null && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
            // The azimuth comes in radians within [-pi, pi]. Adding 360 and taking the remainder
            // maps -90 degrees to 270.
            headingCallback.onHeadingChanged(((float) Math.toDegrees(orientation[0]) + 360) % 360);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
