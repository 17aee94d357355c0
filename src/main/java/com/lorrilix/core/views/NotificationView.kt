/*
 * A notification card that the user can swipe away sideways. It inflates its item layout and
 * starts shifted up by the overlap height. While a finger is down it follows horizontal drags
 * through additive animations, and on release it either flings off the edge or springs back to 0.
 * Dismissal runs through dismiss(), which is reached from the close button, a completed swipe and
 * the end of the timer bar started by postDelayDismiss. dismiss() notifies the callback at most
 * once and does nothing while mIsUserInteracting is set by the touch listener.
 */
package com.lorrilix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.SubclassableAdditiveViewAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutNotificationItemBinding
import com.lorrilix.util.animation.interpolator.SpringInterpolator
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import kotlin.math.abs

class NotificationView : ConstraintLayout {

    /**
     * Movement past this many pixels on either axis from the touch-down point turns the gesture
     * from a tap into a drag.
     */
    private val clickMoveTolerance by lazy { resources.getDimensionPixelSize(R.dimen.sc_touch_tolerance).toFloat() }
    /**
     * Minimum horizontal offset at release for a swipe to dismiss rather than spring back.
     */
    private val requiredSwipeAmount by lazy { resources.getDimensionPixelSize(R.dimen.sc_size_notification_required_swipe).toFloat() }

    private val binding: ScLayoutNotificationItemBinding

    private var mCallback: NotificationCallback? = null

    private val onCloseClicked = OnClickListener {
        dismiss()
    }

    companion object {
        /**
         * Delay in millis before the notification is dismissed
         */
        const val DELAY_MILLIS = 5000L
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_notification_item, this)

        binding = ScLayoutNotificationItemBinding.bind(this)

        binding.closeImageView.setLorrilixImage(LorrilixImage.CLOSE_DARK)
        setBackgroundResource(R.drawable.sc_purple_elevation_4_rounded_8)

        val overlapSize = resources.getDimensionPixelSize(R.dimen.sc_size_notification_overlap_height)
        // No code here resets translationY, so the card keeps this upward shift.
        translationY = -overlapSize.toFloat()

        setOnTouchListener(object : OnTouchListener {
            private var mStartX: Float = 0.toFloat()
            private var mStartY: Float = 0.toFloat()
            private var mIsTapPossible: Boolean = false
            private var mLastX: Float = 0.toFloat()
            // Horizontal change since the previous move event only, kept so the release can tell
            // the latest drag direction.
            private var mDiff: Int = 0

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Set before any dismissal can run, so a timer ending mid-drag does not
                        // remove the card.
                        mIsUserInteracting = true
                        mStartX = event.rawX
                        mStartY = event.rawY
                        mLastX = mStartX
                        mIsTapPossible = true
                        isPressed = true
                        drawableHotspotChanged(event.x, event.y)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Each move adds only the delta since the last event. For example, raw X
                        // going from 100 to 130 adds 30 px, which stacks on any animation already
                        // running.
                        mDiff = (event.rawX - mLastX).toInt()
                        mLastX = event.rawX
                        AdditiveAnimator(this@NotificationView)
                            .translationXBy(mDiff.toFloat())
                            .setDuration(100)
                            .start()

                        drawableHotspotChanged(event.x, event.y)

                        // Once past the tolerance, the tap flag stays false for the rest of the
                        // gesture.
                        if (abs(mStartX - event.rawX) > clickMoveTolerance
                            || abs(mStartY - event.rawY) > clickMoveTolerance) {
                            mIsTapPossible = false
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        mIsUserInteracting = false
                        val animator = AdditiveAnimator(this@NotificationView).setDuration(300)

                        var remove = false
                        if (!mIsTapPossible) {
                            // Reads the value that running animations will end at, not the
                            // on-screen one, so movement still in flight counts.
                            val currentDiff = SubclassableAdditiveViewAnimator.getTargetPropertyValue(View.TRANSLATION_X, this@NotificationView)
                            if (abs(currentDiff) >= requiredSwipeAmount) {
                                // The last step and the total offset must point the same way. For
                                // example, an offset of +200 with a last step of -5 springs back
                                // even past the threshold. A zero last step counts as rightward.
                                if (mDiff >= 0 && currentDiff > 0)
                                {
                                    animator.translationX(width.toFloat())
                                    remove = true
                                } else if (mDiff < 0 && currentDiff < 0)
                                {
                                    animator.translationX(-width.toFloat())
                                    remove = true
                                }
                            }
                        }

                        // The callback fires only after the fling to the edge finishes.
                        if (remove) {
                            animator.addEndAction { dismiss() }
                        } else {
                            // Every release that does not remove the card, a tap included, springs
                            // back over 800 ms, overriding the 300 ms set above.
                            animator.setDuration(800)
                                .setInterpolator(SpringInterpolator())
                                .translationX(0f)
                        }

                        animator.start()

                        mDiff = 0
                        isPressed = false
                    }
                    // A cancelled gesture always springs back, with no swipe check.
                    MotionEvent.ACTION_CANCEL -> {
                        mIsUserInteracting = false
                        AdditiveAnimator(this@NotificationView)
                            .setDuration(800)
                            .setInterpolator(SpringInterpolator())
                            .translationX(0f)
                            .start()
                        mDiff = 0
                        isPressed = false
                    }
                }
                // Returning true for every event claims the whole gesture, so later move and up
                // events reach this listener.
                return true
            }
        })

        binding.closeImageView.setOnClickListener(onCloseClicked)
    }

    /**
     * A call made while the user is touching is dropped, not deferred. Clearing the callback keeps
     * repeated calls from notifying twice.
     */
    internal fun dismiss() {
        val callback = this.mCallback
        if (callback != null && !mIsUserInteracting) {
            callback.onDismissed()
            mCallback = null
        }
    }

    /**
     * Waits DELAY_MILLIS, then slides the separator from one card width to the left back to 0, and
     * dismisses when that animation ends.
     */
    fun postDelayDismiss() {
        // The width is 0 before layout, in which case the bar starts already in place.
        binding.separatorView.translationX = -width.toFloat()
        binding.separatorView.alpha = 1f

        AdditiveAnimator()
            .setStartDelay(DELAY_MILLIS)
            .setInterpolator(LinearInterpolator())
            .target(binding.separatorView)
            .translationX(0f)
            .addEndAction { dismiss() }
            .start()
    }

    fun setMessageText(message: CharSequence?) {
        binding.messageTextView.text = message
    }

    fun setNotificationCallback(callback: NotificationCallback?) {
        mCallback = callback
    }

    /**
     * Set on touch down and cleared on up or cancel.
     */
    internal var mIsUserInteracting = false

    interface NotificationCallback {
        fun onDismissed()
    }
}
