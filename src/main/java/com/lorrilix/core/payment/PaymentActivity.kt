/*
 * Hosts a payment flow that shows one current PaymentFragment in R.id.contentLayout over a
 * background view whose height follows the fragment's content. The first addFragment call slides
 * the fragment and its background up from below. Later calls with a different fragment class hand
 * the swap to a PaymentFragmentTransitionManager, which animates the new fragment in and then
 * removes the old one. Back and up navigation do not close the screen themselves; they ask the
 * view model to cancel. closePayment fades and slides everything out before finishing.
 * currentFragment is the state these calls share.
 */
package com.lorrilix.core.payment

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import com.lorrilix.core.R
import com.lorrilix.core.LorrilixBaseActivity
import com.lorrilix.util.util.LifecycleAwareCallback

abstract class PaymentActivity : LorrilixBaseActivity() {

    /**
     * Scoped to this activity; both back and up navigation send their cancellation requests here.
     */
    val viewModel: PaymentViewModel by viewModels()

    /**
     * Null until the first addFragment call; when a fragment is replaced, it only changes inside
     * the deferred callback, so an addFragment issued before that callback runs still sees the old
     * fragment.
     */
    var currentFragment: PaymentFragment? = null

    @JvmOverloads
    fun addFragment(
        fragment: PaymentFragment,
        backgroundView: View,
        customTransitionManager: PaymentFragmentTransitionManager? = null
    ) {
        val oldFragment = currentFragment
        if (oldFragment != null) {
            // A fragment of the same type is already shown
            if (oldFragment.javaClass != fragment.javaClass) {
                // Detaches the outgoing fragment's height updates so they stop resizing
                // backgroundView before the new fragment's observer is attached.
                oldFragment.contentHeightUpdateLiveData.removeObservers(this@PaymentActivity)

                // The whole swap waits until the old fragment's pending transitions finish, and
                // the callback is bound to this activity's lifecycle.
                oldFragment.finishPendingTransitions(LifecycleAwareCallback(lifecycle) {
                    // A caller-supplied manager takes precedence; otherwise a default one is built
                    // from the background and both fragments.
                    val manager = customTransitionManager
                        ?: PaymentFragmentTransitionManager(backgroundView,
                            oldFragment, fragment)
                    val transaction: FragmentTransaction =
                        supportFragmentManager.beginTransaction()
                    // All four animation resources are zero, so the transaction itself does not
                    // animate; the visible motion comes from the transition manager.
                    transaction.setCustomAnimations(
                        0,
                        0,
                        0,
                        0
                    )
                    // Uses add rather than replace so the old fragment stays in the container
                    // while animateAdd runs.
                    transaction.add(
                        R.id.contentLayout,
                        fragment,
                        null
                    )
                    // This runs in an asynchronous callback after which state may already be
                    // saved, where plain commit would throw.
                    transaction.commitAllowingStateLoss()
                    fragment.baseFragmentTransitionManager = manager

                    manager.animateAdd {
                        // Runs only after the add animation ends; if state is saved by then, the
                        // removal is skipped and the old fragment stays in the container.
                        if (!supportFragmentManager.isStateSaved) {
                            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                            fragmentTransaction.remove(oldFragment)
                            fragmentTransaction.commitAllowingStateLoss()
                        }
                    }

                    currentFragment = fragment
                    // Each height the new fragment posts animates backgroundView toward that
                    // height for as long as this activity is alive.
                    currentFragment?.contentHeightUpdateLiveData?.observe(this@PaymentActivity, { height ->
                        AdditiveAnimator(backgroundView)
                            .height(height).start()
                    })
                })
            }
        } else {
            // First fragment: there is no old fragment to transition from, so the slide-in is done
            // here directly.
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                0,
                0,
                0,
                0
            )
            transaction.add(
                R.id.contentLayout,
                fragment,
                null
            )
            transaction.commit()
            // Forces the add to run now so the fragment's view exists before rootView is touched
            // below.
            supportFragmentManager.executePendingTransactions()

            // Kept invisible until after layout, when its real height is known for the start
            // position.
            fragment.rootView.alpha = 0f
            // Posted to run after layout so height is nonzero; for a 600 px tall view, both the
            // fragment and the background start 600 px low and slide to 0 while fading in.
            fragment.rootView.post {
                fragment.rootView.translationY = fragment.rootView.height.toFloat()
                // Exact width with unspecified height yields the content's natural height, which
                // is copied into backgroundView's layout height.
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    fragment.rootView.width, View.MeasureSpec.EXACTLY
                )
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED
                )
                fragment.rootView.measure(widthMeasureSpec, heightMeasureSpec)
                backgroundView.layoutParams.height = fragment.rootView.measuredHeight
                backgroundView.translationY = fragment.rootView.height.toFloat()
                AdditiveAnimator()
                    .targets(fragment.rootView, backgroundView)
                    .alpha(1f)
                    .translationY(0f)
                    .start()
            }

            currentFragment = fragment
            fragment.contentHeightUpdateLiveData?.observe(this@PaymentActivity, { height ->
                AdditiveAnimator(backgroundView)
                    .height(height).start()
            })
        }
    }

    fun closePayment(
        backgroundProtectionView: View,
        contentLayout: View,
        fragmentsBackgroundView: View
    ) {
        // The protection view fades out; the content and the fragments background fade and drop by
        // the content's height. finish waits for the animation to end, and
        // overridePendingTransition(0, 0) suppresses the default exit animation.
        AdditiveAnimator(backgroundProtectionView)
            .alpha(0f)
            .targets(contentLayout, fragmentsBackgroundView)
            .alpha(0f)
            .translationY(contentLayout.height.toFloat())
            .addEndAction {
                finish()
                overridePendingTransition(0, 0)
            }
            .start()
    }

    /**
     * Back does not finish the activity; the view model decides how cancellation proceeds.
     */
    override fun onBackPressed() {
        viewModel.onRequestPaymentCancellation()
    }

    override fun onSupportNavigateUp(): Boolean {
        viewModel.onRequestPaymentCancellation()
        return true
    }

    fun showBackgroundProtection(backgroundProtectionView: View) {
        // Reset to transparent on every call so the 250 ms fade to 0.7 always starts from zero.
        backgroundProtectionView.alpha = 0f
        AdditiveAnimator(250)
            .target(backgroundProtectionView)
            .alpha(0.7f)
            .start()
    }
}
