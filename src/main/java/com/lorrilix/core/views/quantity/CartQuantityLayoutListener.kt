/*
 * Callbacks for decrease, increase and remove actions, passing the views involved in each.
 */
package com.lorrilix.core.views.quantity

import android.view.View
import android.widget.ImageView

interface CartQuantityLayoutListener {
    fun onDecreaseClick(productImageView: ImageView)
    fun onIncreaseClick(productImageView: ImageView, ageVerificationBadgeView: View?, quantityView: View?)
    fun onRemove()
}
