package de.ralmetra.app.android.ui.orderhistory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

/**
 * value and target change type with kind. For 0 they are the alert flag and the fragment;
 * otherwise they are a ScrollTo and a Float callback.
 */
internal class OrderHistoryEventHandler(
    private val kind: Int,
    private val value: Any?,
    private val target: Any?
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Marks the invoice as requested and asks the view model for it
            0 -> {
                value as MutableState<Boolean>
                target as OrderHistoryDetailsFragment
                p1 as String
                // The flag is set before the request, so the alert stays hidden even if the
                // request fails.
                value.value = true
                target.viewModel.requestInvoice(orderId = p1)
            }

            // Reports the vertical position of the laid out section when rebuy products are the scroll target
            else -> {
                value as ScrollTo
                target as Function1<Float, Unit>
                p1 as LayoutCoordinates
                // With NONE the layout callback does nothing.
                if (value == ScrollTo.REBUY_PRODUCTS) {
                    target.invoke(p1.positionInParent().y)
                }
            }
        }
    }
}
