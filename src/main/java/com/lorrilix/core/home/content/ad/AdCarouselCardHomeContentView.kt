/*
 * Shows one ad card of the carousel. It loads the ad image, shows the title and subtitle only when
 * they are non-empty, and sends image taps to the listener when the ad has a content URL.
 */
package com.lorrilix.core.home.content.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutHomeAdCardBinding

import com.lorrilix.core.home.content.product.HomeContentItemListener
import com.lorrilix.core.networking.home.param.AdResponse
import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.core.networking.image.toImageUris

internal class AdCarouselCardHomeContentView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ScLayoutHomeAdCardBinding
    private val doubleDefaultPadding by lazy { resources.getDimensionPixelSize(R.dimen.sc_spacing_3) }
    private val cardElevation by lazy { resources.getDimension(R.dimen.sc_elevation) }
    var homeContentItemListener: HomeContentItemListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_home_ad_card, this)
        binding = ScLayoutHomeAdCardBinding.bind(this)
        // Clipping is off so that children may draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        elevation = cardElevation
    }

    // True sets a bottom padding of the sc_spacing_3 dimension; false resets it to zero.
    fun addBottomPadding(add: Boolean) {
        binding.adContainer.setPadding(0, 0, 0, if (add) doubleDefaultPadding else 0)
    }

    fun setAd(ad: AdResponse) {
        val imageUris = ad.imageResponse.toImageUris()
        CommonImageLoader.loadProductImage(binding.lhacAdImg, imageUris.detail, imageUris.thumbnail)

        binding.titleText.text = ad.title
        binding.titleText.isVisible = !ad.title.isNullOrEmpty()
        binding.subtitleText.text = ad.subtitle
        binding.subtitleText.isVisible = !ad.subtitle.isNullOrEmpty()
        // The container checks only for null, so a title and subtitle that are both empty but
        // non-null keep it visible while both texts are hidden.
        binding.textContainer.isVisible = ad.title != null || ad.subtitle != null

        // Without a content URL no click listener is set, so tapping the image does nothing.
        if (ad.contentUrl != null) {
            binding.lhacAdImg.setOnClickListener {
                homeContentItemListener?.onURLClick(ad.title, ad.contentUrl)
            }
        }
    }
}
