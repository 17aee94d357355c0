/*
 * Stores home elements and their child objects through Room. sync replaces everything in one
 * transaction: it deletes the elements, inserts the new elements, and then inserts all their
 * objects as one flattened list. getAll reads each element with its objects inside a transaction,
 * so both tables are read in one consistent state.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.ralmetra.app.persistence.model.HomeElementEntity
import de.ralmetra.app.persistence.model.HomeElementObjectEntity
import de.ralmetra.app.persistence.model.HomeElementWithObjects
import java.util.ArrayList

@Dao
abstract class HomeElementDao {
    @Transaction
    @Query("select * from home_elements")
    abstract suspend fun getAll(): List<HomeElementWithObjects>

    /**
     * ABORT makes a duplicate key fail the insert. Inside sync that failure undoes the whole
     * transaction, including the delete, so the old rows remain.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insertElements(homeElements: ArrayList<HomeElementEntity>)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insertObjects(homeElementObjects: ArrayList<HomeElementObjectEntity>)

    @Query("delete from home_elements")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun sync(homeElementsWithObjects: ArrayList<HomeElementWithObjects>) {
        syncHomeElements(homeElementsWithObjects)
    }

    // Replaces all stored home elements and their objects with the given ones
    private suspend fun syncHomeElements(homeElementsWithObjects: Collection<HomeElementWithObjects>) {
        deleteAll()

        val homeElements = homeElementsWithObjects.mapTo(ArrayList(homeElementsWithObjects.size)) { it.element }
        insertElements(homeElements)

        // Objects from every element are gathered into one list so that they are inserted in a
        // single call after their parent elements.
        val homeElementObjects = ArrayList<HomeElementObjectEntity>()
        for (homeElementsWithObject in homeElementsWithObjects) {
            homeElementObjects.addAll(homeElementsWithObject.objects)
        }
        insertObjects(homeElementObjects)
    }
}
