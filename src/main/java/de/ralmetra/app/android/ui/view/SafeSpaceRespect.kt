/*
 * Pairs a RespectSafeSpaceStrategy with a set of Insets as an immutable value whose equality, hash
 * code and text form all derive from both properties, as a data class would.
 */
package de.ralmetra.app.android.ui.view

import androidx.core.graphics.Insets

class SafeSpaceRespect(
    val strategy: RespectSafeSpaceStrategy,
    val insets: Insets
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SafeSpaceRespect) return false

        if (strategy != other.strategy) return false
        if (insets != other.insets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = strategy.hashCode()
        // Standard 31-multiplier combination, so equal instances always share a hash code.
        result = 31 * result + insets.hashCode()
        return result
    }

    override fun toString(): String =
            "SafeSpaceRespect(strategy=$strategy, insets=$insets)"
}
