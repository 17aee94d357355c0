package de.ralmetra.app.android.business

/**
 * Equality and hashing depend on intValue alone.
 */
data class BinaryFlag(val intValue: Int)
