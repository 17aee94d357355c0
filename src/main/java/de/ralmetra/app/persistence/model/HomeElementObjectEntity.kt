/*
 * Room row for one item inside a home element; the composite key lets equal positions repeat under
 * different parentPosition values.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity

@Entity(primaryKeys = ["position", "parentPosition"])
data class HomeElementObjectEntity(
    val position: Int,
    val type: Type,
    val reference: String?,
    val parentPosition: Int,
) {
    enum class Type(val value: Int) {
        UNKNOWN(-1),
        CATALOG(0),
        COUPON(1),
        CRM_POSITION(2);

        companion object
    }
}
