package com.fentavio.peltedor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kind of a story group; customName is how the API names it.
 */
@Serializable
enum class StoryGroupType(val customName: String) {
    @SerialName("default")
    Default("default"),
    @SerialName("ad")
    Ad("ad"),
    @SerialName("live")
    Live("live"),
    @SerialName("automated_shoppable")
    AUTOMATED_SHOPPABLE("automated_shoppable")
}
