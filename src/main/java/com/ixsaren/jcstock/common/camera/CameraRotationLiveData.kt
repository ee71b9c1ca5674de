/*
 * Publishes the rotation in degrees that camera output needs to match how the device is held. An
 * orientation listener runs only while observers are active and sorts the raw angle into a Surface
 * rotation. computeRotation combines that rotation with the sensor orientation and the lens
 * facing, and a value is posted only when it changes.
 */
package com.ixsaren.jcstock.common.camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.view.OrientationEventListener
import android.view.Surface
import androidx.lifecycle.LiveData

class CameraRotationLiveData(
    context: Context,
    characteristics: CameraCharacteristics
) : LiveData<Int>() {
    companion object {

        @JvmStatic
        private fun computeRotation(
            cameraCharacteristics: CameraCharacteristics,
            rotate: Int
        ): Int {
            val sensorOrientation =
                cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
            val deviceOrientation = when (rotate) {
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
            val lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
            val sign = if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) 1 else -1
            // For a back camera with a 90 sensor and the device at 270, the result is (90 + 270 +
            // 360) % 360 = 0. The +360 keeps a front-camera difference such as 90 - 270
            // non-negative.
            return (sensorOrientation - deviceOrientation * sign + 360) % 360
        }
    }

    private val listener = object : OrientationEventListener(context.applicationContext) {
        override fun onOrientationChanged(orientation: Int) {
            // Each range spans 90 degrees around a right angle, so 0–45 and 316–359 map to
            // ROTATION_0, and so does the unknown reading -1.
            val rotate: Int = when (orientation) {
                in 46..135 -> Surface.ROTATION_90
                in 136..225 -> Surface.ROTATION_180
                in 226..315 -> Surface.ROTATION_270
                else -> Surface.ROTATION_0
            }
            val rotation = computeRotation(characteristics, rotate)
            val value = this@CameraRotationLiveData.value
            // postValue may be called off the main thread, and the comparison stops repeated
            // identical values from reaching observers.
            if (value == null || rotation != value) postValue(rotation)
        }
    }

    override fun onActive() {
        super.onActive()
        listener.enable()
    }

    override fun onInactive() {
        super.onInactive()
        listener.disable()
    }
}
