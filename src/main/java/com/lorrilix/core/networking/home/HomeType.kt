package com.lorrilix.core.networking.home

/**
 * The kind of a home screen item; the names are the backend's "type" values.
 */
@Suppress("EnumEntryName")
enum class HomeType {
    heroProduct,
    productCarousel,
    adCarousel,
    unknown
}
