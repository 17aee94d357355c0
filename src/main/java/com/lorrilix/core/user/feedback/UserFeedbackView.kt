/*
 * Shows four rating buttons. On the first tap it fades the other buttons out and slides the tapped
 * button and a checkmark to the checkmark's center. It then asks userRatingHandler for follow-up
 * content and passes the rating and any written feedback to the repository. One flag keeps later
 * taps from starting the sequence again.
 */
package com.lorrilix.core.user.feedback

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutRateViewBinding
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.AppInfo

@Deprecated("Use UserFeedbackView instead.")
internal typealias RatingView = UserFeedbackView

internal class UserFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated and attached with this layout as root before init runs, so the child
     * views already exist when init configures them.
     */
    private val binding =
        ScLayoutRateViewBinding.inflate(LayoutInflater.from(context), this, true)

    var userRatingHandler: UserRatingHandler? = null

    private var hasSubmittedRating = false

    init {
        binding.lrvSuccessImage.setLorrilixImage(LorrilixImage.CHECKMARK_LIGHT)
        binding.lrvPoorButton.setLorrilixImage(LorrilixImage.RATING_POOR)
        binding.lrvFairButton.setLorrilixImage(LorrilixImage.RATING_FAIR)
        binding.lrvGoodButton.setLorrilixImage(LorrilixImage.RATING_GOOD)
        binding.lrvExcellentButton.setLorrilixImage(LorrilixImage.RATING_EXCELLENT)

        // Allow children to draw outside the parent's boundaries
        clipChildren = false
        clipToPadding = false

        // Each button's tag carries its numeric rating, 1 to 4, which animateSuccessFromButton
        // turns back into a UserRating. The else branch is not reached, because the list holds
        // only these four buttons.
        getAllSmileButtons().forEach {
            // Store the rating value on each button
            it.tag = when (it) {
                binding.lrvPoorButton -> UserRating.POOR.value
                binding.lrvFairButton -> UserRating.FAIR.value
                binding.lrvGoodButton -> UserRating.GOOD.value
                binding.lrvExcellentButton -> UserRating.EXCELLENT.value
                else -> 0
            }
            // The listener uses the captured button (it), not the view passed to the click.
            it.setOnClickListener { _ -> animateSuccessFromButton(it) }
        }
    }

    private fun animateSuccessFromButton(button: AppCompatImageButton) {
        if (hasSubmittedRating) {
            return
        }
        // The flag is set before the animation starts, so a second tap during the animation is
        // also ignored.
        hasSubmittedRating = true

        // The checkmark's own center is read before the checkmark is moved. It becomes the point
        // that both the tapped button and the checkmark slide to.
        val successCenterX = getCenterPointF(binding.lrvSuccessImage).x
        // This places the checkmark so its center lines up with the tapped button's center. For
        // example, a button center of 300 and an image width of 48 give x = 276.
        binding.lrvSuccessImage.x = getCenterPointF(button).x - binding.lrvSuccessImage.width / 2

        // The first phase fades out the other three buttons and sets the thank-you title when it
        // ends. After then(), a 400 ms phase moves the tapped button and the checkmark to the
        // saved center, fading the button out and the checkmark in.
        AdditiveAnimator()
            .targets(getAllSmileButtons() - button, 0)
            .alpha(0f).addEndAction { binding.lrvTitle.setText(R.string.text_sc_thank_you) }
            .then()
            .setDuration(400)
            .target(button)
            .centerX(successCenterX)
            .alpha(0f)
            .target(binding.lrvSuccessImage)
            .centerX(successCenterX)
            .alpha(1f)
            .addEndAction {
                // The buttons become invisible but keep their layout space, and they stop
                // receiving taps.
                for (smileButton in getAllSmileButtons()) {
                    smileButton.visibility = View.INVISIBLE
                }
                // The tag was stored as an Int, and toString().toInt() reads it back. fromValue
                // throws if no rating matches the value.
                val rating = UserRating.fromValue(button.tag.toString().toInt())
                // Nothing is submitted if no handler is set or if the handler never calls the
                // completion. RatingOnly yields null written feedback.
                userRatingHandler?.handleUserRating(rating) { submission ->
                    val writtenFeedback =
                        (submission as? UserRatingSubmissionContent.RatingAndWrittenFeedback)
                            ?.feedback
                    UserFeedbackRepository.instance.submitRating(
                        rating,
                        writtenFeedback,
                        AppInfo.get(context)
                    )
                }
            }
            .start()
    }

    /**
     * The list is in fixed order from poor to excellent. The animation subtracts the tapped button
     * from it.
     */
    private fun getAllSmileButtons(): List<AppCompatImageButton> {
        return listOf(binding.lrvPoorButton, binding.lrvFairButton, binding.lrvGoodButton, binding.lrvExcellentButton)
    }

    /**
     * The center is the view position plus half its size, with integer halving. For example, x 100
     * and width 51 give 125.
     */
    private fun getCenterPointF(view: View): PointF {
        return PointF(view.x + (view.width / 2), view.y + (view.height / 2))
    }
}
