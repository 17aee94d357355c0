/*
 * Animates a ProgressBar from its current progress to a requested value along an ease-in-out
 * curve, spending a fixed time on each progress unit. setProgress clamps the target, records the
 * start, sets the duration and restarts this animation; applyTransformation then interpolates
 * between mFrom and mTo on each frame.
 */
package com.lorrilix.util.animation

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

import com.lorrilix.util.animation.interpolator.EaseInOutPathInterpolator

class ProgressBarAnimation(private val mProgressBar: ProgressBar, fullDuration: Long) : Animation() {
    private var mFrom: Int = 0
    private var mTo: Int = 0
    private val mStepDuration: Long

    init {
        // Time per progress unit, using integer division; for example, 1000 ms with max 100 gives
        // 10 ms. Requires max above 0.
        mStepDuration = fullDuration / mProgressBar.max
        interpolator = EaseInOutPathInterpolator()
    }

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val progressDelta = (mTo - mFrom) * interpolatedTime
        val from = mFrom.toFloat() + progressDelta
        mProgressBar.progress = from.toInt()
    }

    fun setProgress(progress: Int) {
        var newProgress = progress
        if (newProgress < 0) {
            newProgress = 0
        }
        mTo = if (newProgress > mProgressBar.max) mProgressBar.max else newProgress
        mFrom = mProgressBar.progress
        // For example, moving from progress 20 to 70 at 10 ms per step lasts 500 ms.
        duration = Math.abs(mTo - mFrom) * mStepDuration
        mProgressBar.startAnimation(this) // Start animating the ProgressBar
    }
}
