package com.fentavio.peltedor.storylypresenter.cart

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.fentavio.peltedor.config.STRConfig

/**
 * The cart button of a story: a cart icon with a badge that counts the items in the cart
 * ([itemCount]; the badge is hidden at zero or null, a change between two counts rolls the number
 * one step at a time).
 */
internal class CartBadgeView(val container: FrameLayout, val config: STRConfig) {

    val cartView: LinearLayout by lazy(CartLayoutFactory(this))

    private val cartImage: AppCompatImageView by lazy(CartImageFactory(this))

    /** The badge, a frame holding the two count texts. */
    val hiddenFrame: Lazy<View> = lazy(HiddenFrameFactory(this))

    private val primaryView: Lazy<Any> = lazy(PrimaryViewGetter(this))

    private val secondaryView: Lazy<Any> = lazy(SecondaryViewGetter(this))

    /** The text that shows the count; the other one rolls in during a change. */
    val countView: TextView
        get() = primaryTextView()

    var itemCount: Int? by BadgeCountObserver(this)

    init {
        val badge = hiddenFrame.value as FrameLayout
        badge.clipChildren = true
        badge.addView(primaryTextView())
        badge.addView(secondaryTextView().apply { visibility = View.INVISIBLE })
        val iconSize = dp(24f)
        cartView.addView(cartImage, LinearLayout.LayoutParams(iconSize, iconSize))
        cartView.addView(badge, LinearLayout.LayoutParams(dp(20f), dp(20f)).apply { marginStart = dp(4f) })
        container.addView(
            cartView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    fun primaryTextView(): TextView = primaryView.value as TextView

    fun secondaryTextView(): TextView = secondaryView.value as TextView

    /** Empties the cart button: no count, badge hidden. */
    fun clear() {
        itemCount = null
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, container.resources.displayMetrics).toInt()

    companion object {
        /**
         * Rolls the count of [owner] one step from [fromCount] towards [toCount]; the listener
         * goes on until [toCount] shows.
         */
        @JvmStatic
        fun animateCount(owner: CartBadgeView, fromCount: Int, toCount: Int) {
            val next = if (toCount > fromCount) fromCount + 1 else fromCount - 1
            val height = (owner.hiddenFrame.value.height.takeIf { it > 0 } ?: owner.dp(20f)).toFloat()
            val direction = if (toCount > fromCount) 1f else -1f
            val incoming = owner.secondaryTextView().apply {
                text = "$next"
                visibility = View.VISIBLE
            }
            incoming.startAnimation(TranslateAnimation(0f, 0f, direction * height, 0f).apply { duration = 150 })
            owner.primaryTextView().startAnimation(
                TranslateAnimation(0f, 0f, 0f, -direction * height).apply {
                    duration = 150
                    setAnimationListener(CartCountAnimationListener(owner, next, toCount))
                }
            )
        }

        /** One count text: white, bold, centred on a black circle. */
        fun createTextView(owner: CartBadgeView): TextView = TextView(owner.container.context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            typeface = Typeface.DEFAULT_BOLD
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.BLACK)
            }
        }
    }
}
