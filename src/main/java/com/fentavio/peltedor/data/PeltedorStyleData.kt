package com.fentavio.peltedor.data

import kotlinx.serialization.Serializable

/**
 * Styling that the API sends with the story list; a value given here wins over the host's config.
 */
@Serializable
internal data class PeltedorStyleData(
    @Serializable(with = HexColorSerializer::class)
    val backgroundColor: Int? = null,
    @Serializable(with = HexColorSerializer::class)
    val progressBackgroundColor: Int? = null,
    @Serializable(with = HexColorSerializer::class)
    val progressColor: Int? = null,
    val titleVisible: Boolean? = null
)
