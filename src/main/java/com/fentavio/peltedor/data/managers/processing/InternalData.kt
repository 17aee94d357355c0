package com.fentavio.peltedor.data.managers.processing

import com.fentavio.peltedor.data.managers.network.DataSource

/**
 * Internal class that represents [data] provided.
 * [source] informs where the data came from
 * [metaData] provides information related to cache such as eTag, cachEndTs and cacheHash
 * [hasWritten] informs whether the data was written
 */
internal data class InternalData(
    val data: String?,
    val source: DataSource,
    val metaData: InternalMetaData?,
    val hasWritten: Boolean,
)
