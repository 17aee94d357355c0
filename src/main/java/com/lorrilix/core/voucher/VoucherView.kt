package com.lorrilix.core.voucher

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import at.quaratro.common.databinding.ScLayoutVoucherViewBinding

import com.lorrilix.core.support.extensions.loadImage
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

open class VoucherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ScLayoutVoucherViewBinding = createBinding()

    private fun createBinding(): ScLayoutVoucherViewBinding {
        // Children inflate straight into this layout. The fallback image is set before any
        // thumbnail load, so a voucher without a thumbnail shows it.
        return ScLayoutVoucherViewBinding
            .inflate(LayoutInflater.from(context), this)
            .apply {
                lviThumbnailImg.setLorrilixImage(LorrilixImage.VOUCHER_FALLBACK)

                // Lets children draw outside this view's bounds and padding.
                clipChildren = false
                clipToPadding = false
            }
    }

    fun setVoucher(
        voucher: Voucher,
        hideThumbnail: Boolean = false,
        voucherLayoutListener: VoucherLayoutListener?
    ) {
        if (hideThumbnail) {
            binding.lviThumbnailImg.visibility = View.GONE
        } else {
            binding.lviThumbnailImg.visibility = View.VISIBLE

            // A null thumbnail leaves the current image unchanged.
            voucher.thumbnail?.let {
                binding.lviThumbnailImg.loadImage(Uri.parse(it))
            }
        }

        binding.appCompatTextView2.text = voucher.name
        // Subtitle wins over the expiry date. If both are null, the text is left as it was.
        if (voucher.subtitle != null) {
            binding.appCompatTextView.text = voucher.subtitle
        } else if (voucher.validUntil != null) {
            binding.appCompatTextView.setExpirationDate(voucher.validUntil)
        }

        binding.redeemButton.bindVoucher(voucher, true, voucherLayoutListener)
    }
}
