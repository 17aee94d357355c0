/*
 * Onboarding step that shows the tutorial as paged views and ends with a next button. onCreateView
 * inflates the binding, and onViewCreated then wires the button and builds the pager from the
 * factory in TutorialContentFactoryProvider. Selecting the last page animates the page indicator
 * away and the next button in. Pressing next records completion in the view model before telling
 * the onboarding listener that the step is done.
 */
package com.lorrilix.core.onboarding.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentTutorialBinding
import com.lorrilix.core.onboarding.BaseOnBoardingFragment
import com.lorrilix.util.util.viewLifecycleValues

class TutorialFragment : BaseOnBoardingFragment() {

    private var mTutorialAdapter: TutorialAdapter? = null

    private var binding by viewLifecycleValues<ScFragmentTutorialBinding>()

    private var mPageChangeEnabled = false

    /**
     * Lazy, so resources are read only on the first animation, when the fragment is attached.
     */
    private val mNextTranslation by lazy {
        resources.getDimension(R.dimen.tutorial_next_translation)
    }

    private val mViewModel: TutorialViewModel by lazy {
        ViewModelProvider(this).get(TutorialViewModel::class.java)
    }

    private val mRootView: ConstraintLayout
        get() = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.next.setOnClickListener {
            mViewModel.onTutorialCompleted()
            mListener.onStepCompleted(this)
        }

        setupTutorialPager()
    }

    override fun onTrackScreen() {
    }

    private fun setupTutorialPager() {

        // Each content entry becomes one page, in the order the factory returns them.
        val tutorialItems =
            TutorialContentFactoryProvider.factory.getContent().map { content ->
                DefaultTutorialItem(content)
            }

        mTutorialAdapter = TutorialAdapter(tutorialItems, object : TutorialAdapter.TutorialListener {

            override fun onLeftClick() {
                // Going back is gated on the page-change flag and stops at the first page.
                if (mPageChangeEnabled && binding.viewPager.currentItem > 0) {
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
                }
            }

            override fun onRightClick() {
                if (mPageChangeEnabled) {
                    if (binding.viewPager.currentItem < binding.viewPager.childCount) {
                        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                    }
                }
            }
        }
        ).also {
            binding.viewPager.adapter = it
        }

        // Keeps every page alive off screen: with 4 pages the limit is 3, so swiping destroys no
        // page.
        binding.viewPager.offscreenPageLimit = tutorialItems.size - 1
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Only the last index shows the button; with 4 pages only position 3 does, and
                // leaving it hides the button again.
                setNextVisibility(position == tutorialItems.lastIndex)
            }
        })
    }

    private fun setNextVisibility(show: Boolean) {

        // Made visible first so the fade can be seen; hiding only fades it to 0 and leaves it
        // visible.
        if (binding.next.visibility != View.VISIBLE) {
            binding.next.visibility = View.VISIBLE
        }

        // Both views animate together over 400 ms. Showing fades the button in and slides it to
        // rest while the indicator fades out and drops by half the offset. Hiding reverses both.
        AdditiveAnimator(400)
            .target(binding.next)
            .alpha(if (show) 1f else 0f)
            .translationY(if (show) 0f else mNextTranslation)
            .target(binding.pageIndicator)
            .alpha(if (show) 0f else 1f)
            .translationY(if (show) mNextTranslation / 2 else 0f)
            .start()
    }

    override fun getRootView(): View? {
        return mRootView
    }

    val viewPager: View?
        get() = binding.viewPager

    val pageIndicatorView: View?
        get() = binding.pageIndicator

    val nextBtnView: View?
        get() = binding.next

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be set here, because onViewCreated reads it next.
        binding = ScFragmentTutorialBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

}
