package de.ralmetra.app.persistence.model

internal data class BrandEntity(
    val name: String,
    val url: String,
)
