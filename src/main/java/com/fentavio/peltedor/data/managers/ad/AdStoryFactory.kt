/*
 * Turns each raw JSON layer in the ad settings into a LayerItem and attaches the loaded ad view to
 * layers whose content is ad media. A layer that holds a placeholder gets the matching custom-data
 * value substituted before it is decoded. Decode errors are not caught here and reach the caller.
 */
package com.fentavio.peltedor.data.managers.ad

import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.data.AdSettings
import com.fentavio.peltedor.data.AdStoryMedia
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.Json

internal object AdStoryFactory {

    private val jsonLazy = lazy { Json(builderAction = JsonConfigurer) }

    fun buildAds(
        adView: PeltedorAdView,
        adSettings: AdSettings?,
        customData: Map<String, String>
    ): ArrayList<LayerItem> {
        val storyLayers = arrayListOf<LayerItem>()
        adSettings?.jsonData?.forEach {
            var jsonStr = it.toString()
            // Only the first placeholder found is looked up. The key is the full match, such as
            // "@{ad_title}", and every occurrence of it is replaced.
            val placeholderMatch = adPlaceholderRegex.find(jsonStr)
            // A layer whose placeholder has no custom value is skipped
            val layerItem = if (placeholderMatch != null) {
                customData[placeholderMatch.value]?.let { value ->
                    jsonStr = jsonStr.replace(placeholderMatch.value, value)
                    jsonLazy.value.decodeFromString(LayerItem, jsonStr)
                } ?: return@forEach
            } else {
                jsonLazy.value.decodeFromString(LayerItem, jsonStr)
            }

            (layerItem.content as? AdStoryMedia)?.let { adMedia ->
                adMedia.adView = adView
            }
            storyLayers.add(layerItem)
        }
        return storyLayers
    }

    /**
     * The non-greedy group makes "@{ad_a}x@{ad_b}" match "@{ad_a}" first.
     */
    private val adPlaceholderRegex = "@\\{ad_(.+?)\\}".toRegex()

}
