package com.fentavio.peltedor

import androidx.annotation.Keep
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * A story as the host sees it in callbacks.
 *
 * @property uniqueId identifier of the story
 * @property index position of the story in its group
 * @property title title of the story
 * @property name name of the story
 * @property seen whether the user has seen the story
 * @property currentTime playback position in milliseconds
 * @property previewUrl preview image of the story
 * @property actionUrl link of the story's action, if any
 * @property products products of the story's action, if any
 * @property type kind of media of the story
 */
@Keep
data class Story(
    val uniqueId: String,
    val index: Int,
    val title: String,
    val name: String?,
    val seen: Boolean,
    val currentTime: Long,
    val previewUrl: String?,
    val actionUrl: String?,
    val products: List<STRProductItem>?,
    val type: StoryType
)
