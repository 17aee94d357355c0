package com.lorrilix.core.networking

internal object SupplementalCostType {
    const val gift: String = "Geschenk"
    const val advertisingSubsidy: String = "Werbekostenzuschuss"
}

/**
 * Alias to the same object, so old references still compile.
 */
@Deprecated("Use SupplementalCostType")
internal typealias SupplementType = SupplementalCostType
