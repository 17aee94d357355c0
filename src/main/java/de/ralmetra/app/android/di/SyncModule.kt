package de.ralmetra.app.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.business.CampaignRepository
import de.ralmetra.app.android.business.account.PhantomTokenRepository
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.business.lottery.LotteryManager
import de.ralmetra.app.android.business.promotion.PromotionManager
import de.ralmetra.app.android.business.shopping.ShoppingCategoryTreeRepository
import de.ralmetra.app.android.business.sync.SyncComponentsHandler
import de.ralmetra.app.business.repository.CartRepository
import de.ralmetra.app.business.repository.ContentRepository
import de.ralmetra.app.business.repository.SavingsRepository
import de.ralmetra.app.business.repository.SearchDataRepository
import javax.inject.Singleton

/**
 * Provides the SyncComponentsHandler SyncManager runs its components from.
 *
 * The decompiled module kept no body. The provider is written back here from its
 * generated factory (business/sync/SyncModule_SyncComponentsHandlerFactory, which hands the
 * components to setComponents in this order), with the current repositories in place of the
 * older ones it names (business.repository Content/SearchData/Cart, and SavingsRepository for the
 * older greenDAO RedeemedCouponManager: the redeemed coupons and saved totals it syncs). The older
 * home repository is not among them (its tables are gone since the database's 8 to 9 migration).
 */
@Module
@InstallIn(SingletonComponent::class)
class SyncModule {

    @Provides
    @Singleton
    fun syncComponentsHandler(
        phantomTokenRepository: PhantomTokenRepository,
        walletManager: WalletManager,
        couponManager: CouponManager,
        profileManager: ProfileManager,
        legalNoteManager: LegalNoteManager,
        savingsRepository: SavingsRepository,
        promotionManager: PromotionManager,
        contentRepository: ContentRepository,
        searchDataRepository: SearchDataRepository,
        lotteryManager: LotteryManager,
        campaignRepository: CampaignRepository,
        shoppingCategoryTreeRepository: ShoppingCategoryTreeRepository,
        cartRepository: CartRepository,
    ): SyncComponentsHandler = SyncComponentsHandler().apply {
        setComponents(
            phantomTokenRepository, walletManager, couponManager, profileManager,
            legalNoteManager, savingsRepository, promotionManager, contentRepository,
            searchDataRepository, lotteryManager, campaignRepository,
            shoppingCategoryTreeRepository, cartRepository
        )
    }
}
