/*
 * Wraps a click listener and forwards each click only when this wrapper's own throttler allows it.
 */
package de.ralmetra.toolbox.android.view

import android.view.View

internal class ThrottledOnClickListener(
    private val listener: View.OnClickListener
) : View.OnClickListener {

    companion object

    private val throttler: Throttler = Throttler.create()

    override fun onClick(view: View) {
        throttler.throttle { listener.onClick(view) }
    }
}
