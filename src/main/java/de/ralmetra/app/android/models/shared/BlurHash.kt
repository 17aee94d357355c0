/*
 * Wraps a hash string as its own type; toString returns the bare hash.
 */
package de.ralmetra.app.android.models.shared

@JvmInline
value class BlurHash(val hash: String) {
    override fun toString() = hash

    companion object
}
