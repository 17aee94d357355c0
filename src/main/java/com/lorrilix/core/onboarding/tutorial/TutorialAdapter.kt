/*
 * Serves tutorial pages to a ViewPager and turns taps on them into left or right callbacks. Each
 * page's touch listener stores the press x in the shared mCurrentX, and the click listener then
 * picks a side from that x.
 */
package com.lorrilix.core.onboarding.tutorial

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class TutorialAdapter(
    private val mTutorialItems: List<TutorialItem>,
    private val mTutorialListener: TutorialListener
) : PagerAdapter() {

    private var mCurrentX = 0f

    interface TutorialListener {
        fun onLeftClick()
        fun onRightClick()
    }

    override fun isViewFromObject(view: View, `object`: Any) = (view === `object`)

    override fun getCount(): Int {
        return mTutorialItems.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        // Each call runs init again, so a page that is instantiated again gets a fresh view.
        mTutorialItems[position].init(container.context)
        return mTutorialItems[position].getView().also {

            it.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    mCurrentX = event.x
                }
                // Returning false leaves the event unconsumed, so the click listener still fires.
                return@setOnTouchListener false
            }
            it.setOnClickListener {
                // With width 300, x below 100 calls left, above 150 calls right, and 100 to 150
                // calls neither.
                if (mCurrentX < it.width / 3) {
                    mTutorialListener.onLeftClick()
                } else if (mCurrentX > it.width / 2) {
                    mTutorialListener.onRightClick()
                }
            }
            container.addView(it)
        }
    }

}
