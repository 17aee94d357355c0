/*
 * Acts as a one-argument callback in two modes, fixed by the constructor used. The content mode
 * turns a transition into a ContentTransform with sliderProgress as its z-index. The slider mode
 * edits the given ConstraintSet, placing a guideline at sliderProgress and attaching the points
 * text to it or to the subtitle's edge.
 */
package androidx.navigation3.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.constraintlayout.widget.ConstraintSet
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.dorrilia.DorriLiaPointsSliderView

/**
 * The constructor is private, so mode always matches the type that content holds and the casts in
 * invoke line up.
 */
class SliderTransitionLambda private constructor(
    val mode: Int,
    val sliderProgress: Float,
    val content: Any,
) : Function1<Any?, Any?> {

    constructor(sliderProgress: Float, view: DorriLiaPointsSliderView) : this(TRANSITION_SLIDER, sliderProgress, view)

    constructor(
        sliderProgress: Float,
        transition: Function1<AnimatedContentTransitionScope<Any>, ContentTransform>,
    ) : this(TRANSITION_CONTENT, sliderProgress, transition)

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            TRANSITION_CONTENT -> {
                @Suppress("UNCHECKED_CAST")
                val transform = content as Function1<AnimatedContentTransitionScope<Any>, ContentTransform>
                @Suppress("UNCHECKED_CAST")
                val scope = value as AnimatedContentTransitionScope<Any>
                // transform runs twice, once for the enter half and once for the exit half;
                // sliderProgress becomes the target z-index and the size transform is null.
                ContentTransform(
                    transform(scope).targetContentEnter,
                    transform(scope).initialContentExit,
                    sliderProgress,
                    null,
                )
            }
            else -> {
                val view = content as DorriLiaPointsSliderView
                with(value as ConstraintSet) {
                    // A progress of exactly 0 puts the guideline at 0.0001 instead, while the
                    // branch below still compares against the unchanged 0f.
                    val progress = if (sliderProgress == 0f) 0.0001f else sliderProgress
                    getConstraint(R.id.guideline).layout.guidePercent = progress
                    // These are exact float matches: 0f pins the text's start to the subtitle's
                    // start, 1f pins its end to the subtitle's end, and any value in between, such
                    // as 0.5, ties both sides to the guideline.
                    when (sliderProgress) {
                        0f -> {
                            connect(R.id.mainPointsTextView, ConstraintSet.START, R.id.subtitle, ConstraintSet.START)
                            view.translationX = 1f
                            clear(2131363093, ConstraintSet.END)
                        }
                        1f -> {
                            connect(R.id.mainPointsTextView, ConstraintSet.END, R.id.subtitle, ConstraintSet.END)
                            view.translationX = -1f
                            clear(2131363093, ConstraintSet.START)
                        }
                        else -> {
                            connect(R.id.mainPointsTextView, ConstraintSet.START, R.id.guideline, ConstraintSet.END)
                            connect(R.id.mainPointsTextView, ConstraintSet.END, R.id.guideline, ConstraintSet.END)
                            view.translationX = 0f
                        }
                    }
                }
                // The ConstraintSet is changed in place, so the caller must apply it afterwards;
                // the result is only Unit.
                Unit
            }
        }
    }

    private companion object {
        const val TRANSITION_CONTENT = 0
        const val TRANSITION_SLIDER = 1
    }
}
