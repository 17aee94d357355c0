/*
 * A CharSequence that delegates to the wrapped value and rejects an empty value at construction
 * with IllegalArgumentException; blank text such as " " passes.
 */
package de.ralmetra.app.android.models.shared

@JvmInline
value class HumanReadableMessage(private val value: CharSequence) : CharSequence by value {
    init {
        requireNotEmpty()
    }

    private fun requireNotEmpty() {
        require(value.isNotEmpty()) { "A HumanReadableMessage must not be empty." }
    }

    override fun toString() = value.toString()
}
