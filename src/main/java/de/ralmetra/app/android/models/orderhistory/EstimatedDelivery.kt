/*
 * Holds a delivery window from an earliest to a latest date and compares and hashes on both dates.
 * Two windows match only when both bounds fall on the same days.
 */
package de.ralmetra.app.android.models.orderhistory

import java.time.LocalDate

class EstimatedDelivery(val earliest: LocalDate, val latest: LocalDate) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EstimatedDelivery) return false

        if (earliest != other.earliest) return false
        return latest == other.latest
    }

    override fun hashCode(): Int {
        // Follows the same 31-multiplier scheme as the other models, with earliest weighted before
        // latest.
        var result = earliest.hashCode()
        result = 31 * result + latest.hashCode()
        return result
    }

    override fun toString(): String {
        return "EstimatedDelivery(earliest=$earliest, latest=$latest)"
    }
}
