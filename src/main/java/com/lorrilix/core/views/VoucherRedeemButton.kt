/*
 * A voucher button that switches its text, icon and stylesheet colors between the redeemed and
 * unredeemed looks, and routes clicks by redeem state. bindVoucher sets the opacity, calls
 * setRedeemed and installs a click handler. setRedeemed stores the flag, optionally starts a fade,
 * then calls updateUI, which reads colors through buttonStyle. A click on a NotRedeemable voucher
 * vibrates and shows a tooltip with the reason, while every other state goes to the listener.
 */
package com.lorrilix.core.views

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import at.quaratro.common.R
import com.lorrilix.core.style.StylesheetProvider
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.core.voucher.NotRedeemableReason
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.core.voucher.VoucherActionButtonListener
import com.lorrilix.core.voucher.VoucherRedeemableState
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.util.VibrationUtils
import com.lorrilix.util.view.ButtonStyle
import com.lorrilix.util.view.IconButton

class VoucherRedeemButton : IconButton {

    companion object {
        /**
         * All inputs arrive as parameters, so a click uses the voucher and listener captured by
         * the latest bindVoucher. anchorView is the clicked view.
         */
        private fun handleRedeemClick(voucher: Voucher, button: VoucherRedeemButton, listener: VoucherActionButtonListener?, anchorView: View) {
            val redeemState = voucher.redeemState

            if (redeemState is VoucherRedeemableState.NotRedeemable) {
                VibrationUtils.errorVibrate(button.context)
                // The when is used as an expression, so it must cover every NotRedeemableReason,
                // and each new reason needs a branch here.
                val redeemErrorString = when(redeemState.reason) {
                    NotRedeemableReason.VOUCHERS_WARNING_NOT_ENOUGH_COINS ->
                        button.context.getString(R.string.sc_vouchers_redeem_not_possible_warning)
                    NotRedeemableReason.VOUCHER_SCAN_NOT_REDEEM_WHEN_NOT_IN_STORE ->
                        button.context.getString(R.string.sc_voucher_not_redeem_when_not_in_store)
                }

                (button.context as? Activity)?.let {
                    Tooltip.Builder(it)
                        .anchorView(anchorView)
                        .color(Tooltip.Color.PROMINENT)
                        .text(redeemErrorString)
                        .build()
                        .show()
                }
            } else {
                // A null listener makes the click do nothing.
                listener?.onActionButtonClick(voucher)
            }

        }
    }

    private var isRedeemed = false
    /**
     * This is recomputed on each read from isRedeemed and the shared stylesheet, so it reflects
     * the flag only after setRedeemed has stored it.
     */
    private val buttonStyle: ButtonStyle
        get() = if (isRedeemed) {
            StylesheetProvider.stylesheet.redeemedVoucherButtonStyle
        } else {
            StylesheetProvider.stylesheet.unredeemedVoucherButtonStyle
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // The ripple sits on the foreground, so updateUI can replace or recolor the background
        // without removing it.
        setForeground(ContextCompat.getDrawable(context, R.drawable.sc_ripple_effect))
    }

    private fun updateUI(isRedeemed: Boolean) {
        if (isRedeemed) {
            setText(R.string.sc_redeemed)
            setIcon(LorrilixImage.VOUCHER_REDEEMED)
        } else {
            setText(R.string.sc_redeem)
            setIcon(LorrilixImage.VOUCHER_UNREDEEMED)
        }

        setTextColor(buttonStyle.foregroundColor)

        setIconTintColor(buttonStyle.foregroundColor)

        setElevation(buttonStyle.elevation)

        if (background !is GradientDrawable) {
            setBackgroundResource(R.drawable.sc_rectangle_rounded_white_7dp)
        }

        val backgroundDrawable = background as? GradientDrawable
        if (backgroundDrawable != null) {
            backgroundDrawable.mutate()

            backgroundDrawable.setColor(buttonStyle.backgroundColor)

            backgroundDrawable.cornerRadius = buttonStyle.cornerRadius

            backgroundDrawable.setStroke(
                    buttonStyle.borderWidth ?: 0,
                    buttonStyle.borderColor ?: ContextCompat.getColor(context, android.R.color.transparent)
            )
        }
    }

    fun bindVoucher(voucher: Voucher, animated: Boolean, listener: VoucherActionButtonListener?) {
        // Only Redeemable vouchers are drawn at full opacity, but clicks stay enabled in every
        // state.
        alpha = if (voucher.redeemState is VoucherRedeemableState.Redeemable) 1.0f else 0.5f
        setRedeemed(voucher.isRedeemed(), animated)

        setOnClickListener { view ->
            handleRedeemClick(voucher, this, listener, view)
        }
    }

    fun setRedeemed(isRedeemed: Boolean, animated: Boolean) {
        this.isRedeemed = isRedeemed

        // An animated call requires the parent to be a ViewGroup, because the cast is unchecked.
        // The fade targets only this button.
        if (animated) {
            TransitionManager.beginDelayedTransition(
                    parent as ViewGroup,
                    Fade()
                            .addTarget(this)
            )
        }

        updateUI(isRedeemed)
    }
}
