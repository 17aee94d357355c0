/*
 * Routes a click on the claim screen by the action code fixed at construction. Codes 0 and 2 pop
 * the fragment's back stack. Code 1 starts the claim animation when it is idle, and otherwise
 * opens the result once a timer observer exists. Any other code only starts the idle animation.
 */
package app.dorrilia.claim

import android.view.View
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFragment

class DorriLiaClaimClickListener(
    val fragment: DorriLiaClaimFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.findNavController().popBackStack()
            1 -> {
                // Idle means not animating and progress exactly 0f, so an animation that has
                // played or is still playing falls through.
                if (fragment.lottieAnimationView != null && (!fragment.lottieAnimationView!!.isAnimating &&
                            fragment.lottieAnimationView?.progress == 0f)
                ) {
                    fragment.playClaimAnimation()
                } else if (fragment.timerObserver != null) {
                    fragment.navigateToResult()
                }
            }
            2 -> fragment.findNavController().popBackStack()
            else -> {
                if (fragment.lottieAnimationView != null && (!fragment.lottieAnimationView!!.isAnimating &&
                            fragment.lottieAnimationView?.progress == 0f)
                ) {
                    fragment.playClaimAnimation() }
            }
        }
    }

}
