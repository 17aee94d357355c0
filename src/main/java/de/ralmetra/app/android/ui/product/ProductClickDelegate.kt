/*
 * Click listener whose clickType selects the action: type 0 fires the stock view's listener if one
 * is set, and any other type finishes the activity through the binding, which needs a non-null
 * view.
 */
package de.ralmetra.app.android.ui.product

import android.view.View
import de.ralmetra.app.android.databinding.FragmentProductDetailsBinding
import de.ralmetra.app.android.ui.view.finishActivity

class ProductClickDelegate<T>(
        private val closure: T,
        private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when(clickType) {
            0 -> {
                (closure as ProductDetailsStockView).stockListener?.invoke()
            }
            else -> {
                (closure as FragmentProductDetailsBinding).finishActivity(v!!)
            }
        }

    }
}
