/*
 * Shows a notice that the detected site is invalid, with a fixed icon, a message with one bold
 * part, and the detected site's address. The icon and message are set once at construction, and
 * only site changes afterwards.
 */
package com.lorrilix.core.home.content.sitedetection.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutSiteDetectionInvalidSiteBinding
import com.lorrilix.core.site.Site
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.TextStyleUtil

@SuppressLint("ViewConstructor")
internal class SiteDetectionInvalidSiteDetectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing attachToParent as true places the inflated layout inside this view.
     */
    private val binding : ScLayoutSiteDetectionInvalidSiteBinding = ScLayoutSiteDetectionInvalidSiteBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        binding.icon.setLorrilixImage(LorrilixImage.SITE_DETECTION_DISABLED_SITE)

        val messageText = context.getString(R.string.core_site_detection_invalid_site_detected)
        // The full message and its bold-part string both go to TextStyleUtil, which styles that
        // section within the message.
        binding.messageText.text = TextStyleUtil.makeSectionsBold(messageText, context.getString(R.string.core_site_detection_invalid_site_detected_bold_part))
    }

    /**
     * Assigning null clears the address text, and the initial null runs no setter, so the name
     * keeps the layout's text until a site is assigned.
     */
    var site : Site? = null
        set(value) {
            binding.siteName.text = value?.address

            field = value
        }
}
