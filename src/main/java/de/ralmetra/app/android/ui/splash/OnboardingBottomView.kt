/*
 * A bottom bar for the onboarding screen holding a description and an accept button. It inflates
 * its merge layout into itself and may replace both texts from XML attributes. Clicks on the
 * button are throttled and passed to the listener as onAccept.
 */
package de.ralmetra.app.android.ui.splash

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.MergeViewOnboardingBottomBinding
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import de.ralmetra.toolbox.android.view.setThrottledClickListener

class OnboardingBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface Listener {
        fun onAccept()
    }

    var listener: Listener? = null

    init {
        val binding = MergeViewOnboardingBottomBinding.inflate(LayoutInflater.from(context), this)

        if (attrs != null) {
            // attrs is null when the view is built in code, and then the texts from the inflated
            // layout stay as they are.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OnboardingBottomView, 0, 0)
            try {
                typedArray.getString(R.styleable.OnboardingBottomView_onboardingDescriptionText)?.let { text: String ->
                    binding.onboardingDescriptionView.text = text
                }

                typedArray.getString(R.styleable.OnboardingBottomView_acceptButtonText)?.let { text: String ->
                    binding.acceptButtonLabel.text = text
                }
            } finally {
                // Recycling in finally returns the typed array even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }

        // The listener is read on each click, so it can be set after construction; while it is
        // null, clicks do nothing.
        binding.onboardingAcceptButton.setThrottledClickListener { listener?.onAccept() }

        // The button's bottom margin respects the safe area, with an extra offset of 40 on top of
        // it.
        binding.onboardingAcceptButton.applyRespectWithOffset(RespectSafeSpaceStrategy.MarginBottom, 40)
    }
}
