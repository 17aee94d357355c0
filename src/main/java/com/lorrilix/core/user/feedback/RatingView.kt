/*
 * Shows four smiley buttons and turns a single tap into a rating. The tap hides the other smileys
 * at once. Over 400 ms it then slides the tapped smiley onto the success image's spot while fading
 * it out, and fades the success image in from under it. When that ends all smileys become
 * invisible and ratingListener gets the rating stored in the tapped button's tag.
 */
package com.lorrilix.core.user.feedback

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.AnimationEndListener
import at.quaratro.common.R

class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read only when the success animation ends; if it is null then, the rating is not reported.
     */
    var ratingListener: RatingListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_rate_view, this, true)

        clipChildren = false
        clipToPadding = false
        getAllSmileButtons().forEach { button ->
            button.tag = when (button) {
                findViewById<AppCompatImageView>(R.id.lrvPoorButton) -> UserRating.POOR.value
                findViewById<AppCompatImageView>(R.id.lrvFairButton) -> UserRating.FAIR.value
                findViewById<AppCompatImageView>(R.id.lrvGoodButton) -> UserRating.GOOD.value
                findViewById<AppCompatImageView>(R.id.lrvExcellentButton) -> UserRating.EXCELLENT.value
                else -> 0
            }
            button.setOnClickListener {
                // Clears every button's click listener first, so later taps cannot start a second
                // animation or a second callback.
                getAllSmileButtons().forEach { it.setOnClickListener(null) }
                animateSuccessFromButton(button)
            }
        }
    }

    private fun animateSuccessFromButton(button: AppCompatImageView) {
        // animate from smiley position to success image
        val successImage = findViewById<AppCompatImageView>(R.id.lrvSuccessImage)
        // Read before the success image is moved below, so this is its laid-out centre, which both
        // animations head for.
        val successImageCenterX = getCenterPointF(successImage).x
        val smileyCenterX = getCenterPointF(button).x

        // Centres the success image on the tapped smiley so it seems to emerge from it; a smiley
        // centre of 70 and an image width of 40 put its left edge at 50.
        successImage.x = smileyCenterX - successImage.width / 2

        getAllSmileButtons().minus(button).let { smileys ->
            /*
             * hides every smiley but the pressed one, then moves the pressed smiley
             * onto the success image and fades the success image in
             */
            AdditiveAnimator.animate(smileys, 0)
                .alpha(0f)
                .addEndAction(object : AnimationEndListener {
                    override fun onAnimationEnd(wasCancelled: Boolean) {
                        // Runs when the instant hide step ends, even if that step was cancelled.
                        findViewById<AppCompatTextView>(R.id.lrvTitleTxt)!!.setText(R.string.sc_user_feedback_rating_given)
                    }
                })
                .then()
                .setDuration(400)
                .target(button)
                .centerX(successImageCenterX)
                .alpha(0f)
                .target(findViewById(R.id.lrvSuccessImage))
                .centerX(successImageCenterX)
                .alpha(1f)
                .addEndAction(object : AnimationEndListener {
                    override fun onAnimationEnd(wasCancelled: Boolean) {
                        getAllSmileButtons().forEach {
                            it.visibility = INVISIBLE
                        }
                        // The tag is the Int set in init; toString then toInt gives back that
                        // value.
                        ratingListener?.onRate(UserRating.fromValue(button.tag.toString().toInt()))
                    }
                })
                .start()
        }
    }

    private fun getAllSmileButtons(): List<AppCompatImageView> = run {
        listOf(
            findViewById(R.id.lrvPoorButton),
            findViewById(R.id.lrvFairButton),
            findViewById(R.id.lrvGoodButton),
            findViewById(R.id.lrvExcellentButton)
        )
    }

    /**
     * Half of width and height uses integer division, so x 20 and width 101 give a centre x of 70.
     */
    private fun getCenterPointF(view: View): PointF =
        PointF((view.x + view.width / 2).toFloat(), (view.y + view.height / 2).toFloat())

    interface RatingListener {
        fun onRate(
            rating: UserRating
        )
    }
}
