/*
 * Adapts a greenDAO AbstractDao keyed by Long to the Storage interface, sending each operation to
 * the DAO or its session. Transaction helpers run on the DAO's session, so their work can span
 * every DAO in that session.
 */
package de.ralmetra.app.android.business.persistence

import de.ralmetra.app.android.business.dao.model.DaoSession
import org.greenrobot.greendao.AbstractDao
import java.util.concurrent.Callable

class GreenDaoStorage<T>(private val dao: AbstractDao<T, Long>) :
        Storage<T> {

    override fun getAll(): List<T> = dao.loadAll()

    /**
     * insertOrReplace overwrites a row with the same key instead of failing on a duplicate.
     */
    override fun insert(entity: T): Long = dao.insertOrReplace(entity)

    override fun remove(entity: T) {
        dao.delete(entity)
    }

    override fun removeAll(entities: Collection<T>) {
        dao.deleteInTx(entities)
    }

    override fun insertAll(entities: Collection<T>) {
        dao.saveInTx(entities)
    }

    override fun findById(entityId: Long): T? {
        return dao.load(entityId)
    }

    override fun findFirst(): T? {
        // Loads every row just to return the first; null when the table is empty.
        val entities = getAll()
        return if (entities.isEmpty()) {
            null
        } else entities[0]
    }

    override fun clear() {
        dao.deleteAll()
    }

    override fun count(): Long = dao.count()

    override fun <R> callInTx(callable: Callable<R>): R {
        return dao.session.callInTx(callable)
    }

    override fun runInTx(runnable: Runnable) {
        dao.session.runInTx(runnable)
    }

    fun removeAllEntities() {
        // The cast is needed for allDaos, which only the generated DaoSession has.
        val daoSession = dao.session as DaoSession
        daoSession.runInTx {
            daoSession.allDaos.forEach { it.deleteAll() }
        }
        // Clears the session's cached entities so rows deleted above are not served from cache.
        daoSession.clear()
    }
}
