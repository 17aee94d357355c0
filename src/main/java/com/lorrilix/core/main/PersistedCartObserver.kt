/*
 * Reacts to a persisted-cart product count by opening a dialog with two choices. Cancel clears the
 * saved cart through the view model, and restore brings it back.
 */
package com.lorrilix.core.main

import androidx.lifecycle.Observer
import at.quaratro.common.R
import com.lorrilix.core.alert.Action
import com.lorrilix.core.alert.CustomDialog

internal class PersistedCartObserver(private val activity: LorrilixMainActivity) : Observer<Int> {

    override fun onChanged(productCount: Int) {
        // A count of zero or less shows nothing, so an empty saved cart never prompts.
        if (productCount > 0) {
            CustomDialog.Builder(activity, activity.supportFragmentManager)
            .setTitle(R.string.sc_persisted_cart_title)
            .setMessage(
                activity.resources.getQuantityString(
                    R.plurals.sc_persisted_cart_message,
                    productCount,
                    productCount
                )
            )
            .addAction(Action.Cancel(activity.getString(R.string.sc_button_cancel)
            ) {
                activity.viewModel.clearPersistedCart()
            })
            .addAction(
                Action.Default(
                    activity.getString(R.string.sc_persisted_cart_restore)
            ) {
                activity.viewModel.restorePersistedCart()
            })
            .setCancelable(false)
            .show()
        }
    }
}
