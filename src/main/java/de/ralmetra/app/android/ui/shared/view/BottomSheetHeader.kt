/*
 * A header bar for a bottom sheet, with back and close buttons, a content container and a divider;
 * elevation and minimum height come from XML attributes. addView counts every child added, keeping
 * the first four in this layout and routing the single XML child into the content container. The
 * back and close buttons are shown only while a click listener is set.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.more.HeaderClickListener
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.app.android.ui.shared.forView
import de.ralmetra.toolbox.android.view.setThrottledClickListener

class BottomSheetHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    companion object {
        /**
         * Passed as both the default style attribute and the default style resource, so no default
         * style is applied.
         */
        const val defaultValue = 0
    }

    private val backButton: ImageView
    private val closeButton: ImageView
    private val contentContainer: FrameLayout
    /**
     * Counts every addView call, including those made while the layout is inflated in init.
     */
    private var addedChildCount = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet_header, this)
        backButton = ViewBindings.findChildViewById<ImageView>(this, R.id.headerBackButton)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.headerBackButton))
        closeButton = ViewBindings.findChildViewById<ImageView>(this, R.id.headerCloseButton)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.headerCloseButton))
        contentContainer = ViewBindings.findChildViewById<FrameLayout>(this, R.id.headerContentContainer)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.headerContentContainer))
        ViewBindings.findChildViewById<View>(this, R.id.headerDivider)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.headerDivider))

        // Elevation is handled in dp. The attribute at index 0 is read in pixels, with a default
        // of 12 dp converted to pixels, then divided back to dp and later converted to pixels
        // again. With density 2 and no attribute: 24 px / 2 = 12 dp.
        var elevation = 12f
        var minHeight = context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_header_min_height)
        attrs?.let { inflatedAttrs ->
            val typedArray = context.obtainStyledAttributes(
                inflatedAttrs,
                R.styleable.BottomSheetHeader,
                defaultValue,
                defaultValue
            )

            try {
                elevation = typedArray.getDimension(0, elevation * context.resources.displayMetrics.density) /
                    context.resources.displayMetrics.density
                // Index 2 of the styleable; without that attribute the dimension resource value
                // stays.
                minHeight = typedArray.getDimensionPixelSize(2, minHeight)
            } finally {
                typedArray.recycle()
            }
        }

        setBackgroundColor(Colors.resolveThemeColor(R.attr.contentBackgroundColor, context))
        this.elevation = this.forView().dpToPx(elevation).toFloat()
        setMinHeight(minHeight)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Calls one to four stay in this layout, the fifth call goes into the content container,
        // and a sixth throws.
        ++addedChildCount
        if (addedChildCount > 5)
            throw IllegalArgumentException("BottomSheetHeader must have only one XML child.")

        if (addedChildCount <= 4) {
            super.addView(child, index, params)
        } else {
            contentContainer.addView(child, params)
        }
    }

    /**
     * A null listener only hides the button; a listener set earlier stays attached to it.
     */
    fun setOnBackClickListener(listener: (() -> Unit)?) = backButton.run {
        if (listener != null) {
            setThrottledClickListener(HeaderClickListener(11, listener))
        }
        isVisible = (listener != null)
    }

    fun setOnCloseClickListener(listener: (() -> Unit)?) = closeButton.run {
        if (listener != null) {
            setThrottledClickListener(HeaderClickListener(10, listener))
        }
        isVisible = (listener != null)
    }
}
