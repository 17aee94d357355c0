/*
 * Wraps the promotion EAN-list calls of PromotionDataStorage so that each runs in withContext on
 * the storage's own dispatcher. The caller is suspended until the storage call returns, then
 * resumes in its original context with the result.
 */
package de.ralmetra.app.android.business.promotion

import de.ralmetra.app.web.promotion.model.PromotionEanListDto
import kotlinx.coroutines.withContext

class PromotionManagerCompat {

    suspend fun hasPromotionEanLists(storage: PromotionDataStorage): Boolean =
        withContext(storage.dispatcher) {
            storage.hasPromotionEanLists()
        }

    suspend fun loadPromotionEanLists(
        storage: PromotionDataStorage
    ): List<PromotionEanListDto> = withContext(storage.dispatcher) {
        storage.loadPromotionEanLists()
    }

    suspend fun storePromotionEanLists(
        storage: PromotionDataStorage,
        eanLists: List<PromotionEanListDto>
    ) {
        withContext(storage.dispatcher) {
            storage.storePromotionEanLists(eanLists)
        }
    }

}
