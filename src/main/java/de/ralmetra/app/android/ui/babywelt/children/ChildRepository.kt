package de.ralmetra.app.android.ui.babywelt.children

import javax.inject.Inject
import de.ralmetra.app.business.factory.toChild
import de.ralmetra.app.persistence.dao.ChildDao

/**
 * Wraps ChildDao and converts a stored row to a Child with toChild only when the lookup finds one.
 */
class ChildRepository @Inject constructor(
    private val childDao: ChildDao
) {

    /**
     * Returns the [Child] with the given id if found, `null` otherwise.
     *
     * @param childId id of the [Child].
     * @return the child model.
     */
    suspend fun findByChildId(childId: Int) = childDao.getChildById(childId)?.toChild()
}
