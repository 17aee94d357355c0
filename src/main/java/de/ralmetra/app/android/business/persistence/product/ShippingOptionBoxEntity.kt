/*
 * ObjectBox entity holding a shipping option's type string and Double cost; type defaults to
 * empty, cost to zero.
 */
package de.ralmetra.app.android.business.persistence.product

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid

@Entity
@Uid
data class ShippingOptionBoxEntity(
    @Id
    var id: Long = 0L,

    var type: String = "",

    var cost: Double = 0.0
)
