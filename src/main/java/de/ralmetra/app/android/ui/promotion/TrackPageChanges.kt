/*
 * Sends a catalog_pageview event with the catalog URL and page id whenever the displayed pages
 * change. The page list must arrive first through onPageListChanged; until then, or when the index
 * is past its end, nothing is tracked. Only the first displayed index counts, e.g. [4, 5] with six
 * pages tracks page 4.
 */
package de.ralmetra.app.android.ui.promotion

import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeListener
import de.syritia.blaetterkatalog.xcore.binding.IntArray
import de.syritia.blaetterkatalog.xcore.binding.PageArray
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildEvent

class TrackPageChanges(
    private val catalogUrl: String,
    private val tracking: Tracking
) : PageChangeListener {

    private var pageArray: PageArray? = null

    override fun onDisplayedPagesChanged(values: IntArray?) {
        if (values != null && values.size() > 0) {
            val currentPageIndex = values[0]
            // A local copy of the mutable property allows the null check to smart-cast.
            val pageArray = pageArray
            if (pageArray != null && pageArray.size() > currentPageIndex) {
                val pageId = pageArray[currentPageIndex].pageId
                tracking.track(
                    buildEvent("catalog_pageview") {
                        putString("catalog_url", catalogUrl)
                        putString("page_id", pageId)
                    }
                )
            }
        }
    }

    override fun onPageListChanged(values: PageArray?) {
        pageArray = values
    }
}
