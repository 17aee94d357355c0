/*
 * Reads and deletes PromotionV2 rows with greenDAO query builders on the injected dao, filtering
 * by EAN, by the Origin column, or by a joined category mapping. The generic Storage operations
 * are delegated to a GreenDaoStorage built on that same dao. Deletes go straight to the database,
 * so the dao's identity cache has to be cleared afterwards.
 */
package de.ralmetra.app.android.business.persistence.promotion

import de.ralmetra.app.android.business.dao.model.PromotionCategoryMappingV2
import de.ralmetra.app.android.business.dao.model.PromotionCategoryMappingV2Dao
import de.ralmetra.app.android.business.dao.model.PromotionV2Dao
import de.ralmetra.app.android.business.persistence.GreenDaoStorage
import de.ralmetra.app.android.business.persistence.Storage
import org.greenrobot.greendao.AbstractDao

class PromotionGreenDaoStorage(private val dao: AbstractDao<PromotionV2, Long>) :
    PromotionStorage, Storage<PromotionV2> by GreenDaoStorage(dao) {

    /**
     * unique() yields null when nothing matches and throws when several rows share the EAN.
     */
    override fun findByCode(ean: String): PromotionV2? = dao.queryBuilder()
        .where(PromotionV2Dao.Properties.Ean.eq(ean))
        .unique()

    override fun findAllByCodes(eans: Collection<String>): List<PromotionV2> = dao.queryBuilder()
        .where(PromotionV2Dao.Properties.Ean.`in`(eans))
        .list()

    override fun findByType(type: Int): List<PromotionV2> = dao.queryBuilder()
        .where(PromotionV2Dao.Properties.Origin.eq(type))
        .list()

    override fun deleteByType(type: Int) {
        dao.queryBuilder()
            .where(PromotionV2Dao.Properties.Origin.eq(type))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        // the bulk delete leaves cached entities attached, so drop them here
        dao.detachAll()
    }

    /**
     * Only PROMOTIONS-origin rows are kept, and of those only the ones with a mapping whose
     * CategoryId equals id.
     */
    override fun findByProductId(id: Long): List<PromotionV2> = dao.queryBuilder()
        .where(PromotionV2Dao.Properties.Origin.eq(PromotionV2.Origin.PROMOTIONS.value))
        .apply {
            // joins the category mapping on the promotion's primary key
            join(
                PromotionCategoryMappingV2::class.java,
                PromotionCategoryMappingV2Dao.Properties.PromotionId
            )
                .where(PromotionCategoryMappingV2Dao.Properties.CategoryId.eq(id))
        }
        .list()

}
