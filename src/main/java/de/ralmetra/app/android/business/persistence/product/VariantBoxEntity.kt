/*
 * ObjectBox entity for a typed, sortable product variant that points to its ProductBoxEntity and
 * reaches its elements through their own variant links.
 */
package de.ralmetra.app.android.business.persistence.product

import de.ralmetra.app.android.business.persistence.Entities
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Uid
@Entity
data class VariantBoxEntity(
    @Id
    var id: Long = 0,
    var type: String = "",
    override var sortIndex: Int = 0
) : Entities.Sortable.ByIndex {
    @JvmField @kotlin.jvm.Transient var __boxStore: io.objectbox.BoxStore? = null
    /**
     * Nothing is stored on this side: the list is filled with each VariantElementBoxEntity whose
     * variant relation targets this row.
     */
    @Backlink
    lateinit var elements: ToMany<VariantElementBoxEntity>

    lateinit var product: ToOne<ProductBoxEntity>
}
