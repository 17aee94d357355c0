package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.domain.campaign.WatchCollectionCampaigns
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.feature.pages.impl.PagesRepositoryAdapter
import de.ralmetra.tracking.retailmedia.RetailMedia

/**
 * Factory for PagesRepositoryAdapter. The static provider below builds the implementation directly
 * from its six dependencies.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PagesAdapterModule_ProvidePagesRepositoryAdapterFactory : Factory<PagesRepositoryAdapter> {
  override fun get(): PagesRepositoryAdapter = throw NullPointerException()

  public companion object {
    // JvmStatic lets Java callers reach this through the class itself. Every call returns a new
    // PagesRepositoryAdapterImpl.
    @JvmStatic
    public fun providePagesRepositoryAdapter(
      accountInfo: AccountInfo,
      watchCollectionCampaigns: WatchCollectionCampaigns,
      couponRepository: CouponRepository,
      userProfileRepository: UserProfileRepository,
      familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
      retailMedia: RetailMedia,
    ): PagesRepositoryAdapter = PagesRepositoryAdapterImpl(
      accountInfo,
      watchCollectionCampaigns,
      couponRepository,
      userProfileRepository,
      familyAndFriendsRepository,
      retailMedia
    )
  }
}
