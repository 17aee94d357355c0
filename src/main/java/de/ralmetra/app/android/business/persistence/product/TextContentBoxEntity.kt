/*
 * ObjectBox entity for one sortable text snippet, linked by a to-one relation to its owning
 * TextBoxEntity.
 */
package de.ralmetra.app.android.business.persistence.product

import de.ralmetra.app.android.business.persistence.Entities
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid
import io.objectbox.relation.ToOne

@Uid
@Entity
data class TextContentBoxEntity(
    @Id
    var id: Long = 0,
    var text: String = "",
    override var sortIndex: Int = 0
) : Entities.Sortable.ByIndex {
    @JvmField @kotlin.jvm.Transient var __boxStore: io.objectbox.BoxStore? = null
    /**
     * Declared outside the constructor, so data-class equals and copy ignore it; being lateinit,
     * reading it before ObjectBox sets it throws.
     */
    lateinit var parent: ToOne<TextBoxEntity>
}
