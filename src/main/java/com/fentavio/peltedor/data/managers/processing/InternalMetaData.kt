package com.fentavio.peltedor.data.managers.processing

import kotlinx.serialization.Serializable

/**
 * Class that holds extra data related to cache or app
 * [cacheEndTs] a value that represents Expiring Time Stamp to validate the cache
 * [eTag] the last eTag received
 * [cacheHash] - caching version hash
 * [sdkVersion] the sdk version of the library
 */
@Serializable
internal data class InternalMetaData(
    val eTag: String? = null,
    val cacheEndTs: Long? = null,
    val cacheHash: String? = null,
    val sdkVersion: String? = null
) {
    /**
     * Secondary constructor takes the cache fields in a different order and always stamps
     * sdkVersion with the library's version.
     */
    constructor(cacheEndTs: Long?, eTag: String?, cacheHash: String?) : this(
        eTag = eTag,
        cacheEndTs = cacheEndTs,
        cacheHash = cacheHash,
        sdkVersion = "4.19.3"
    )
}
