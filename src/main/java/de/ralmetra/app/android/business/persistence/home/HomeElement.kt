/*
 * ObjectBox entity with a position, type and title, whose objects list is filled from the
 * HomeElementObject rows whose parent points at it.
 */
package de.ralmetra.app.android.business.persistence.home

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class HomeElement(
    @Id
    var id: Long = 0,

    var position: Long = 0,

    var type: Int = -1,

    var title: String? = null
) {
    /**
     * Lets the relation fields reach the store at runtime and is kept out of JVM serialization.
     */
    @JvmField @kotlin.jvm.Transient var __boxStore: io.objectbox.BoxStore? = null
    // Initialized by the ObjectBox build plugin.
    @Backlink
    lateinit var objects: ToMany<HomeElementObject>
}
