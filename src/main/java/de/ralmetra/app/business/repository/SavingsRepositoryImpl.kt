/*
 * Keeps a local copy of redeemed coupons and saving totals for the signed-in account. runSync
 * fetches coupons from the account API, replaces every stored coupon row and applies a bulk edit
 * to the key-value store, all inside one database transaction. loadSavings later reads the two
 * stored totals and the coupon rows and combines them into a Savings value.
 */
package de.ralmetra.app.business.repository

import javax.inject.Inject
import de.ralmetra.toolbox.storage.kvs.observe
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.withTransaction
import arrow.core.Either
import arrow.core.raise.fold
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.models.savings.Savings
import de.ralmetra.app.business.factory.toRedeemedCoupon
import de.ralmetra.app.business.factory.toRedeemedCouponEntity
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.RedeemedCouponDao
import de.ralmetra.app.persistence.model.RedeemedCouponEntity
import de.ralmetra.app.web.account.api.AccountApi
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import io.reactivex.Completable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxCompletable

@StabilityInferred(parameters = 0)
internal class SavingsRepositoryImpl @Inject constructor(
    private val accountApi: AccountApi,
    private val accountInfo: AccountInfo,
    private val kvs: KeyValueStore,
    private val database: AppDatabase,
    private val redeemedCouponDao: RedeemedCouponDao,
) : SavingsRepository {

    companion object {
        /**
         * Builds Savings from database rows, converting each entity to its model type and keeping
         * their order.
         */
        private fun toSavings(
            redeemedCoupons: List<RedeemedCouponEntity>,
            totalAmount: Double,
            signupAmount: Double
        ) = Savings(
            redeemedCoupons.mapTo(ArrayList()) { it.toRedeemedCoupon() },
            totalAmount,
            signupAmount
        )
    }

    // Any non-fatal failure while loading is reported as Left(Unit)
    suspend fun loadSavings(): Either<Unit, Savings> = fold<Unit, Savings, Either<Unit, Savings>>(
        block = {
            val totalAmount = kvs.observe<Double>("redeemed_total_amount_saved").first()
            val signupAmount = kvs.observe<Double>("redeemed_total_amount_saved_signup").first()
            val redeemedCoupons = redeemedCouponDao.getAll()

            // An amount not stored yet counts as nothing saved.
            toSavings(redeemedCoupons, totalAmount ?: 0.0, signupAmount ?: 0.0)
        },
        catch = { Either.Left(Unit) },
        recover = { Either.Left(it) },
        transform = { Either.Right(it) }
    )

    /**
     * The returned Completable starts the work only when subscribed, and it fails if any step
     * below throws.
     */
    override fun runSync(forced: Boolean, source: SyncSource): Completable = rxCompletable {
        // Without account data the sync fails at once, before any network call or local change.
        val (accountId, accountHash) = accountInfo.getData()
            ?: error("No account data available to sync savings.")

        // At most 30 coupons are requested.
        val redeemedCoupons = accountApi.getRedeemedCoupons(
            accountId,
            accountHash,
            30,
            source.value
        )
        // Deleting and inserting in one transaction means a failure in insertAll, or in the
        // key-value edit below, rolls the deletion back instead of leaving the table empty.
        database.withTransaction {
            redeemedCouponDao.deleteAll()
            // Stored rows mirror only the latest response, and older coupons are not kept.
            redeemedCouponDao.insertAll(redeemedCoupons.coupons.mapTo(ArrayList()) { it.toRedeemedCouponEntity() })
            @Suppress("UNCHECKED_CAST")
            kvs.edit(RedeemedCouponsBulkAction(redeemedCoupons) as (KeyValueStore.Bulk, Set<String>) -> Unit)
        }
    }
}
