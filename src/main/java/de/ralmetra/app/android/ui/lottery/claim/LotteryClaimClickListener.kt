/*
 * Handles taps on the claim screen, picking the action from the mode number the fragment passes
 * in. Modes 0 and 1 start the claim animation while it sits idle at its first frame. Mode 0 also
 * jumps to the result once the result timer exists, and any other value navigates back.
 */
package de.ralmetra.app.android.ui.lottery.claim

import android.view.View

import androidx.navigation.fragment.findNavController

private const val PLAY_CLAIM_ANIMATION = 0
private const val CHECK_CLAIM = 1

class LotteryClaimClickListener(
    private val fragment: LotteryClaimFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            PLAY_CLAIM_ANIMATION -> {
                with(fragment) {
                    if (animationView?.let { !it.isAnimating && it.progress == 0f } == true) {
                        playClaimAnimation()
                    } else if (timerObserver != null) {
                        navigateToResult()
                    }
                }
            }
            CHECK_CLAIM -> {
                with(fragment) {
                    if (animationView?.let { !it.isAnimating && it.progress == 0f } == true) {
                        playClaimAnimation()
                    }
                }
            }
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
