package com.lorrilix.core.home.content

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * A fixed block of the home screen. The home fragment calls init, adds view, and then passes on
 * its own lifecycle calls; the defaults do nothing.
 */
abstract class HomeContent {
    abstract val view: View?

    abstract fun init(activity: FragmentActivity)

    open fun onViewCreated(savedInstanceState: Bundle?) {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onLowMemory() {}
    open fun onSaveInstanceState(outState: Bundle?) {}
    open fun onDestroyView() {}
}
