/*
 * Wraps a receiver function as an Observer and calls it on each changed value.
 */
package de.ralmetra.app.android.ui.campaign

import androidx.lifecycle.Observer

private class ObserverFunctionAdapter<T>(
    private val function: T.() -> Unit,
) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }
}
