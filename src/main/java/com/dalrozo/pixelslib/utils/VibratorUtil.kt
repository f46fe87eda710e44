/*
 * Triggers a single vibration of the given length, using the one-shot effect API on API level 26
 * and later and the plain duration call on older devices.
 */
package com.dalrozo.pixelslib.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class VibratorUtil {

    companion object {
        fun vibrate(context: Context, milliseconds: Long) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= 26) {
                // Strength is left at the device default; only the duration comes from the caller.
                vibrator!!.vibrate(
                    VibrationEffect.createOneShot(
                        milliseconds,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator!!.vibrate(milliseconds)
            }
        }
    }

}
