/*
 * Describes an empty-cart view and the button that triggers its cart action.
 */
package com.lorrilix.core.cart

import android.view.View

interface EmptyCartLayout {

    val cartActionButton: View

    val view: View
}
