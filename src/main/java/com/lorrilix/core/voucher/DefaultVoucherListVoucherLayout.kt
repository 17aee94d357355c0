/*
 * A voucher-list card. Construction inflates the layout into this view and gives it a card look: a
 * background drawable, elevation, small equal padding and unclipped children. bindVoucher shows an
 * optional detail image, passes the voucher to the nested voucher view's setVoucher, and toggles
 * the more-details text together with the row click. The action button is the nested view's redeem
 * button.
 */
package com.lorrilix.core.voucher

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutDefaultVoucherListVoucherBinding
import com.lorrilix.core.support.extensions.loadImage
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImages

internal class DefaultVoucherListVoucherLayout @JvmOverloads constructor(
    context: Context,
    private val voucherLayoutListener: VoucherLayoutListener? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VoucherLayout {

    private val binding: ScLayoutDefaultVoucherListVoucherBinding = createBinding()
    /**
     * binding is initialized before this line, so createBinding must not read cornerRadius, which
     * would still be 0f at that point.
     */
    private val cornerRadius = context.resources.getDimension(R.dimen.sc_defaultBorderRadius)

    override val view: View
        get() = this

    override val actionButton: View
        get() = binding.ldviVoucherLyt.binding.lviRedeemBtn

    override fun bindVoucher(voucher: Voucher) {
        val url = voucher.details?.voucherImage?.detailImageUrl
        // The image is hidden when there is no URL, so a later bind never leaves an earlier
        // voucher's image showing.
        if (url != null) {
            binding.ldviImage.isVisible = true
            binding.ldviImage.loadImage(Uri.parse(url), cornerRadius)
        } else {
            binding.ldviImage.isVisible = false
        }

        // The second argument is true whenever voucherImage exists, even if its detailImageUrl is
        // null and the image above is hidden.
        binding.ldviVoucherLyt.setVoucher(voucher, voucher.details?.voucherImage != null, voucherLayoutListener)

        if (voucher.details?.detailsDescription != null) {
            binding.ldviMoreDetailsTxt.isVisible = true
            setOnClickListener {
                notifyVoucherViewClick(this@DefaultVoucherListVoucherLayout, voucher, it)
            }
        } else {
            // Without a description the "more details" text is hidden and the row's click listener
            // is removed.
            binding.ldviMoreDetailsTxt.isVisible = false
            setOnClickListener(null)
            isClickable = false
        }
    }

    private fun createBinding(): ScLayoutDefaultVoucherListVoucherBinding {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_default_voucher_list_voucher, this)

        // bind fails naming the first required view that is missing.
        val binding = ScLayoutDefaultVoucherListVoucherBinding.bind(this)

        // Only the third of the four image slots gets the chevron; the other three are cleared.
        binding.ldviMoreDetailsTxt.setLorrilixImages(null, null, LorrilixImage.CHEVRON_LIGHT_GRAY, null)

        background = ContextCompat.getDrawable(context, R.drawable.sc_default_voucher_background)
        // With clipping off, children can draw outside this view's padding and bounds.
        clipChildren = false
        clipToPadding = false
        elevation = resources.getDimension(R.dimen.sc_defaultCardViewElevation)

        // The same small margin is used as padding on all four sides.
        resources.getDimension(R.dimen.sc_margin_small).toInt().let {
            setPadding(it, it, it, it)
        }

        return binding
    }

    private companion object {
        private fun notifyVoucherViewClick(layout: DefaultVoucherListVoucherLayout, voucher: Voucher, view: View) {
            layout.voucherLayoutListener?.onVoucherViewClick(voucher)
        }
    }
}
