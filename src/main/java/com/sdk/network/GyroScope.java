/*
 * Listens to the device rotation-vector sensor and hands each reading, turned into a 4x4 rotation
 * matrix, to a callback. start registers only if such a sensor is listed and records the result in
 * isStart; stop unregisters. onSensorChanged fills one shared matrix array and passes it on.
 */
package com.sdk.network;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class GyroScope implements SensorEventListener {

    private SensorManager sensorManager;

    /**
     * Sixteen entries make getRotationMatrixFromVector fill a 4x4 matrix. The same array goes to
     * the callback on every event, so a callback that keeps it sees later updates.
     */
    private float[] rotationMat4 = new float[16];
    private float[] magneticFieldValues = new float[3];

    private boolean isStart = false;

    private GyroScopeCallback mGyroScopeCallback;

    public GyroScope(Context context, GyroScopeCallback callback) {
        super();
        this.mGyroScopeCallback = callback;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public boolean isStart() {
        return isStart;
    }

    public boolean start(){
        boolean hasSensor = false;
        // Scans all sensors for a rotation-vector type before registering; with none, nothing is
        // registered and false is returned.
        List<Sensor> allSensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        for (Sensor s : allSensors) {
            if (s.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                hasSensor = true;
            }
        }
        //注册旋转矢量传感器，并设定传感器向应用中输出的时间间隔类型
        if (hasSensor) {
            sensorManager.registerListener(this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
        isStart = hasSensor;
        return hasSensor;
    }

    public void stop(){
        // Unregisters whether or not start found a sensor.
        isStart = false;
        if(sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events with no values are ignored.
        if (null == event || null == event.values) {
            return;
        }

        SensorManager.getRotationMatrixFromVector(
                rotationMat4,
                event.values);

        if(mGyroScopeCallback != null) {
            mGyroScopeCallback.onGyroScopeRotation(rotationMat4);
        }
    }

    public interface GyroScopeCallback {
        void onGyroScopeRotation(float[] rotationMatrix);
    }
}
