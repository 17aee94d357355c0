package de.ralmetra.app.android.dorrilia

import android.view.View

/**
 * Runs the pending runnable on the first layout change only, then drops it, so one instance can be
 * shared by several views.
 */
internal class ViewChangeListener(
    /**
     * The [Runnable] to call, once the view has been laid out.
     */
    private var pending: Runnable?
) : View.OnLayoutChangeListener {

    @Suppress("LongParameterList")
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        pending?.let {
            it.run()
            pending = null
        }
    }
}
