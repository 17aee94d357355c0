/*
 * Storage for HomeElement backed by an ObjectBox box; getAll returns every element in ascending
 * position order, and all other Storage operations are delegated to ObjectBoxStorage.
 */
package de.ralmetra.app.android.business.persistence.home

import de.ralmetra.app.android.business.persistence.ObjectBoxStorage
import de.ralmetra.app.android.business.persistence.Storage
import io.objectbox.Box

class HomeElementObjectBoxStorage(
    private val box: Box<HomeElement>
) : HomeElementStorage, Storage<HomeElement> by ObjectBoxStorage(box) {

    override fun getAll(): List<HomeElement> {
        val builder = box.query()
        builder.order(HomeElement_.positionProperty)
        return builder.build().find()
    }
}
