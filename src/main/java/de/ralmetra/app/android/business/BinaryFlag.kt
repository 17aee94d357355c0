package de.ralmetra.app.android.business

/**
 * Equality and hashing depend on intValue alone.
 */
data class BinaryFlag(val intValue: Int) {
    // True when every bit of this flag is set in value.
    fun test(value: Int) = value and intValue == intValue
}
