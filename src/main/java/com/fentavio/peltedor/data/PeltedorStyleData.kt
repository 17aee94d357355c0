package com.fentavio.peltedor.data

import android.graphics.Typeface
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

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
) {
    /** The title typeface, once the theme has loaded it. */
    @Transient
    var typeface: Typeface? = null
}
