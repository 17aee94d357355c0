package com.fentavio.peltedor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One condition of a story: the reaction expected on an interactive component (a poll, quiz or
 * image quiz) somewhere in the stories. A story shows when each of its condition sets has a met
 * condition.
 *
 * @property key identifier of the interactive component
 * @property value kind of the component ("poll", "quiz", "image_quiz")
 * @property expected the reaction that meets the condition
 */
@Serializable
internal data class StoryCondition(
    @SerialName("key")
    val key: String,
    @SerialName("type")
    val value: String? = null,
    @SerialName("expected")
    val expected: Expected = Expected()
) {
    /** Result of the last evaluation. */
    @Transient
    var isMet: Boolean = false

    /**
     * @property index index of the expected option
     */
    @Serializable
    internal data class Expected(
        @SerialName("index")
        val index: Int? = null
    )
}
