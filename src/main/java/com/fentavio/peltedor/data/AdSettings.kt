package com.fentavio.peltedor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * Where ads go among the story groups: the first after [startIndex] groups, then one every
 * [interval] groups, at most [maxCount]; [jsonData] holds the layers of the ad story.
 */
@Serializable
internal data class AdSettings(
    @SerialName("start_index")
    val startIndex: Int? = null,
    @SerialName("interval")
    val interval: Int? = null,
    @SerialName("max_count")
    val maxCount: Int? = null,
    @SerialName("layers")
    val jsonData: JsonArray? = null
)
