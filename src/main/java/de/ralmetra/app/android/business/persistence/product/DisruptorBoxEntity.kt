/*
 * ObjectBox entity for an ordered text item linked to one product, sorted via sortIndex.
 */
package de.ralmetra.app.android.business.persistence.product

import de.ralmetra.app.android.business.persistence.Entities
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid
import io.objectbox.relation.ToOne

@Entity
@Uid
data class DisruptorBoxEntity(
    @Id
    var id: Long = 0,
    var text: String = "",
    override var sortIndex: Int = 0
) : Entities.Sortable.ByIndex {

    @Transient
    @JvmField
    var __boxStore: BoxStore? = null

    lateinit var product: ToOne<ProductBoxEntity>
}
