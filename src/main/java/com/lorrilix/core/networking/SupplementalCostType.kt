package com.lorrilix.core.networking

/**
 * The kind of an extra cost of a cart item; Gson maps the backend's "type" by constant name.
 */
enum class SupplementalCostType {
    SHIPPING,
    DEPOSIT,
    RAW;

    companion object {
        const val gift: String = "Geschenk"
        const val advertisingSubsidy: String = "Werbekostenzuschuss"
    }
}

/**
 * Alias to the same object, so old references still compile.
 */
@Deprecated("Use SupplementalCostType")
internal typealias SupplementType = SupplementalCostType
