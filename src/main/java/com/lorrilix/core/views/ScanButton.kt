package com.lorrilix.core.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.lorrilix.util.view.IconButton

/**
 * An icon button that has a background, an icon and a text.
 */
class ScanButton : IconButton {

    /** c'tor */
    constructor(context: Context) : this(context, null)

    /** c'tor */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /** c'tor */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Holds the current setup
     */
    private var currentSetup: ScanButtonSetup? = null

    /**
     * The owner of the view that applied itself to the [ScanButton] class
     */
    var owner: ScanButtonOwner? = null
        set(value) {
            // Assigning null is ignored. The previous owner, setup and click listener all stay in
            // place.
            if (value != null) {
                field = value
                // The owner's setup is applied immediately, and its listener replaces any earlier
                // click listener.
                this.applySetup(value.setup)
                this.setOnClickListener(value.onClickListener)
            }
        }


    /**
     * Modifies the layout based on the [ScanButtonSetup]
     */
    fun applySetup(setup: ScanButtonSetup) {
        // Every id in the setup must resolve. An unknown id makes the resource lookup throw
        // Resources.NotFoundException.
        this.contentTxt.text = this.resources.getString(setup.titleResource)
        this.contentTxt.setTextColor(ContextCompat.getColor(context, setup.textColor))
        this.contentIcon.setImageResource(setup.iconResource)
        // The icon is tinted with the same colour as the text, so the setup has no separate icon
        // colour.
        ImageViewCompat.setImageTintList(this.contentIcon, ColorStateList.valueOf(ContextCompat.getColor(context, setup.textColor)))
        this.setBackgroundResource(setup.backgroundResource)
        this.currentSetup = setup
    }


    /**
     * Provides the setup and the click listener for the [ScanButton]
     */
    interface ScanButtonOwner {

        /**
         * Returns the new setup for the scan button
         */
        val setup: ScanButtonSetup

        /**
         * Returns the click listener for the scan button
         */
        val onClickListener: View.OnClickListener
    }


    /**
     * Just a small setup class to modify the scan button view
     */
    class ScanButtonSetup(
        @StringRes val titleResource: Int,
        @ColorRes val textColor: Int,
        @DrawableRes val iconResource: Int,
        @DrawableRes val backgroundResource: Int
    )
}
