/*
 * Reacts to every assignment of a CartBadgeView's nullable count. The hidden frame is shown only
 * for counts above zero. A change between two non-null counts is animated, and any other change
 * writes the new value straight into both text views.
 */
package com.fentavio.peltedor.storylypresenter.cart

import android.widget.FrameLayout
import androidx.core.view.isVisible
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class BadgeCountObserver(private val owner: CartBadgeView) : ObservableProperty<Int?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        owner.hiddenFrame.let { (it.value as FrameLayout).isVisible = newValue ?: 0 > 0 }
        // Visibility above is refreshed even when the value is unchanged; only the text update is
        // skipped.
        if (newValue == oldValue) return
        if (oldValue != null && newValue != null) {
            CartBadgeView.animateCount(owner, oldValue, newValue)
        } else {
            owner.primaryTextView().text = "$newValue"
            owner.secondaryTextView().text = "$newValue"
        }
    }
}
