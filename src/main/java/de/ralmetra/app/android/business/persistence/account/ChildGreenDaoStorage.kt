/*
 * Looks up stored child records through greenDAO, handing the generic Storage operations to a
 * GreenDaoStorage built on the same dao.
 */
package de.ralmetra.app.android.business.persistence.account

import de.ralmetra.app.android.business.dao.model.ChildEntityDao
import de.ralmetra.app.android.business.persistence.GreenDaoStorage
import de.ralmetra.app.android.business.persistence.Storage
import org.greenrobot.greendao.AbstractDao

class ChildGreenDaoStorage(private val dao: AbstractDao<ChildEntity, Long>) : ChildStorage, Storage<ChildEntity> by GreenDaoStorage(dao) {

    /**
     * unique() returns null when no row has this childId, and greenDAO throws if more than one row
     * matches.
     */
    override fun findByChildId(childId: Int): ChildEntity? =
        dao.queryBuilder()
            .where(ChildEntityDao.Properties.ChildId.eq(childId))
            .unique()
}
