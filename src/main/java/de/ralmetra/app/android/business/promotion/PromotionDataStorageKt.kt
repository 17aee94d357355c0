@file:JvmName("PromotionDataStorageKt")

package de.ralmetra.app.android.business.promotion

import de.ralmetra.app.android.business.dao.model.PromotionPeriodV2
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.business.factory.toPromotionEntity
import de.ralmetra.app.web.promotion.model.PromotionDto
import de.ralmetra.app.web.promotion.model.PromotionEanListDto
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Optional
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle

/**
 * rxCompletable runs the block only on subscription; a null promotion completes without touching
 * the DAO.
 */
fun PromotionDataStorage.rxDeletePromotion(promotion: PromotionV2?) = rxCompletable {
                promotion?.let { promotionDao.deleteById(it.toPromotionEntity().ean) }
            }

// An empty Optional completes the Maybe without a value
fun PromotionDataStorage.rxGetCurrentPromotionPeriod(): Maybe<PromotionPeriodV2> =
            rxMaybe { getCurrentPromotionPeriod().orElse(null) }

/**
 * promotionId is used as the EAN lookup key; no match gives an empty Optional.
 */
fun PromotionDataStorage.rxGetPromotionDetail(promotionId: String): Single<Optional<PromotionV2>> =
            rxSingle { getPromotionByEan(promotionId) }

/**
 * orEmpty turns a null result into an empty list instead of emitting null.
 */
fun PromotionDataStorage.rxLoadAll(origin: PromotionV2.Origin): Single<MutableList<PromotionV2>> =
            rxSingle { loadAll(origin) }.map { promotionList -> promotionList.orEmpty().toMutableList() }

// (An rxRefresh() stood here: it mapped the "Network" promotions onto
// ProductListItem.Product(it, ProductActions.PERSIST). Neither that origin nor that item class
// exists (ui.promotion.ProductListItem is a marker interface) and nothing calls rxRefresh
// (grep -rn "rxRefresh" src/main/java), so it was taken out.)

fun PromotionDataStorage.rxSyncWebDetailResponse(promotionWebApiEntity: PromotionDto, origin: PromotionV2.Origin = PromotionV2.Origin.PROMOTIONS): Single<PromotionV2> = rxSingle { syncWebDetailResponse(promotionWebApiEntity, origin) }

/**
 * The stored promotion EAN lists, read on the storage's dispatcher when the Single is subscribed.
 */
fun PromotionDataStorage.rxLoadPromotionEanLists(): Single<List<PromotionEanListDto>> =
            rxSingle { PromotionManagerCompat().loadPromotionEanLists(this@rxLoadPromotionEanLists) }
