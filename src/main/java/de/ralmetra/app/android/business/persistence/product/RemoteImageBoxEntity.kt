/*
 * ObjectBox entity for an image reference with nullable URL, alt text and note, ordered by
 * sortIndex; only id has a default.
 */
package de.ralmetra.app.android.business.persistence.product

import de.ralmetra.app.android.business.persistence.Entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid

@Entity
@Uid
data class RemoteImageBoxEntity(
    @Id
    var id: Long = 0L,

    var imageUrl: String?,

    var altText: String?,

    var note: String?,

    override var sortIndex: Int
) : Entities.Sortable.ByIndex
