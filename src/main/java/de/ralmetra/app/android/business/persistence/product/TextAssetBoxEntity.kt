/*
 * ObjectBox entity for a sortable asset with a URL and alt text; every property has a default, so
 * a no-argument constructor exists.
 */
package de.ralmetra.app.android.business.persistence.product

import de.ralmetra.app.android.business.persistence.Entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid

@Entity
@Uid
data class TextAssetBoxEntity(
    @Id
    var id: Long = 0L,

    override var sortIndex: Int = 0,

    var url: String = "",

    var altText: String = ""

) : Entities.Sortable.ByIndex
