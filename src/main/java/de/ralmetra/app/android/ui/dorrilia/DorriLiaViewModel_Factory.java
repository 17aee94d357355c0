/*
 * Builds DorriLiaViewModel for Dagger from five providers. Four of them feed the constructor, and
 * the fifth supplies the image loader, which is set as a field afterwards. Each get() resolves
 * every provider once and returns a new ViewModel. create() only stores the providers, and
 * newInstance calls the constructor alone.
 */
package de.ralmetra.app.android.ui.dorrilia;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.domain.campaign.LoadDorriLia;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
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
public final class DorriLiaViewModel_Factory implements Factory<DorriLiaViewModel> {
  private final Provider<LotteryManager> lotteryManagerProvider;

  private final Provider<LoadDorriLia> loadDorriLiaProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  public DorriLiaViewModel_Factory(Provider<LotteryManager> lotteryManagerProvider, Provider<LoadDorriLia> loadDorriLiaProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.loadDorriLiaProvider = loadDorriLiaProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  @Override
  public DorriLiaViewModel get() {
    // The constructor runs before the image loader is set, so imageLoaderWithCoil is still null
    // while it runs. Neither the constructor nor code it calls synchronously may read that field.
    DorriLiaViewModel instance = newInstance(lotteryManagerProvider.get(), loadDorriLiaProvider.get(), userProfileRepositoryProvider.get(), savedStateHandleProvider.get());
    // Reuses DorriLiaViewModel_MembersInjector's static setter, so get() and the members injector
    // write the field the same way.
    DorriLiaViewModel_MembersInjector.injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
    return instance;
  }

  public static DorriLiaViewModel_Factory create(Provider<LotteryManager> lotteryManagerProvider, Provider<LoadDorriLia> loadDorriLiaProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new DorriLiaViewModel_Factory(lotteryManagerProvider, loadDorriLiaProvider, userProfileRepositoryProvider, savedStateHandleProvider, imageLoaderWithCoilProvider);
  }

  // A caller using newInstance directly gets a ViewModel whose imageLoaderWithCoil is still unset.
  // It must set that field separately, for example with
  // DorriLiaViewModel_MembersInjector.injectImageLoaderWithCoil.
  public static DorriLiaViewModel newInstance(LotteryManager lotteryManager, LoadDorriLia loadDorriLia, UserProfileRepository userProfileRepository, SavedStateHandle savedStateHandle) {
    return new DorriLiaViewModel(lotteryManager, loadDorriLia, userProfileRepository, savedStateHandle);
  }
}
