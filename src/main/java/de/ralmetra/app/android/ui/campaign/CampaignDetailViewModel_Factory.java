/*
 * Dagger factory that builds CampaignDetailViewModel from a campaign repository, a user profile
 * repository and a SavedStateHandle. get pulls one value from each of the three providers and
 * passes them to newInstance, which calls the constructor, while create only wraps the providers.
 * get keeps nothing between calls, so every call constructs a new view model.
 */
package de.ralmetra.app.android.ui.campaign;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.CampaignRepository;
import de.ralmetra.app.business.repository.UserProfileRepository;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CampaignDetailViewModel_Factory implements Factory<CampaignDetailViewModel> {
  private final Provider<CampaignRepository> campaignRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CampaignDetailViewModel_Factory(Provider<CampaignRepository> campaignRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CampaignDetailViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in constructor
    // order. If one throws, the later ones are not called and no view model is built.
    return newInstance(campaignRepositoryProvider.get(), userProfileRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CampaignDetailViewModel_Factory create(Provider<CampaignRepository> campaignRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CampaignDetailViewModel_Factory(campaignRepositoryProvider, userProfileRepositoryProvider, savedStateHandleProvider);
  }

  // Static so that a caller already holding the resolved values can build the view model without
  // providers. The argument order must match the constructor: campaign repository, user profile
  // repository, saved state handle.
  public static CampaignDetailViewModel newInstance(CampaignRepository campaignRepository, UserProfileRepository userProfileRepository, SavedStateHandle savedStateHandle) {
    return new CampaignDetailViewModel(campaignRepository, userProfileRepository, savedStateHandle);
  }
}
