/*
 * Shows one voucher as a row with an optional thumbnail, the name, a subtitle or expiry date, and
 * a redeem button. The layout is inflated into this view while it is constructed, and setVoucher
 * then fills it for one voucher. Clicks go to the VoucherLayoutListener passed to setVoucher, or,
 * when none is passed, to the VoucherViewListener stored in the field.
 */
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

    /**
     * Inflated in the property initializer, so the child views exist before setVoucher can be
     * called.
     */
    val binding: ScLayoutVoucherViewBinding = createBinding()

    /**
     * Used when setVoucher gets no VoucherLayoutListener: a click on the view asks for details and
     * the redeem button toggles the voucher's state. Read at click time, so it may be set later.
     */
    private var voucherViewListener: VoucherViewListener? = null

    fun setVoucherViewListener(listener: VoucherViewListener?) {
        voucherViewListener = listener
    }

    /**
     * Inflating with this as parent attaches the layout directly to this ConstraintLayout.
     */
    private fun createBinding(): ScLayoutVoucherViewBinding {
        return ScLayoutVoucherViewBinding
            .inflate(LayoutInflater.from(context), this)
            .apply {
                lviThumbnailImg.setLorrilixImage(LorrilixImage.VOUCHER_FALLBACK)

                // Inside apply these resolve to this VoucherView, not to the binding, so this
                // view's children may draw outside its bounds and padding.
                clipChildren = false
                clipToPadding = false
            }
    }

    fun setVoucher(
        voucher: Voucher,
        hideThumbnail: Boolean = false,
        voucherLayoutListener: VoucherLayoutListener? = null
    ) {
        // GONE removes the thumbnail from layout, so the constraints that depend on it can reflow.
        if (hideThumbnail) {
            binding.lviThumbnailImg.visibility = View.GONE
        } else {
            binding.lviThumbnailImg.visibility = View.VISIBLE

            // The fallback is shown first; the image is loaded over it only when a thumbnail is present.
            binding.lviThumbnailImg.setLorrilixImage(LorrilixImage.VOUCHER_FALLBACK)
            voucher.thumbnail?.let {
                binding.lviThumbnailImg.loadImage(Uri.parse(it))
            }
        }

        binding.appCompatTextView2.text = voucher.name
        // The subtitle takes priority over the expiry date. If both are null, this text view is
        // not written by this call.
        if (voucher.subtitle != null) {
            binding.appCompatTextView.text = voucher.subtitle
        } else if (voucher.validUntil != null) {
            binding.appCompatTextView.setExpirationDate(voucher.validUntil)
        }

        // With a layout listener, that listener receives the redeem button clicks and no click
        // listener is set on the view here.
        if (voucherLayoutListener != null) {
            binding.redeemButton.bindVoucher(voucher, true, voucherLayoutListener)
        } else {
            binding.redeemButton.bindVoucher(voucher, true, object : VoucherActionButtonListener {
                override fun onActionButtonClick(voucher: Voucher) {
                    voucherViewListener?.onToggleState(voucher)
                }
            })
            // The lambda captures this voucher, so a later setVoucher call replaces it with a
            // listener for the new voucher.
            setOnClickListener { voucherViewListener?.onShowDetails(voucher) }
        }
    }

    interface VoucherViewListener {
        fun onShowDetails(voucher: Voucher)

        fun onToggleState(voucher: Voucher)
    }
}
