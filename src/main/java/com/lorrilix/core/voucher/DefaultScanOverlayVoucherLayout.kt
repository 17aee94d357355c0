/*
 * A scan-overlay voucher row built on VoucherView. Construction sets the background and equal
 * padding on all sides. bindVoucher hands the voucher and listener to setVoucher with false as the
 * second argument. The row reports onVoucherViewClick when the voucher has a details description.
 */
package com.lorrilix.core.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import at.quaratro.common.R

internal class DefaultScanOverlayVoucherLayout @JvmOverloads constructor(
    context: Context,
    private val voucherLayoutListener: VoucherLayoutListener? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VoucherView(context, attrs, defStyleAttr), VoucherLayout {

    override val view: View
        get() = this

    override val actionButton: View
        get() = binding.lviRedeemBtn

    init {
        setBackgroundResource(R.color.sc_voucher_background)

        val padding = resources.getDimension(R.dimen.sc_margin_mediumLarge).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun bindVoucher(voucher: Voucher) {
        setVoucher(voucher, false, voucherLayoutListener)

        // There is no else branch, so a click listener set by an earlier bind stays in place when
        // this voucher has no description.
        if (voucher.details?.detailsDescription != null) {
            setOnClickListener {
                notifyVoucherViewClick(this@DefaultScanOverlayVoucherLayout, voucher, it)
            }
        }
    }

    private companion object {
        private fun notifyVoucherViewClick(layout: DefaultScanOverlayVoucherLayout, voucher: Voucher, view: View) {
            layout.voucherLayoutListener?.onVoucherViewClick(voucher)
        }
    }
}
