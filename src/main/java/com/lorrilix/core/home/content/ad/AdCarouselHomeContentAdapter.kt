package com.lorrilix.core.home.content.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.lorrilix.core.home.content.product.HomeContentItemListener
import com.lorrilix.core.networking.home.param.AdResponse

/**
 * Pages a list of ads and pads it with one copy at each end so the carousel can wrap around.
 */
internal class AdCarouselHomeContentAdapter(
    private val context: Context,
    private val adListener: HomeContentItemListener
) : PagerAdapter() {

    var adResponses: List<AdResponse> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * A single ad or none gets no padding, so it never scrolls. For example, 3 ads give 5 pages
     * and 1 ad gives 1.
     */
    override fun getCount(): Int {
        return if (adResponses.size > 1) {
            //two additional objects at the front and back to enable infinite scroll in viewpager
            adResponses.size + 2
        } else {
            adResponses.size
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val ad = adResponses[translatePositionToInfinitePosition(position)]

        val carouselAdView = AdCarouselCardHomeContentView(context).apply {
            setAd(ad)
            homeContentItemListener = adListener
            // Here count is the adapter's page count, so padding is added only when there are at
            // least two ads. This matches when the page indicator is shown.
            addBottomPadding(count >= 2)
        }

        container.addView(carouselAdView)
        return carouselAdView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    /**
     * ViewPager should not snap to the first or last position so we generate a list containing 2 more objects
     * than we actually have then we translate the position of ViewPager to the position in our view list
     *
     * @param position the position of ViewPager
     * @return the position in our actual ad view list
     */
    fun translatePositionToInfinitePosition(position: Int) =
        when {
            // With one ad or none, every page maps to the first ad.
            count < 2 -> {
                0
            }
            // The front copy shows the last ad. With 3 ads, count is 5 and page 0 maps to index 2.
            position == 0 -> {
                count - 3
            }
            // Inner pages are shifted by one, so pages 1 to 3 map to ads 0 to 2.
            position < count - 1 -> {
                position - 1
            }
            else -> {
                0
            }
        }
}
