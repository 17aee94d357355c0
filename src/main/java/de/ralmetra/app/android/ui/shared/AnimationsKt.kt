/*
 * Provides View extension animations: a snapshot of a view that flies toward another view while
 * shrinking and fading, plus fade in, fade out and rotation. animateAsSnapshotTo draws the view
 * into a bitmap and puts it in an ImageView overlay on the activity's content root at the source
 * position. It animates translation, scale and alpha together, then removes the overlay and calls
 * onEnd. The fade helpers use the view's ViewPropertyAnimator and switch visibility at the start
 * or end of the animation.
 */
@file:JvmName("AnimationsKt")

package de.ralmetra.app.android.ui.shared

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import de.ralmetra.toolbox.android.content.findActivity

/**
 * When no activity is found, a general error is shown and onEnd is never called. When the
 * destination view is missing, onEnd is called at once and nothing is animated.
 */
fun View.animateAsSnapshotTo(destinationId: Int, onEnd: (() -> Unit)?) {
    val activity = getContext().findActivity()
    if (activity == null) {
        ErrorHandler.showGeneralError(getContext())
        return
    }
    val contentRootView = activity.getContentView()

    // Finds the top-left point at which this view's center sits on the destination's center.
    // Example: destination on screen at (300, 500), 100x40, frame top 60, this view 200x80 gives x
    // = 300 + 50 - 100 = 250 and y = 440 + 20 - 40 = 420.
    val destination = activity.findViewById<View>(destinationId)?.let { destinationView ->
        val r = Rect()
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r)

        val destinationLocation = IntArray(2)
        destinationView.getLocationOnScreen(destinationLocation)

        // Adjustment is needed if there is a status bar as the view's location takes the whole
        // screen into consideration.
        val adjustedDestination = Point(
            destinationLocation[0],
            destinationLocation[1] - r.top
        )
        Point(
            adjustedDestination.x +
                    (destinationView.width / 2) -
                    (this.width / 2),
            adjustedDestination.y + destinationView.height / 2 -
                    (this.height / 2)
        )
    }

    if (destination == null) {
        onEnd?.invoke()
        return
    }

    val r = Rect()
    activity.getWindow().getDecorView()
        .getWindowVisibleDisplayFrame(r)

    val sourceLocation = IntArray(2)
    this@animateAsSnapshotTo.getLocationOnScreen(sourceLocation)

    // Adjustment is needed if there is a status bar as the view's location takes the whole
    // screen into consideration.
    val source = Point(sourceLocation[0], sourceLocation[1] - r.top)

    // The bitmap uses the measured size, so the view must already have been measured or
    // createBitmap gets zero dimensions.
    val bitmap = Bitmap.createBitmap(
        this@animateAsSnapshotTo.measuredWidth,
        this@animateAsSnapshotTo.measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    this@animateAsSnapshotTo.draw(canvas)

    val animatedImage = ImageView(getContext())
    animatedImage.setImageBitmap(bitmap)
    animatedImage.layoutParams = FrameLayout.LayoutParams(width, height)
    animatedImage.x = source.x.toFloat()
    animatedImage.y = source.y.toFloat()
    contentRootView.addView(animatedImage)

    // The single-value ofFloat reads its start value from the view when the animation starts, so
    // the motion begins at the position set above.
    val translateX = ObjectAnimator.ofFloat(
        animatedImage, View.TRANSLATION_X,
        destination.x.toFloat()
    )
    val translateY = ObjectAnimator.ofFloat(
        animatedImage, View.TRANSLATION_Y,
        destination.y.toFloat()
    )
    // Scaling uses the default pivot at the view's center, so the shrunken image stays centered on
    // the destination point computed earlier.
    val scaleX = ObjectAnimator.ofFloat(animatedImage, View.SCALE_X, .1f)
    val scaleY = ObjectAnimator.ofFloat(animatedImage, View.SCALE_Y, .1f)
    val fade = ObjectAnimator.ofFloat(animatedImage, View.ALPHA, 1f, .4f)

    val animatorSet = AnimatorSet()
    // Each animator is added with no ordering rule, so all five start together.
    animatorSet.playTogether(translateX)
    animatorSet.playTogether(translateY)
    animatorSet.playTogether(scaleX)
    animatorSet.playTogether(scaleY)
    animatorSet.playTogether(fade)

    animatorSet.interpolator = AccelerateDecelerateInterpolator()
    // Total run time is 400 ms.
    animatorSet.duration = 200 * 2L

    // The listener is added after start(); the set ends on a later frame, so onAnimationEnd still
    // reaches it.
    animatorSet.start()
    animatorSet.addListener(
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The overlay is removed before onEnd runs, so the callback sees the content root
                // without the snapshot.
                contentRootView.removeView(animatedImage)
                onEnd?.invoke()
            }
        }
    )
}

/**
 * Animates alpha to 1 over 200 ms from its current value, which this method does not reset. A view
 * that is GONE becomes VISIBLE only when the animation starts.
 */
fun View.fadeIn(onEnd: (() -> Unit)? = null) {
    this@fadeIn.animate()
        .setDuration(200)
        .alpha(1f)
        .setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            }
        )
}

/**
 * Performs a fade out animation and sets the visibility of the view to [View.GONE] at the end of
 * the animation.
 * Use [onEnd] to do something after the animation was performed.
 * If [duration] is less than or equal to 0, no animation is performed and [onEnd] is called immediately.
 */
fun View.fadeOut(
    duration: Long = 100,
    restoreAlpha: Boolean = false,
    startImmediately: Boolean = false,
    onEnd: (() -> Unit)? = null
) {
    // With no animation, restoreAlpha = true leaves alpha untouched instead of setting it to 0.
    if (duration <= 0) {
        if (!restoreAlpha) {
            alpha = 0f
        }
        visibility = View.GONE
        onEnd?.invoke()
    } else {
        // The ViewPropertyAnimator starts on its own; startImmediately only calls start() so that
        // it begins now.
        val animator = animate().setDuration(duration)
            .alpha(0f)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // After the fade the view is GONE. With restoreAlpha, alpha goes back to 1, so
                    // a later show needs no fade in.
                    override fun onAnimationEnd(animation: Animator) {
                        this@fadeOut.visibility = View.GONE
                        if (restoreAlpha) {
                            this@fadeOut.alpha = 1f
                        }
                        onEnd?.invoke()
                    }
                }
            )
        if (startImmediately) {
            animator.start()
        }
    }
}

/**
 * Rotates from one angle to another in degrees over 250 ms.
 */
fun View.animateRotation(from: Float, to: Float) {
    val animator = ObjectAnimator.ofFloat(this, View.ROTATION, from, to)
    animator.duration = 250
    animator.start()
}
