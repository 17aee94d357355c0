/*
 * Room result that pairs a home element with every object whose parentPosition equals the
 * element's position.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Embedded
import androidx.room.Relation

data class HomeElementWithObjects(
    @Embedded val element: HomeElementEntity,
    @Relation(
        parentColumn = "position",
        entityColumn = "parentPosition"
    )
    val objects: List<HomeElementObjectEntity>
)
