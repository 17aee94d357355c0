/*
 * Runs a one-shot action on the next layout change of the view it is attached to. The action runs
 * once and is then cleared, so later layouts do nothing until it is set again.
 */
package de.ralmetra.app.android.ui.dorrilia

import android.view.View

class ViewOnChangeListener : View.OnLayoutChangeListener {
    var pendingAction: Runnable? = null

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
        if (pendingAction != null) {
            pendingAction?.run()
            pendingAction = null
        }
    }
}
