/*
 * Expands product feeds into automated shoppable story groups and decides when that work is
 * needed. buildAutomatedFeed matches each such group by name to its product list and turns stories
 * with parsed fields into templates. ProductStoryBuilder then fills those templates from copied
 * products, pass by pass, and each rebuilt group is decoded with the lenient Json instance.
 * invokeIfFeedPresent works on decoded data: it flags shoppable stories and runs its callback only
 * when the feed has products for one of those groups.
 */
package com.fentavio.peltedor.data.managers.product.feed

import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.config.PeltedorProductConfig
import com.fentavio.peltedor.data.StoryData
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.util.asJsonObjectSequence

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray

import org.json.JSONArray
import org.json.JSONObject

internal class ProductFeedBuilder {

    /**
     * Built on first use and shared by later calls on this instance.
     */
    private val parserLazy = lazy {
        ProductFieldParser()
    }

    private val jsonLazy = lazy {
        Json(builderAction = JsonConfigurator)
    }

    internal fun buildAutomatedFeed(
        productConfig: PeltedorProductConfig,
        jsonArray: JSONArray
    ): List<PeltedorGroupItem> {
        // A null or empty feed returns no groups before any JSON is read.
        val feed = productConfig.feed ?: return emptyList()
        if (feed.isEmpty()) {
            return emptyList()
        }

        val builder: ProductStoryBuilder = ProductStoryBuilder(productConfig)

        val newData = JSONArray()
        jsonArray.asJsonObjectSequence().forEach { storyGroup ->
            try {
                // Other group types never reach newData. A missing type, name or stories key
                // throws, and the catch drops just this group.
                if (storyGroup.get("type") != StoryGroupType.AUTOMATED_SHOPPABLE.customName) {
                    return@forEach
                }
                val products: List<STRProductItem>? = productConfig.feed?.get(storyGroup.getString("name"))
                // This group's stories are emptied, but it returns before newData.put, so it is
                // left out of the result.
                if (products.isNullOrEmpty()) {
                    storyGroup.put("stories", buildJsonArray { })
                    return@forEach
                }

                // This is a new list, so the builder's removals leave the config's feed lists
                // untouched.
                val productsClone: MutableList<STRProductItem> = products
                    .map { product: STRProductItem ->
                        product.copy()
                    }.toMutableList()

                val stories: JSONArray = (storyGroup.get("stories") as JSONArray)
                val storiesList: List<JSONObject> = stories.asJsonObjectSequence().toList()

                val productStoryList = mutableListOf<ProductStory>()
                storiesList.forEach { story: JSONObject ->
                    val fields = parserLazy.value
                        .parseStoryFields(story)
                        .values
                        .toList()
                    // Stories with no parsed fields are not templates and do not appear in the
                    // output.
                    if (fields.isEmpty()) {
                        return@forEach
                    }
                    val products2: List<ProductPlaceholder> = fields.map { field ->
                        ProductPlaceholder(LinkedHashSet(), field)
                    }
                    productStoryList.add(ProductStory(products2, story))
                }

                val list: MutableList<ProductStory> = productStoryList
                val newStories = JSONArray()
                // Example: with 5 products, a pass that uses 2 leaves 3, so another pass runs. A
                // pass that uses none, or an empty list, ends the loop.
                var productCount: Int = productsClone.size

                builder.buildProductStories(productsClone, list)
                    .forEach { newStories.put(it) }
                // Keep filling story templates while products are still being consumed
                while (productCount != productsClone.size && productsClone.isNotEmpty()) {
                    productCount = productsClone.size
                    builder.buildProductStories(
                        productsClone,
                        list.toList()
                    ).forEach { newStories.put(it) }
                }
                storyGroup.put("stories", newStories)
                newData.put(storyGroup)
            } catch (_: Exception) {
            }
        }

        if (newData.length() > 0) {
            val data: MutableList<PeltedorGroupItem> = mutableListOf()
            // Groups are decoded one by one, and a failure skips only that group.
            newData.asJsonObjectSequence().forEach { storyGroup ->
                try {
                    data.add(
                        jsonLazy.value.decodeFromString(
                            deserializer = PeltedorGroupItem.serializer(),
                            string = storyGroup.toString()
                        )
                    )
                } catch (_: Exception) {
                }
            }
            return data.toList()
        }
        return emptyList()
    }

    companion object {
        internal fun invokeIfFeedPresent(
            storyData: StoryData,
            productConfig: PeltedorProductConfig,
            function: () -> Unit
        ) {
            val shoppableGroups = storyData.storyGroupList.filter { group ->
                group.type == StoryGroupType.AUTOMATED_SHOPPABLE
            }

            if (shoppableGroups.isEmpty()) {
                return
            }

            // Stories are flagged even if the feed then turns out to be null.
            shoppableGroups.forEach { group ->
                group.stories.forEach { story ->
                    story.isAutomatedShoppable = true
                }
            }

            val feed = productConfig.feed ?: return

            val shoppableGroupKeys = shoppableGroups.mapNotNull { it.name }
            val feedKeys = feed.keys

            // Groups a and b with feed {b: [], c: [x]} intersect to {b}, whose list is empty, so
            // the callback does not run.
            val keys = shoppableGroupKeys intersect feedKeys

            if (keys.any { !feed[it].isNullOrEmpty() }) {
                function()
            }
        }
    }
}
