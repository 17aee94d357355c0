/*
 * Asks the user, in a dialog that is not cancelable, whether to restore the cart from the last
 * session. The message gives that cart's product count. The cancel action runs the request's
 * onDiscard callback and the restore action runs onRestore.
 */
package com.lorrilix.core.cart

import com.lorrilix.core.R
import androidx.appcompat.app.AppCompatActivity
import com.lorrilix.core.alert.Action
import com.lorrilix.core.alert.CustomDialog

class DefaultCartRestorationHandler(val activity: AppCompatActivity) : CartRestorationHandler() {

    override fun showCartRestorationConfirmation(params: CartRestorationConfirmationRequestParams) {

        val numProductsInLastSession = params.persistedCart.totalNumberOfProducts

        CustomDialog.Builder(activity, activity.supportFragmentManager)
                .setTitle(R.string.sc_restore_cart_title)
                .setMessage(activity.resources.getQuantityString(R.plurals.sc_restore_cart_detail, numProductsInLastSession, numProductsInLastSession))
                .addAction(Action.Cancel(activity.getString(R.string.sc_button_cancel)) { params.onDiscard.run() })
                .addAction(Action.Default(activity.getString(R.string.sc_persisted_cart_restore)) { params.onRestore.run() })
                .setOnShowListener(onShowListener)
                .setOnDismissListener(onDismissListener)
                .setCancelable(false)
                .show()
    }

    /**
     * Both listeners are read only when showCartRestorationConfirmation builds the dialog, so they
     * must be set before it is called.
     */
    internal var onDismissListener: Runnable? = null
    internal var onShowListener: Runnable? = null
}
