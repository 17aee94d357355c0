/*
 * ObjectBox entity storing a brand's name and URL; id 0 marks an unsaved object.
 */
package de.ralmetra.app.android.business.persistence.product

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid

@Entity
@Uid
data class BrandBoxEntity(
    @Id var id: Long = 0,
    var name: String = "",
    var url: String = ""
)
