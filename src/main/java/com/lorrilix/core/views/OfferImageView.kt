/*
 * A round offer image with an optional badge. The constructor inflates the layout and sets the
 * badge image. When the view is inflated from XML, onFinishInflate sets scaling, clipping and the
 * circular background. setIsSpecialOffer switches the image between plain and special styling.
 * Because onFinishInflate calls setIsSpecialOffer(false), a special state set before inflation
 * finishes is reset to plain.
 */
package com.lorrilix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutOfferImageViewBinding
import com.lorrilix.core.support.ui.helper.DpConverter
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class OfferImageView : FrameLayout {

    private val binding: ScLayoutOfferImageViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_offer_image_view, this)

        binding = ScLayoutOfferImageViewBinding.bind(this)

        binding.offerBadgeImageView.setLorrilixImage(LorrilixImage.OFFER_BADGE)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.offerImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Draws the image inside the padding set by setIsSpecialOffer, leaving the special
        // background visible around it as a ring.
        binding.offerImageView.cropToPadding = true
        setIsSpecialOffer(false)

        // configure background & outline clipping
        clipChildren = false
        // With child and padding clipping off, the badge can extend beyond this view's bounds.
        clipToPadding = false
        setBackgroundResource(R.drawable.sc_view_circle_background)
        // The outline follows the circular background set above, so elevation shadows are round.
        outlineProvider = ViewOutlineProvider.BACKGROUND
    }

    fun setIsSpecialOffer(isSpecialOffer: Boolean) {
        binding.offerImageView.setBackgroundResource(if (isSpecialOffer) {
            R.drawable.sc_view_special_circle_background
        } else {
            R.drawable.sc_view_circle_background
        })

        // Special offers get a 2 dp inset converted to pixels; otherwise the image fills the view.
        val padding = if (isSpecialOffer) DpConverter.convertDpToPx(2f, context) else 0
        binding.offerImageView.setPadding(padding, padding, padding, padding)

        // GONE rather than INVISIBLE, so the hidden badge takes no space.
        binding.offerBadgeImageView.visibility = if (isSpecialOffer) VISIBLE else GONE
    }
}
