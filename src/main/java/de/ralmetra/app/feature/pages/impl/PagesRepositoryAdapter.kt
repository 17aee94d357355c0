/*
 * Declares what the pages repository needs from the rest of the app: coupon and
 * collection-campaign lookups, page-update and refresh signals, the loaded profile, account and
 * session identifiers, and error and staleness reporting. The module hands these members to
 * PagesRepositoryImpl one by one.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.android.models.account.AccountId
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.feature.campaign.CollectionCampaign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PagesRepositoryAdapter {
    fun resolveCoupons(coupons: List<String>): Flow<List<Coupon>>
    fun resolveCollectionCampaigns(collectionIds: List<String>): Flow<List<CollectionCampaign>>
    fun observePageUpdates(): Flow<Boolean>
    val loadingState: StateFlow<UserProfile?>
    fun observeRefreshes(): Flow<Boolean>
    suspend fun getAccountId(): AccountId?
    suspend fun getAccountHash(): String?
    suspend fun getShopperId(): String?
    suspend fun getSessionId(): String?
    fun reportError(message: String, isFatal: Boolean, throwable: Throwable)
    /**
     * Reaches the repository only wrapped in the HomepageStalenessReporter that the module builds,
     * never as a bare function.
     */
    fun reportHomepageStaleness(
        staleDataToggleEnabled: Boolean,
        personalizedHomepageEnabled: Boolean,
        staleDataAgeMs: Long,
    )
}
