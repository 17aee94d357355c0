/*
 * Wipes locally stored account data and stores a new account. The wipe empties the profile,
 * coupon, promotion, policy, promotion period, redeemed coupon, content and shopping list tables
 * and the key-value store. A login then writes the response into the account store and syncs its
 * profile data, all inside one Room transaction. RxJava callers reach setAccount through
 * rxSetAccount.
 */
package de.ralmetra.app.android.business.account

import javax.inject.Inject
import de.ralmetra.toolbox.storage.kvs.write
import androidx.room.withTransaction
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.ContentDao
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.app.persistence.dao.PolicyDao
import de.ralmetra.app.persistence.dao.PromotionDao
import de.ralmetra.app.persistence.dao.PromotionPeriodDao
import de.ralmetra.app.persistence.dao.RedeemedCouponDao
import de.ralmetra.app.persistence.dao.ShoppingListDao
import de.ralmetra.app.persistence.dao.UserProfileDao
import de.ralmetra.app.web.account.model.AccountDto
import de.ralmetra.app.web.account.model.LoginResponseDto
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

/**
 * Transactions to handle manipulation of all account-related data.
 */
class AccountDataStorage @Inject constructor(
    private val database: AppDatabase,
    private val accountInfo: AccountInfo,
    private val kvs: KeyValueStore,
    private val profileStorage: ProfileDataStorage,
    private val policyDao: PolicyDao,
    private val promotionPeriodDao: PromotionPeriodDao,
    private val userProfileDao: UserProfileDao,
    private val contentDao: ContentDao,
    private val redeemedCouponDao: RedeemedCouponDao,
    private val shoppingListDao: ShoppingListDao,
    private val promotionDao: PromotionDao,
    private val couponDao: CouponDao
) {

    /**
     * Callers run this inside database.withTransaction so that the table deletions commit together
     * with the account write that follows.
     */
    private suspend fun clearDatabase() {
        userProfileDao.deleteProfile()
        couponDao.deleteAll()
        promotionDao.deleteAll()
        policyDao.deleteAll()
        promotionPeriodDao.deleteAll()
        redeemedCouponDao.deleteAll()
        contentDao.deleteAllContents()
        shoppingListDao.deleteAll()
        kvs.clear()
    }

    /**
     * Removes the stored profile, then writes the login response into the account store through
     * LoginResponseBulkWriter.
     */
    private suspend fun setAccount(dto: LoginResponseDto) {
        userProfileDao.deleteProfile()
        accountInfo.store.write(LoginResponseBulkWriter(dto))
    }

    /**
     * Runs outside a transaction unless the caller opens one.
     */
    suspend fun setAccount(dto: AccountDto) {
        userProfileDao.deleteProfile()
        accountInfo.saveAccountHashes(dto)
    }

    suspend fun clearAccountData() {
        database.withTransaction {
            clearDatabase()
            // An empty AccountDto replaces the saved hashes with its defaults, so no stale values
            // from the old account remain.
            setAccount(AccountDto())
        }
    }

    suspend fun clearOldAccountAndSaveNewAccount(dto: LoginResponseDto): UserProfile {
        return database.withTransaction {
            clearDatabase()
            // Clearing must come first, or the wipe would delete the newly written account.
            setAccount(dto)
            profileStorage.syncWithDatabase(dto.profileData, false)
        }
    }
}

/**
 * The setAccount call runs on subscription, and the Completable completes or fails with its
 * outcome.
 */
fun AccountDataStorage.rxSetAccount(dto: AccountDto): Completable {
    return rxCompletable {
        setAccount(dto)
    }
}
