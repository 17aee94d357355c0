/*
 * Removes a dismissed banner from the gallery adapter and reports through the adapter's click
 * listener whether any banners remain. It notes which banner came next before the removal, then
 * sends tracking for that banner once the list has shrunk.
 */
package de.ralmetra.app.android.ui.banner

import de.ralmetra.tracking.models.BannerTrackable
import de.ralmetra.tracking.models.toIndexed
import java.util.function.Consumer

class BannerDismissConsumer(
    private val adapter: BannerGalleryAdapter,
    private val item: BannerDisplayModel,
) : Consumer<Boolean> {

    override fun accept(isLast: Boolean) {
        val index = adapter.items.indexOf(item)
        // The next item is only looked up when the banner is found and is not the last one. With
        // three items, index 1 gives item 2, while index 2 or -1 (not found) gives null.
        val nextItem = if (index in 0..<adapter.items.lastIndex) {
            adapter.items[index + 1]
        } else {
            null
        }

        // A new list is assigned to the adapter rather than the old one being edited in place.
        val mutable = adapter.items.toMutableList()
        mutable.remove(item)
        adapter.items = mutable
        adapter.clickListener.accept(adapter.items.isNotEmpty())

        if (nextItem != null) {
            // The index is computed against the list after removal, so it is the banner's new
            // position.
            adapter.trackingBehavior?.trackIndexedBanner(
                (nextItem as BannerDisplayModel).toIndexed(adapter.items.filterIsInstance<BannerTrackable>()),
            )
        }
    }
}
