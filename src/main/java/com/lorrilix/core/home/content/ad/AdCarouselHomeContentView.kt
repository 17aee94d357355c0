/*
 * Shows a titled home section whose ViewPager of ad cards loops and may advance itself on a timer.
 * setParam stores the param, sizes the box, passes the ads to the adapter, selects page 1 and
 * restarts the timer. The adapter pads the list with a copy at each end. The page listener maps
 * pages to ad indexes for the indicator, jumps silently from an end copy to its real page when
 * scrolling stops, and halts the timer while the user drags. Attaching to the window starts the
 * timer and detaching stops it. isAutoCycling keeps at most one timer post pending.
 */
package com.lorrilix.core.home.content.ad

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutHomeAdCarouselBinding

import com.lorrilix.core.home.content.HomeContentView
import com.lorrilix.core.home.content.product.HomeContentItemListener
import com.lorrilix.core.networking.home.param.AdCarouselHomeParam
import com.lorrilix.core.networking.home.param.HomeParam
import com.lorrilix.core.ui_datamodel.UIProduct

internal class AdCarouselHomeContentView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    HomeContentView {

    private val binding: ScLayoutHomeAdCarouselBinding
    // Posts to the looper of the thread that creates this view.
    private val autoCycleHandler = Handler()
    private var adapter: AdCarouselHomeContentAdapter
    private var isAutoCycling = false
    private var adCarouselParam: AdCarouselHomeParam? = null
    private var id: String? = null
    override var homeContentItemListener: HomeContentItemListener? = null

    /**
     * Automatically cycles to the next ad in the list
     */
    private val automaticCycleIntervalRunnable = Runnable {
        val viewAdCarouselParam = adCarouselParam ?: return@Runnable
        // Clearing the flag lets the next idle state post the following advance.
        isAutoCycling = false

        // Moves to the next padded page. With 3 ads there are 5 pages, so page 3 goes to page 4,
        // the copy of ad 0; the idle handler then jumps to page 1.
        val newAdIndex = (binding.viewPager.currentItem + 1) % (viewAdCarouselParam.items.size + 2)
        binding.viewPager.setCurrentItem(newAdIndex, true)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_home_ad_carousel, this)
        binding = ScLayoutHomeAdCarouselBinding.bind(this)

        clipChildren = false
        clipToPadding = false
        // The relay reads homeContentItemListener at click time, so that listener may be set after
        // construction.
        adapter = AdCarouselHomeContentAdapter(context,
            object : HomeContentItemListener {
                override fun onItemClick(uiProduct: UIProduct) {
                    homeContentItemListener?.onItemClick(uiProduct)
                }

                override fun onURLClick(title: String?, url: String) {
                    homeContentItemListener?.onURLClick(title, url)
                }
            })

        with(binding.viewPager) {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Rounds to the nearest page so the indicator changes halfway through a swipe;
                    // position 2 with offset 0.6 gives 3.
                    val infinitePageOffset = Math.rint((position + positionOffset).toDouble()).toFloat()

                    binding.pageIndicator.setSelection(
                        this@AdCarouselHomeContentView.adapter.translatePositionToInfinitePosition(infinitePageOffset.toInt())
                    )
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // With 0 or 1 ad the adapter has no end copies, so no wrapping or timer
                    // handling happens here.
                    if (this@AdCarouselHomeContentView.adapter.count < 2) {
                        return
                    }

                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> {
                            // A drag cleared the flag, so this restarts the countdown after a
                            // manual swipe.
                            postDelayAutoCycleRunnableIfNeeded()

                            val position = binding.viewPager.currentItem

                            //silently switch ViewPager to the second to last element if on first position or to the
                            // second element if on last position
                            when (position) {
                                // With 3 ads, page 0 (copy of ad 2) jumps to page 3 and page 4
                                // (copy of ad 0) jumps to page 1. Both jumps are unanimated, so
                                // the same ad stays on screen.
                                0 -> binding.viewPager.setCurrentItem(this@AdCarouselHomeContentView.adapter.count - 2, false)
                                this@AdCarouselHomeContentView.adapter.count - 1 -> binding.viewPager.setCurrentItem(1, false)
                            }
                        }

                        ViewPager.SCROLL_STATE_DRAGGING -> {
                            // Cancels the pending advance so the timer cannot move a page the user
                            // is holding.
                            autoCycleHandler.removeCallbacks(automaticCycleIntervalRunnable)
                            isAutoCycling = false
                        }
                    }
                }
            })
            adapter = this@AdCarouselHomeContentView.adapter
        }
    }

    private fun postDelayAutoCycleRunnableIfNeeded() {
        val carouselParam = adCarouselParam ?: return

        val interval = carouselParam.automaticCycleInterval
        // The interval is in seconds: 4 becomes a 4000 ms delay. A null, zero or negative interval
        // turns auto-cycling off.
        if (!isAutoCycling && interval != null && interval > 0) {
            autoCycleHandler.postDelayed(automaticCycleIntervalRunnable, (interval * 1000).toLong())
            isAutoCycling = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayAutoCycleRunnableIfNeeded()
    }

    override fun onDetachedFromWindow() {
        // Stops advancing while the view is off screen; onAttachedToWindow posts again.
        autoCycleHandler.removeCallbacks(automaticCycleIntervalRunnable)
        isAutoCycling = false
        super.onDetachedFromWindow()
    }

    // Sets the container's width-to-height ratio; 2 gives "2:1", a box twice as wide as it is
    // tall.
    private fun setAspectRatio(ratio: Int) {
        ConstraintSet().apply {
            clone(this@AdCarouselHomeContentView)
            getConstraint(binding.adContainer.id).layout.dimensionRatio = "$ratio:1"
            applyTo(this@AdCarouselHomeContentView)
        }
    }

    // Null until setParam has accepted a carousel param.
    override val contentId: String?
        get() = adCarouselParam?.id

    override fun removeTopMargin() {
        ConstraintSet().apply {
            clone(this@AdCarouselHomeContentView)
            setMargin(binding.adContainer.id, ConstraintSet.TOP, 0)
            applyTo(this@AdCarouselHomeContentView)
        }
    }

    override fun setParam(homeParam: HomeParam) {
        // Any param that is not a carousel param is ignored and the view stays unchanged.
        val carouselParam = homeParam as? AdCarouselHomeParam ?: return
        adCarouselParam = carouselParam

        with(carouselParam) {
            binding.sectionTitleText.text = sectionTitle
            binding.sectionTitleText.isVisible = !sectionTitle.isNullOrEmpty()

            setAspectRatio(aspectRatio)

            adapter.adResponses =  items
            // Page 1 is the first real ad when the list is padded.
            binding.viewPager.setCurrentItem(1)

            binding.pageIndicator.isVisible = items.size >= 2
            binding.pageIndicator.setCount(items.size)

            binding.placeholder.isVisible = false

            // Cancelling and clearing the flag before posting makes the countdown restart with the
            // new interval.
            autoCycleHandler.removeCallbacks(automaticCycleIntervalRunnable)
            isAutoCycling = false
            postDelayAutoCycleRunnableIfNeeded()
        }
    }

    // Shows a 2:1 placeholder with no title; setParam hides it again.
    fun showPlaceHolder() {
        setAspectRatio(2)
        binding.sectionTitleText.isVisible = false
        binding.placeholder.isVisible = true
    }

    override fun setId(id: String?) {
        this.id = id
    }
}
