/*
 * ObjectBox entity holding a rating's Double average and Int quantity; an id of 0 lets ObjectBox
 * assign one on put.
 */
package de.ralmetra.app.android.business.persistence.product

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid

@Entity
@Uid
data class RatingBoxEntity(
    @Id
    var id: Long = 0L,

    var average: Double = 0.0,

    var quantity: Int = 0
)
