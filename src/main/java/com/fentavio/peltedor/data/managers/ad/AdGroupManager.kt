/*
 * Decides which group items get an ad slot and hands each slot to an ad loader as the user moves
 * through the groups. prepareItems must run first with non-null settings, because it fills the
 * item list and the slot id list that onItemSelected and AdLoadListener read later. onItemSelected
 * drops slots the user has moved past, and it passes an AdLoadListener to onAdReady when the
 * selected item holds a slot. When the ad view loads, the listener claims a remaining slot and
 * builds a one-story ad group. It then reports the clicked item and that ad group through
 * onAdGroupCreated.
 */
package com.fentavio.peltedor.data.managers.ad

import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.ad.PeltedorAdViewListener
import com.fentavio.peltedor.data.AdSettings
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.PeltedorItemMedia
import com.fentavio.peltedor.util.getOrNullAt
import kotlinx.serialization.json.JsonObject
import kotlin.math.max

internal class AdGroupManager(
    private val onAdReady: (AdLoadListener) -> Unit,
    private val onAdGroupCreated: (clickedItem: PeltedorGroupItem, group: PeltedorGroupItem) -> Unit,

    ) {
    private var adData: AdSettings? = null
    private var items = listOf<PeltedorGroupItem>()
    /**
     * Index of the story passed to prepareItems; onItemSelected does not change it.
     */
    private var currentIndex: Int = -1
    /**
     * Furthest index reached through onItemSelected; onLoad uses it to clear slots that have
     * already been passed.
     */
    private var lastIndex: Int = -1
    /**
     * Ids of the items that still hold an ad slot, in item order.
     */
    private var loadedItemIds = mutableListOf<String>()
    /**
     * Views collected by onLoad, including views for which no slot remained, so that
     * destroyAdViews can release them.
     */
    private var adViews = mutableListOf<PeltedorAdView>()

    fun destroyAdViews() {
        adViews.forEach { it.destroy() }
        adViews.clear()
    }

    /**
     * Marks every interval-th item as a slot, starting startIndex positions from storyIndex and
     * stopping after maxCount slots or when getOrNullAt yields null. For example, storyIndex 2,
     * startIndex 3, interval 4 and maxCount 2 mark the items at indexes 4 and 8.
     */
    fun prepareItems(adData: AdSettings?, items: List<PeltedorGroupItem>, storyIndex: Int) {
        adData?.let {
            this.adData = it
            this.items = items
            currentIndex = storyIndex
            lastIndex = storyIndex
            loadedItemIds = mutableListOf()
            adViews = mutableListOf()

            // The minus one on lookup means the default startIndex of 1 makes the story at
            // storyIndex the first slot.
            var lastNavigatedItemIndex = storyIndex + (it.startIndex ?: 1)
            val maxCount = it.maxCount ?: Integer.MAX_VALUE
            val interval = it.interval ?: 1
            var adCount = 0

            var nextItem = items.getOrNullAt(lastNavigatedItemIndex - 1)
            while (adCount < maxCount && nextItem != null) {
                loadedItemIds.add(nextItem.id)
                lastNavigatedItemIndex += interval
                nextItem = items.getOrNullAt(lastNavigatedItemIndex - 1)
                adCount++
            }
        }
    }

    fun onItemSelected(peltedorGroupItem: PeltedorGroupItem) {
        val selectedItemId = peltedorGroupItem.id
        val index = items.indexOfFirst { it.id == selectedItemId }

        // If the id is not in items, index is -1, the max keeps the old value, and the loop below
        // runs no times.
        lastIndex = max(lastIndex, index)

        // Slots from storyIndex up to the selected item are dropped, so a skipped position is not
        // offered an ad later.
        for (adjacentItemIndex in currentIndex until index) {
            loadedItemIds.remove(items[adjacentItemIndex].id)
        }

        if (loadedItemIds.contains(selectedItemId)) {
            val adLoadListener = AdLoadListener(this, peltedorGroupItem, index)
            onAdReady(adLoadListener)
        }
    }

    class AdLoadListener(
        private val owner: AdGroupManager,
        private val group: PeltedorGroupItem,
        private val position: Int
    ) : PeltedorAdViewListener {
        override fun onLoad(adView: PeltedorAdView) {
            owner.adViews.add(adView)
            // The slot bookkeeping runs while holding the manager's monitor.
            val item = synchronized(owner) {
                // If the ad's position has already been reached, all slots from storyIndex up to
                // the furthest index are cleared.
                if (position <= owner.lastIndex) for (adjacentItemIndex in owner.currentIndex until owner.lastIndex) {
                    owner.loadedItemIds.remove(owner.items[adjacentItemIndex].id)
                }
                // If the group's own slot is gone, the ad goes to the last remaining slot. For
                // example, with slots [4, 8] left after slot 4 was cleared, the item at index 8 is
                // used. With no slots left, the ad is dropped.
                var item =
                    if (owner.loadedItemIds.contains(group.id)) group else owner.items.find { it.id == owner.loadedItemIds.lastOrNull() }
                item?.let { owner.loadedItemIds.remove(it.id) }
                item
            } ?: return
            val adData = owner.adData
            // The ad group uses id "0", type Ad and a single image story that lasts 7000 ms, with
            // layers built from the ad settings.
            val adStoryGroupItem = PeltedorGroupItem(
                "0",
                adView.title,
                adView.icon.toString(),
                null,
                null,
                arrayListOf(
                    StoryItem(
                        "0",
                        adView.title,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ShareType.Disabled,
                        7000L,
                        StoryType.Image,
                        null,
                        null,
                        null,
                        JsonObject(emptyMap())
                    ).apply {
                        val customData = adView.customData
                        // Falls back to an empty layer list when the ad layers can't be built
                        media = try {
                            PeltedorItemMedia(
                                AdStoryFactory.buildAds(
                                    adView = adView,
                                    adSettings = adData,
                                    customData = customData
                                )
                            )
                        } catch (e: Exception) {
                            PeltedorItemMedia(ArrayList())
                        }
                    }
                ),
                StoryGroupType.Ad,
                false,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                0L,
                0L,
                0L
            )
            owner.onAdGroupCreated(item, adStoryGroupItem)
        }
    }
}
