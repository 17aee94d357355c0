/*
 * Sets an activity window to full brightness while the lifecycle owner is resumed, and restores on
 * pause the brightness read at construction. The activity is held weakly, so once it is collected
 * every change does nothing; the create, start, stop and destroy callbacks are empty.
 */
package com.lorrilix.core.support

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class ScreenBrightnessLifecycleObserver(private val activity: WeakReference<Activity>) : DefaultLifecycleObserver {

    private var defaultScreenBrightness: Float = 0.5f

    init {
        activity.get()?.let {
            defaultScreenBrightness = it.window.attributes.screenBrightness
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        adjustScreenBrightness(1.0f)
    }

    private fun adjustScreenBrightness(brightness:Float) {
        activity.get()?.let {
            // The attributes are changed and then assigned back, because the assignment is what
            // hands the new value to the window.
            val attributes = it.window.attributes
            attributes.screenBrightness = brightness
            it.window.attributes = attributes
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        adjustScreenBrightness(defaultScreenBrightness)
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
