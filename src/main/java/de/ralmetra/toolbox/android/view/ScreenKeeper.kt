package de.ralmetra.toolbox.android.view

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

/**
 * Keeps a reference to the given activity, so an instance must not outlive it.
 */
class ScreenKeeper(private val activity: FragmentActivity) {

    /** Keeps the screen on while the activity's window is shown. */
    fun keep() {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** Lets the screen turn off again. */
    fun unkeep() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
