package de.ralmetra.app.android.ui.search.filter

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.ralmetra.app.android.databinding.ComponentSearchFilterCheckboxBinding

class CouponFilterView(context: Context) : FrameLayout(context) {
    val binding: ComponentSearchFilterCheckboxBinding

    init {
        val from = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this frame as its child right away.
        this.binding = ComponentSearchFilterCheckboxBinding.inflate(from, this, true)
    }
}
