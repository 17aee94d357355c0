/*
 * ObjectBox entity for one item of a HomeElement, tied to it through parent. reference and
 * referenceType hold the item's target, where referenceType stores a ReferenceType value and -1
 * matches none. Sorting items orders them by ascending position.
 */
package de.ralmetra.app.android.business.persistence.home

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class HomeElementObject(
    @Id
    var id: Long = 0,

    var position: Long = 0,

    var reference: String? = null,

    var referenceType: Int = -1
) : Comparable<HomeElementObject> {

    enum class ReferenceType(val value: Int) {
        Catalog(0),
        Coupon(1),
        CrmPosition(2)
    }

    @JvmField @kotlin.jvm.Transient var __boxStore: io.objectbox.BoxStore? = null
    // Initialized by the ObjectBox build plugin.
    lateinit var parent: ToOne<HomeElement>

    /**
     * Only position is compared, so two items at the same position compare as equal even when the
     * data class equals says they differ.
     */
    override fun compareTo(other: HomeElementObject) = position.compareTo(other.position)
}
