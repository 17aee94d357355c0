/*
 * Drives AdGroupManager through two lambdas: the first collects each AdLoadListener the manager
 * hands out when it wants an ad loaded, and the second records each (slot group, ad group) pair it
 * creates. Each test first calls prepareItems with the ad settings and four plain groups, then
 * selects groups and completes loads by calling onLoad on the collected listeners with a HostAd.
 * The asserts then inspect which slot received an ad group and what that group holds.
 */
package com.fentavio.peltedor.data.managers.ad

import android.content.Context
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.data.AdSettings
import com.fentavio.peltedor.data.AdStoryMedia
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.TextLayer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A loaded ad becomes an ad group whose story holds the ad's layers, placeholders filled. */
@RunWith(RobolectricTestRunner::class)
class AdGroupManagerTest {

    /**
     * Fake ad view with a fixed title and icon, and a customData map keyed by the same placeholder
     * the text layer uses; destroy only sets a flag, so the test can see that destroyAdViews
     * reached this instance.
     */
    private class HostAd(context: Context) : PeltedorAdView(context) {
        var destroyed = false
        override val title = "Anzeige"
        override val icon: Any? = "http://127.0.0.1/icon.png"
        override val customData = mapOf("@{ad_title}" to "Sale")
        override fun destroy() {
            destroyed = true
        }
    }

    /**
     * Two layers: a text layer whose text is the placeholder, and an ad layer that, as the asserts
     * show, ends up holding the loaded ad view.
     */
    private val layers = Json.parseToJsonElement(
        """[{"i":"a1","t":"text","data":{"text":"@{ad_title}"}},{"i":"a2","t":"ad","data":{}}]"""
    ) as JsonArray

    @Test
    fun turnsALoadedAdIntoAnAdGroupAtItsSlot() {
        val groups = (1..4).map { PeltedorGroupItem(id = "g$it", title = "Gruppe $it") }
        val listeners = mutableListOf<AdGroupManager.AdLoadListener>()
        val created = mutableListOf<Pair<PeltedorGroupItem, PeltedorGroupItem>>()
        val manager = AdGroupManager({ listeners.add(it) }, { clicked, group -> created.add(clicked to group) })
        // From the first group on, an ad after 2 groups, then every 2, at most 2.
        manager.prepareItems(AdSettings(startIndex = 2, interval = 2, maxCount = 2, jsonData = layers), groups, 0)

        // Selecting the first group hands out no listener, so no load has been requested yet.
        manager.onItemSelected(groups[0])
        assertEquals(0, listeners.size)
        // With startIndex 2, selecting g2 at index 1 requests exactly one load, which single()
        // below depends on.
        manager.onItemSelected(groups[1])
        val ad = HostAd(RuntimeEnvironment.getApplication())
        listeners.single().onLoad(ad)

        // single() also checks that exactly one ad group was created, and its slot is the selected
        // group g2.
        val (slot, adGroup) = created.single()
        assertEquals("g2", slot.id)
        assertEquals(StoryGroupType.Ad, adGroup.type)
        assertEquals("Anzeige", adGroup.title)
        val adLayers = adGroup.stories.single().media()!!.layers
        // The placeholder "@{ad_title}" in the text layer is replaced by the customData value
        // "Sale".
        assertEquals("Sale", (adLayers[0].content as TextLayer).text)
        // assertSame requires the very instance passed to onLoad, not an equal object.
        assertSame(ad, (adLayers[1].content as AdStoryMedia).adView)
        manager.destroyAdViews()
        assertEquals(true, ad.destroyed)
    }

    @Test
    fun dropsAnAdThatLoadsWhenNoSlotIsLeft() {
        val groups = (1..4).map { PeltedorGroupItem(id = "g$it", title = "Gruppe $it") }
        val listeners = mutableListOf<AdGroupManager.AdLoadListener>()
        val created = mutableListOf<Pair<PeltedorGroupItem, PeltedorGroupItem>>()
        val manager = AdGroupManager({ listeners.add(it) }, { clicked, group -> created.add(clicked to group) })
        manager.prepareItems(AdSettings(startIndex = 2, interval = 2, maxCount = 2, jsonData = layers), groups, 0)

        // The user moves on to the second slot before the first slot's ad has loaded.
        manager.onItemSelected(groups[1])
        // Selecting g4, two groups after g2 (interval 2), requests a second load while the first
        // is still pending.
        manager.onItemSelected(groups[3])
        assertEquals(2, listeners.size)
        listeners[0].onLoad(HostAd(RuntimeEnvironment.getApplication()))
        // Both loads complete, yet only one ad group is created, even though maxCount allows 2.
        listeners[1].onLoad(HostAd(RuntimeEnvironment.getApplication()))

        // The first ad takes the slot the user is at; the second finds none left.
        assertEquals(listOf("g4"), created.map { it.first.id })
    }
}
