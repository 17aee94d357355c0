package com.lorrilix.core.db

/**
 * What a SearchableItem stands for; its ordinal is what the database stores, so the order stays fixed.
 */
enum class SearchableType {
    Product,
    Freetext
}
