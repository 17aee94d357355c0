package de.ralmetra.app.web.search

import kotlinx.serialization.Serializable

/** One category entry with its name, code and url. */
@Serializable
public data class CategoryDto(
    public val name: String,
    public val code: String,
    public val url: String,
)
