/*
 * Shows a floating count bubble beside a source view while an increment or decrement control is
 * held, repeating the change at a fixed interval until release. setup installs touch listeners; a
 * press held for 200 ms runs a long-press runnable that builds a bubble, which attaches itself to
 * the activity's decor view, positions itself and starts a timer on the main looper. Each tick
 * asks the UpdateListener for a new quantity and reschedules only if it changed. The companion's
 * currentCountView and isLongClicking are shared by all touch listeners and bubbles, and
 * createView builds no second bubble while one is tracked.
 */
package com.lorrilix.core.views.quantity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator

import com.lorrilix.core.R
import com.lorrilix.core.style.StylesheetProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.util.VibrationUtils

@SuppressLint("ViewConstructor")
open class QuantityQuickCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QuantityTextSwitcher(
    context,
    attrs
) {
    /**
     * Increment and decrement return the resulting quantity, which changeQuantity compares with
     * currentQuantity read just before to decide whether to keep repeating.
     */
    interface UpdateListener {
        fun onIncrementQuantity(): Int
        fun onDecrementQuantity(): Int

        val currentQuantity: Int
        val isIncrementingQuantityAllowed: Boolean
    }

    /**
     * Chosen by which control was pressed; decides which timer a new bubble starts.
     */
    enum class CountMode {
        INCREMENT, DECREMENT
    }

    /**
     * Holds the labels inflated in init so applyQuantityButtonStyle can colour their text.
     */
    private val quantityTextViews = ArrayList<AppCompatTextView>()
    /**
     * Offset the show animation starts from; hide animates back to it, collapsing toward the
     * source view.
     */
    private var initialTranslationX = 0f

    private lateinit var listener: UpdateListener

    /**
     * Delay in milliseconds between repeated changes, read from settings once on first use.
     */
    private val quickCountFrequency by lazy {
        LorrilixSettings.from(context).quickCountFrequency
    }

    private var countMode = CountMode.INCREMENT
    /**
     * Both handlers use the main looper, so ticks, listener calls and view changes run on the UI
     * thread.
     */
    private val quickCountHandler = Handler(Looper.getMainLooper())
    private val incrementQuantityRunnable = Runnable {
        changeQuantity(true)
    }
    private val decrementQuantityRunnable = Runnable {
        changeQuantity(false)
    }

    init {
        background = ContextCompat.getDrawable(context, R.drawable.sc_shape_expanded_quantity_view)
        layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.sc_quickcount_width),
            resources.getDimensionPixelSize(R.dimen.sc_quickcount_height)
        )
        clipToOutline = true

        // Inflates labels until the view holds two children, each also tracked for styling.
        while (childCount < 2) {
            val textView = LayoutInflater.from(context).inflate(
                R.layout.sc_quantity_quick_count_label,
                null
            ) as AppCompatTextView
            quantityTextViews.add(textView)
            addView(textView)
        }

        applyQuantityButtonStyle()
    }

    /**
     * A corner radius of half the width fully rounds the ends; a missing border width or colour
     * falls back to no stroke and transparent.
     */
    private fun applyQuantityButtonStyle() {
        val buttonStyle = StylesheetProvider.stylesheet.expandedQuantityButtonStyle

        (background as? GradientDrawable)?.setColor(buttonStyle.backgroundColor)
        (background as? GradientDrawable)?.cornerRadius = (layoutParams.width / 2.0).toFloat()

        (background as? GradientDrawable)?.setStroke(
            buttonStyle.borderWidth ?: 0,
            buttonStyle.borderColor ?: ContextCompat.getColor(context, android.R.color.transparent)
        )
        elevation = buttonStyle.elevation

        quantityTextViews.forEach {
            it.setTextColor(buttonStyle.foregroundColor)
        }
    }

    /**
     * Each timer posts a single tick; changeQuantity posts the next one after every successful
     * change.
     */
    private fun startIncrementTimer() {
        quickCountHandler.postDelayed(incrementQuantityRunnable, quickCountFrequency.toLong())
    }

    private fun startDecrementTimer() {
        quickCountHandler.postDelayed(decrementQuantityRunnable, quickCountFrequency.toLong())
    }

    private fun changeQuantity(inc: Boolean) {
        // Drops ticks still queued after release, since release clears isLongClicking.
        if (!isLongClicking) return

        val previousQuantity = listener.currentQuantity
        val newQuantity =
            if (inc) listener.onIncrementQuantity() else listener.onDecrementQuantity()
        // An unchanged quantity ends the repetition; at 5 with onIncrementQuantity returning 5,
        // the bubble hides and no tick is posted.
        if (newQuantity == previousQuantity) {
            hide()
        } else {
            setText(
                newQuantity.toString(),
                if (inc) QuantityAnimation.INCREASE else QuantityAnimation.DECREASE
            )
            if (inc) {
                startIncrementTimer()
            } else {
                startDecrementTimer()
            }
        }
    }

    /**
     * Cancels every pending tick first, then shrinks and fades back toward initialTranslationX
     * after startDelay, vibrating as the animation starts and detaching the view when it ends.
     */
    private fun hide(startDelay: Long = 0) {
        quickCountHandler.removeCallbacksAndMessages(null)
        AdditiveAnimator
            .animate(this, 150)
            .translationX(initialTranslationX)
            .setStartDelay(startDelay)
            .scale(0.7f)
            .alpha(0.0f)
            .addStartAction { VibrationUtils.confirmVibrate(context) }
            .addEndAction { removeFromWindow(this) }
            .start()
    }

    /**
     * Needs listener and countMode already set, since it reads the current quantity and its
     * pre-draw step starts that mode's timer.
     */
    private fun show(sourceView: View) {
        setCurrentText(listener.currentQuantity.toString())

        // Without an Activity context or its decor view the bubble is never attached.
        val activity = context as? Activity ?: return
        val decorView = activity.window?.decorView as? ViewGroup ?: return
        val view = this
        // Stays invisible until the pre-draw step has placed it and fades it in.
        alpha = 0.0f

        decorView.addView(view)

        val margin = resources.getDimensionPixelSize(R.dimen.sc_margin_small)

        // Position beside the source view once the own size is known
        viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed at once so positioning and the timer start happen only on the first
                    // draw.
                    viewTreeObserver.removeOnPreDrawListener(this)
                    var isOnScreenLeft = true

                    val sourceViewBounds = Rect()
                    sourceView.getGlobalVisibleRect(sourceViewBounds)

                    // Prefers the left side and switches right past the screen's left edge: source
                    // left 100, width 120, margin 8 gives x = -28, so x becomes source right + 8.
                    var x = (sourceViewBounds.left - width - margin).toFloat()
                    if (x < 0) {
                        isOnScreenLeft = false
                        x = (sourceViewBounds.right + margin).toFloat()
                    }

                    // Centres the bubble vertically on the source view.
                    val y = (sourceViewBounds.centerY() - height / 2).toFloat()

                    this@QuantityQuickCountView.x = x
                    this@QuantityQuickCountView.y = y

                    when (countMode) {
                        CountMode.INCREMENT -> startIncrementTimer()
                        CountMode.DECREMENT -> startDecrementTimer()
                    }

                    val originalX = translationX

                    // Distance from the bubble's centre to the source's centre: margin 8, width
                    // 120, source width 40 gives 88, so a left-side bubble starts 88 px right,
                    // over the source, and slides out to originalX.
                    val desiredTranslation = margin + width / 2 + sourceViewBounds.width() / 2
                    initialTranslationX =
                        (if (isOnScreenLeft) originalX + desiredTranslation else originalX - desiredTranslation)

                    translationX = initialTranslationX
                    scaleX = 0.7f
                    scaleY = 0.7f
                    AdditiveAnimator
                        .animate(this@QuantityQuickCountView, 150)
                        .alpha(1.0f)
                        .translationX(originalX)
                        .scale(1.0f)
                        .start()

                    // Returning false cancels this draw pass, so no frame is drawn at the old
                    // position.
                    return false
                }
            }
        )
    }

    companion object {
        /**
         * Shared by all instances: the bubble now tracked and whether a long press is active.
         */
        private var currentCountView: QuantityQuickCountView? = null
        private var isLongClicking = false
        private val longPressHandler = Handler(Looper.getMainLooper())

        fun setup(sourceView: View, incrementingView: View, decrementingView: View, listener: UpdateListener) {
            incrementingView.setOnTouchListener(createTouchListener(sourceView, listener, CountMode.INCREMENT))
            decrementingView.setOnTouchListener(createTouchListener(sourceView, listener, CountMode.DECREMENT))
        }

        private fun createTouchListener(sourceView: View, listener: UpdateListener, countMode: CountMode): View.OnTouchListener {
            return View.OnTouchListener { v, event ->
                val blockIncrement = countMode == CountMode.INCREMENT && !listener.isIncrementingQuantityAllowed

                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Keeps a scrolling parent from taking the gesture while the control is
                        // held.
                        v.parent.requestDisallowInterceptTouchEvent(true)

                        // With increments disallowed, the press calls onIncrementQuantity once
                        // directly and never starts a long press.
                        if (blockIncrement) {
                            listener.onIncrementQuantity()
                        } else if (currentCountView == null) {
                            // The bubble appears after a 200 ms hold; an earlier release cancels
                            // this runnable.
                            longPressHandler.postDelayed(createLongPressRunnable(sourceView, listener, countMode), 200)
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // A blocked increment that never became a long press ends here, with no
                        // click.
                        if (blockIncrement && !isLongClicking) return@OnTouchListener true

                        v.parent.requestDisallowInterceptTouchEvent(false)
                        longPressHandler.removeCallbacksAndMessages(null)

                        // Only a short press that ends with ACTION_UP counts as a click; cancels
                        // and long presses never click.
                        if (!isLongClicking && event.actionMasked == MotionEvent.ACTION_UP) {
                            v.performClick()
                        }
                        isLongClicking = false

                        // Delays the collapse by 500 so the final count stays readable.
                        currentCountView?.hide(500)
                    }
                }

                true
            }
        }

        private fun createLongPressRunnable(sourceView: View, listener: UpdateListener, countMode: CountMode): Runnable {
            return Runnable {
                // Stops a second queued runnable from starting another bubble during the same
                // press.
                if (isLongClicking) return@Runnable
                isLongClicking = true
                createView(sourceView, listener, countMode)
            }
        }

        private fun createView(sourceView: View, listener: UpdateListener, countMode: CountMode) {
            // A bubble still tracked is hidden instead of replaced, so this press shows no new
            // one.
            if (currentCountView != null) {
                currentCountView?.hide()
                return
            }

            val countView = QuantityQuickCountView(sourceView.context).apply {
                currentCountView = this
                this.listener = listener
                this.countMode = countMode
            }

            countView.show(sourceView)
        }

        private fun removeFromWindow(view: QuantityQuickCountView) {
            val decorView = (view.context as? Activity)?.window?.decorView as? ViewGroup ?: return
            decorView.removeView(view)
            // Clears the reference only if it still points here, so a newer bubble stays tracked.
            if (currentCountView == view) {
                currentCountView = null
            }
        }
    }
}
