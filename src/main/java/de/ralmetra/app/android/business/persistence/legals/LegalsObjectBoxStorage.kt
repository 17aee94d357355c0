/*
 * Stores Legals entities in an ObjectBox box. Generic Storage calls go to an ObjectBoxStorage over
 * the same box, and this class adds a lookup by legal IDs within one context.
 */
package de.ralmetra.app.android.business.persistence.legals

import de.ralmetra.app.android.business.persistence.ObjectBoxStorage
import de.ralmetra.app.android.business.persistence.Storage
import io.objectbox.Box
import io.objectbox.kotlin.query

class LegalsObjectBoxStorage(private val box: Box<Legals>) : LegalsStorage, Storage<Legals> by ObjectBoxStorage(box) {

    private val objectBoxStorage = ObjectBoxStorage(box)

    override fun findLegalsByIds(
        legalIds: List<Long>,
        contextValue: Int
    ): List<Legals> {
        return box.query {
            // Keeps rows whose legalId is in the given list and whose stored context integer
            // equals contextValue; both conditions must hold.
            `in`(Legals_.legalIdProperty, legalIds.toLongArray())
            equal(Legals_.contextProperty, contextValue.toLong())
        }.find()
    }

    override fun insert(entry: Legals): Long {
        return objectBoxStorage.insert(entry)
    }

    override fun getAll(): List<Legals> {
        return objectBoxStorage.getAll()
    }
}
