/*
 * ObjectBox entity for one sortable variant element carrying an EAN string, display text and an
 * optional color.
 */
package de.ralmetra.app.android.business.persistence.product

import de.ralmetra.app.android.business.persistence.Entities
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid
import io.objectbox.relation.ToOne

@Uid
@Entity
data class VariantElementBoxEntity(
    @Id
    var id: Long = 0,
    var ean: String = "",
    var color: String? = null,
    var text: String = "",
    override var sortIndex: Int = 0
) : Entities.Sortable.ByIndex {
    @JvmField @kotlin.jvm.Transient var __boxStore: io.objectbox.BoxStore? = null
    /**
     * Setting this target is what makes the element appear in that variant's backlinked elements
     * list.
     */
    lateinit var variant: ToOne<VariantBoxEntity>
}
