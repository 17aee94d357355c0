package com.google.android.gms.internal.oss_licenses

/**
 * One library of the licence list: its name and where its text stands in the raw
 * third_party_licenses file (offset and length in bytes), as the metadata file gives them.
 */
data class License(val name: String, val offset: Long, val length: Int) {
    /** The detail screen's title: the library's name. */
    val title: String
        get() = name

    override fun toString(): String = name
}
