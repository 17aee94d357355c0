/*
 * A cart row for a voucher. Construction inflates the layout into this view. bindVoucher fills in
 * the title, subtitle and thumbnail, styles the remove button from the shared stylesheet and wires
 * clicks to the optional listener. The remove button always reports onActionButtonClick. The row
 * itself reports onVoucherViewClick only when the voucher has a details description. bindVoucher
 * can run again for another voucher, because each call resets visibility, the image and both click
 * listeners.
 */
package com.lorrilix.core.voucher

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutDefaultCartVoucherBinding
import com.lorrilix.core.style.StylesheetProvider
import com.lorrilix.core.support.extensions.loadImage
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

internal class DefaultCartVoucherLayout @JvmOverloads constructor(
    context: Context,
    private val voucherLayoutListener: VoucherLayoutListener? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VoucherLayout {

    /**
     * This is filled in during construction, before any property declared after it is initialized.
     */
    private val binding: ScLayoutDefaultCartVoucherBinding = createBinding()

    override val view: View
        get() = this

    override val actionButton: View
        get() = binding.lcviRemoveBtn

    override fun bindVoucher(voucher: Voucher) {
        // A null subtitle hides the text view, and the null text assigned below leaves it empty.
        binding.lcviSubtitleTxt.isVisible = voucher.subtitle != null

        // The fallback is shown first; the image is loaded over it only when a thumbnail is present.
        binding.lcviThumbnailImg.setLorrilixImage(LorrilixImage.VOUCHER_FALLBACK)
        voucher.thumbnail?.let {
            binding.lcviThumbnailImg.loadImage(Uri.parse(it))
        }

        binding.lcviTitleTxt.text = voucher.name
        binding.lcviSubtitleTxt.text = voucher.subtitle

        val buttonStyle = StylesheetProvider.stylesheet.removeVoucherFromCartButtonStyle

        binding.lcviRemoveBtn.apply {
            // Elevation and tint are always applied; the fill, corners and stroke below are
            // applied only if the background is a GradientDrawable.
            elevation = buttonStyle.elevation
            imageTintList = ColorStateList.valueOf(buttonStyle.foregroundColor)

            (background as? GradientDrawable)?.apply {
                // mutate gives this button its own drawable state, so recoloring it does not
                // change other views that share the same background drawable.
                mutate()
                setColor(buttonStyle.backgroundColor)
                cornerRadius = buttonStyle.cornerRadius
                // A null width gives a stroke of 0, and a null border color falls back to
                // transparent.
                setStroke(buttonStyle.borderWidth ?: 0, buttonStyle.borderColor ?: ContextCompat.getColor(binding.root.context, android.R.color.transparent))
            }
            // Each bind replaces the previous listener, so a click reports the most recently bound
            // voucher.
            setOnClickListener {
                notifyActionButtonClick(this@DefaultCartVoucherLayout, voucher, it)
            }
        }

        if (voucher.details?.detailsDescription != null) {
            setOnClickListener {
                notifyVoucherViewClick(this@DefaultCartVoucherLayout, voucher, it)
            }
        } else {
            // setOnClickListener(null) still marks the view clickable, so isClickable must be
            // reset afterwards; otherwise the row keeps taking touches.
            setOnClickListener(null)
            isClickable = false
        }
    }

    /**
     * This runs from the binding initializer, during construction. It inflates into this view, and
     * every required child must be found, or bind fails naming the missing view.
     */
    private fun createBinding(): ScLayoutDefaultCartVoucherBinding {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_default_cart_voucher, this)

        val binding = ScLayoutDefaultCartVoucherBinding.bind(this)

        // The thumbnail shows the fallback image from creation, before any voucher is bound.
        binding.lcviThumbnailImg.setLorrilixImage(LorrilixImage.VOUCHER_FALLBACK)

        setBackgroundResource(R.color.sc_voucher_background)
        binding.lcviRemoveBtn.setLorrilixImage(LorrilixImage.QUANTITY_BUTTON_REMOVE)

        return binding
    }

    private companion object {
        /**
         * Only the voucher is forwarded, and nothing happens when no listener was given.
         */
        private fun notifyActionButtonClick(layout: DefaultCartVoucherLayout, voucher: Voucher, view: View) {
            layout.voucherLayoutListener?.onActionButtonClick(voucher)
        }

        private fun notifyVoucherViewClick(layout: DefaultCartVoucherLayout, voucher: Voucher, view: View) {
            layout.voucherLayoutListener?.onVoucherViewClick(voucher)
        }
    }
}
