/*
 * Gives a 10 ms tap when the device has a vibrator. It uses VibrationEffect on API 26 and later
 * and the older pattern call below that.
 */
package com.ixsaren.jcstock.common

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class VibrationHelper {
    companion object {
        @JvmStatic
        fun vibrate(context: Context) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            10,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    // The pattern waits 0 ms and then vibrates for 10 ms; a repeat index of -1
                    // plays it once.
                    vibrator.vibrate(longArrayOf(0, 10), -1)
                }
            }
        }
    }
}
