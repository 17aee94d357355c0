/*
 * Builds and shows the small disruptor labels of a product. Callers fill a list with
 * collectDisruptors, which adds at most one coupon entry per call, chosen by coupon state. They
 * then pass the list to renderDisruptors, which replaces the container's children with one
 * inflated view per entry. The container and the optional title are shown only when something was
 * added. With disruptorsHidden set, collection adds nothing, so rendering that list leaves the
 * container hidden.
 */
package de.ralmetra.app.android.ui.product

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.LayoutProductDisruptorBinding
import de.ralmetra.app.android.databinding.LayoutProductDisruptorCouponBinding
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.toolbox.android.content.getDrawableCompat
import de.ralmetra.toolbox.android.view.setThrottledClickListener

class ProductDisruptorsView(
    private val disruptorsContainer: ViewGroup,
    private val onCouponClicked: ((CouponDisruptorState) -> Unit)?,
    private val disruptorsTitle: View? = null,
    private val disruptorsHidden: Boolean = false,
) {

    companion object {
    }

    /**
     * A plain entry rendered with the simple layout; CouponDisruptor adds an icon and the state
     * handed back on click.
     */
    open class Disruptor(val text: String)

    class CouponDisruptor(
        text: String,
        val icon: Drawable?,
        val couponState: CouponDisruptorState,
    ) : Disruptor(text)

    fun collectDisruptors(
        disruptors: ArrayList<Disruptor>,
        couponDisruptorState: CouponDisruptorState,
    ) {
        /**
         * Returning before the when means a hidden configuration never grows the list.
         */
        if (disruptorsHidden) return

        /**
         * Activated coupons get the redeemed-coupon text and icon, both "present" states share the
         * add-coupon text and icon, and Absent adds nothing.
         */
        when (couponDisruptorState) {
            is CouponDisruptorState.CouponActivated -> {
                disruptors += CouponDisruptor(
                    disruptorsContainer.context.getString(R.string.product_coupon_activated_disruptor_text),
                    getDrawableCompat(R.drawable.ic_redeem_coupon_24dp, disruptorsContainer.context),
                    couponDisruptorState
                )
            }

            is CouponDisruptorState.CouponsPresent,
            is CouponDisruptorState.SingleCouponPresent -> {
                disruptors += CouponDisruptor(
                    disruptorsContainer.context.getString(R.string.add_product_coupon_disruptor_text),
                    getDrawableCompat(R.drawable.ic_add_coupon_24dp, disruptorsContainer.context),
                    couponDisruptorState
                )
            }

            is CouponDisruptorState.Absent -> Unit // ignore
        }
    }

    fun renderDisruptors(disruptors: ArrayList<Disruptor>, showTitle: Boolean) {
        // Clearing first keeps repeated renders from stacking old views next to the new ones.
        disruptorsContainer.removeAllViews()
        for (disruptor in disruptors) {
            val inflater = LayoutInflater.from(disruptorsContainer.context)

            when (disruptor) {
                is CouponDisruptor -> {
                    // Inflated without a parent, so the size comes from the WRAP_CONTENT layout
                    // params given to addView below.
                    val couponDisruptor = LayoutProductDisruptorCouponBinding
                        .inflate(LayoutInflater.from(disruptorsContainer.context))
                    couponDisruptor.root.text = disruptor.text
                    // The icon is shown at the start of the text.
                    couponDisruptor.root.setCompoundDrawablesRelativeWithIntrinsicBounds(disruptor.icon, null, null, null)
                    // Without a callback, coupon disruptors still render but get no click
                    // listener.
                    if (onCouponClicked != null) {
                        couponDisruptor.root.setThrottledClickListener {
                            onCouponClicked.invoke(disruptor.couponState)
                        }
                    }
                    disruptorsContainer.addView(couponDisruptor.root, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ))
                }

                else -> {
                    val singleDisruptor = LayoutProductDisruptorBinding
                        .inflate(inflater)
                    singleDisruptor.root.text = disruptor.text
                    disruptorsContainer.addView(singleDisruptor.root, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ))
                }
            }
        }
        // For example, an empty list leaves zero children, so isVisible = false sets the container
        // to GONE.
        disruptorsContainer.isVisible = disruptorsContainer.childCount > 0
        disruptorsTitle?.apply {
            // The title reads the container's visibility set just above, so it must come after
            // that line; it shows only when the container is visible and showTitle is true.
            isVisible = disruptorsContainer.isVisible && showTitle
        }
    }
}
