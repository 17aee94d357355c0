/*
 * A button with a redeemed look and an unredeemed look, switched by setRedeemed with an optional
 * fade. On creation it renders and measures both looks and keeps the wider width as its minimum,
 * so the button does not shrink when its text and icon change.
 */
package com.lorrilix.core.views

import android.content.Context
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import at.quaratro.common.R
import com.lorrilix.util.view.IconButton

class RedeemButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconButton(context, attrs, defStyleAttr) {
    private var isRedeemed: Boolean = false

    init {
        updateUI(true)
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val widthA = measuredWidth
        // Measuring the unredeemed look last leaves the button showing it, which matches the
        // initial false of isRedeemed.
        updateUI(false)
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val widthB = measuredWidth

        // Keeps the wider of the two looks, so 180 for redeemed and 140 for unredeemed gives 180.
        minimumWidth = if (widthA < widthB) widthB else widthA
    }

    private fun updateUI(isUsed: Boolean) {
        if (isUsed) {
            setText(R.string.sc_vouchers_redeemed)
            setTextColor(ContextCompat.getColor(context, R.color.sc_voucher_used))
            setIcon(R.drawable.sc_ic_voucher_used)
            setIconTintColor(ContextCompat.getColor(context, R.color.sc_voucher_used))
            setBackgroundResource(R.drawable.sc_drawable_cancel_small_radius_with_ripple)

        } else {
            setText(R.string.sc_vouchers_redeem)
            setTextColor(ContextCompat.getColor(context, R.color.sc_voucher_redeem))
            setIcon(R.drawable.sc_ic_voucher)
            setIconTintColor(ContextCompat.getColor(context, R.color.sc_voucher_redeem))
            setBackgroundResource(R.drawable.sc_drawable_payment_gradient_medium_radius_with_ripple)
        }
    }

    fun isRedeemed(): Boolean {
        return isRedeemed
    }

    fun setRedeemed(redeemed: Boolean, animate: Boolean) {
        isRedeemed = redeemed

        if (animate) {
            // Must run before updateUI so the transition captures the old look and fades to the
            // new one; the parent must be a ViewGroup.
            TransitionManager.beginDelayedTransition(parent as ViewGroup, Fade().addTarget(this))
        }
        updateUI(redeemed)
    }
}
