/*
 * ObjectBox entity holding one inventory row: an EAN, an optional stock count, an availability
 * value and an optional modification date.
 */
package de.ralmetra.app.android.business.persistence.inventory

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

@Entity
data class Inventory(
    @Id
    var id: Long = 0,
    var ean: String = "",
    var stock: Int? = null,
    var availability: Int = 0,
    var modified: Date? = null
)
