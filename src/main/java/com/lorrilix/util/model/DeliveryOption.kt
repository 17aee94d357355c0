/*
 * Lists the delivery choices, each tied to a string resource for display.
 */
package com.lorrilix.util.model

import androidx.annotation.StringRes
import com.lorrilix.util.R

enum class DeliveryOption(@StringRes val localizedString: Int) {
    TAKEAWAY(R.string.common_takeaway),
    SHIPPING(R.string.common_shipping)
}
