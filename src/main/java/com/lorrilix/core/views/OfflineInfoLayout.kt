/*
 * A compact offline hint row. The constructor inflates the layout, sets the hint icon and centres
 * its children vertically, and a click anywhere on the row opens a tooltip anchored to it. The
 * tooltip appears only when the view's context is an Activity.
 */
package com.lorrilix.core.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutOfflineInfoBinding
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class OfflineInfoLayout : LinearLayout {

    private val binding: ScLayoutOfflineInfoBinding

    /**
     * Padding around the highlighted anchor, read from resources on first access and then cached.
     */
    private val focusedBackgroundPadding by lazy { resources.getDimension(R.dimen.sc_size_search_spacing).toInt() }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_offline_info, this)

        binding = ScLayoutOfflineInfoBinding.bind(this)

        binding.infoImageView.setLorrilixImage(LorrilixImage.PRODUCT_OFFLINE_HINT)
        gravity = Gravity.CENTER_VERTICAL
        setOnClickListener {
            showOfflineTooltip()
        }
    }

    private fun showOfflineTooltip() {
        // A context that is not itself an Activity, such as a wrapping context, makes the click do
        // nothing.
        val activity = context as? Activity
        activity?.let {
            Tooltip.Builder(activity)
                .touchDismissalMode(Tooltip.TouchDismissalMode.ALL_TOUCHES)
                .anchorView(this)
                .useFocusedBackground(true)
                .focusedBackgroundPadding(focusedBackgroundPadding)
                .showDuration(4000L)
                .text(resources.getString(R.string.sc_label_missing_connection_hint))
                .build()
                .show()
        }
    }
}
