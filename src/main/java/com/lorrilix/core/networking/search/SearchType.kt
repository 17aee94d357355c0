/*
 * The six kinds a search can be of, as listed here.
 */
package com.lorrilix.core.networking.search

enum class SearchType {
    POI,
    PRODUCT,
    DEPARTMENT,
    SEARCHTAG,
    BASIC,
    NO_BARCODE
}
