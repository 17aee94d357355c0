/*
 * Plays haptic feedback for app events: every public method reads a duration and an amplitude from
 * integer resources and hands them to the private vibrate routine. That routine does nothing
 * unless the package holds the vibrate permission. On API 26 and up it plays a non-repeating
 * waveform when timings are given, and a one-shot effect otherwise; on older releases it plays a
 * plain vibration of the given duration. Only the error feedback passes ERROR_PATTERN, so on API
 * 26 and up its duration and amplitude resources go unused.
 */
package com.lorrilix.util.util

import com.lorrilix.util.R
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class VibrationUtils {
    companion object {

        @JvmStatic
        fun confirmVibrate(context: Context) {
            vibrate(
                context,
                context.resources.getInteger(R.integer.confirm_feedback_duration),
                context.resources.getInteger(R.integer.confirm_feedback_amplitude)
            )
        }

        @JvmStatic
        fun errorVibrate(context: Context) {
            vibrate(
                context,
                context.resources.getInteger(R.integer.error_feedback_duration),
                context.resources.getInteger(R.integer.error_feedback_amplitude),
                ERROR_PATTERN
            )
        }

        @JvmStatic
        private fun hasVibrationPermission(context: Context): Boolean {
            // Checks the permission against this app's own package name; if it is not granted,
            // vibrate silently skips all feedback.
            return PackageManager.PERMISSION_GRANTED == context.packageManager.checkPermission(
                "android.permission.VIBRATE",
                context.packageName
            )
        }

        @JvmStatic
        fun longPressVibrate(context: Context) {
            vibrate(
                context,
                context.resources.getInteger(R.integer.long_press_feedback_duration),
                context.resources.getInteger(R.integer.long_press_feedback_amplitude)
            )
        }

        @JvmStatic
        fun proximityVibrate(context: Context) {
            vibrate(
                context,
                context.resources.getInteger(R.integer.proximity_feedback_duration),
                context.resources.getInteger(R.integer.proximity_feedback_amplitude)
            )
        }

        @JvmStatic
        fun quantityChangeVibrate(context: Context) {
            vibrate(
                context,
                context.resources.getInteger(R.integer.quantity_change_feedback_duration),
                context.resources.getInteger(R.integer.quantity_change_feedback_amplitude)
            )
        }

        @JvmStatic
        fun scanVibrate(context: Context) {
            vibrate(
                context,
                context.resources.getInteger(R.integer.scan_feedback_duration),
                context.resources.getInteger(R.integer.scan_feedback_amplitude)
            )
        }

        @JvmStatic
        private fun vibrate(context: Context, duration: Int, amplitude: Int, timings: LongArray? = null) {
            if (hasVibrationPermission(context)) {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= 26) {
                    if (timings != null) {
                        // Repeat index -1 plays the pattern once; ERROR_PATTERN's timings
                        // alternate off and on from a zero delay, giving three 100 ms pulses with
                        // 50 ms gaps, 400 ms in all.
                        vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
                    } else {
                        vibrator.vibrate(VibrationEffect.createOneShot(duration.toLong(), amplitude))
                    }
                } else {
                    // Older releases have no amplitude or pattern, so only the duration is used
                    // and the error feedback becomes a single pulse.
                    @Suppress("Deprecation")
                    vibrator.vibrate(duration.toLong())
                }
            }
        }

        var ERROR_PATTERN = longArrayOf(0, 100L, 50L, 100L, 50L, 100L)
    }
}
