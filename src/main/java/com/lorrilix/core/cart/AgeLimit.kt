package com.lorrilix.core.cart

/**
 * How old a persisted cart may be and still be restored.
 */
sealed class AgeLimit

/**
 * Restores carts saved less than value days ago.
 */
data class Days(val value: Int) : AgeLimit()
