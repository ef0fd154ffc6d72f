/*
 * Registers itself for accelerometer events as soon as it is built and overwrites three fields
 * with each event, so the getters return the newest reading.
 */
package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the latest accelerometer reading in m/s²; each axis reads 0 until the first event.
 */
public final class TiltSensor implements SensorEventListener {
    private float x;
    private float y;
    private float z;

    public TiltSensor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Intrinsics.checkNotNull(sensorManager);
        // SENSOR_DELAY_UI asks for a rate suited to on-screen updates; with no accelerometer,
        // getDefaultSensor returns null, no events arrive and every axis stays 0.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public final float getZ() {
        return this.z;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Device axes: a phone lying flat face up reads about (0, 0, 9.8).
        this.x = event.values[0];
        this.y = event.values[1];
        this.z = event.values[2];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
