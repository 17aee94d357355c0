/*
 * Builds an SGViewModel from a web service, an SGFacade and a legals repository pulled from
 * providers. It caches nothing, so each get() yields a new view model. SGViewModel_HiltModules
 * binds that view model into Hilt's map by class.
 */
package de.ralmetra.app.android.ui.scanandgo;

import de.ralmetra.app.android.web.sag.SGWebService;
import de.ralmetra.app.business.repository.LegalsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a SGViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SGViewModel_Factory implements Factory<SGViewModel> {
  private final Provider<SGWebService> webServiceProvider;
  private final Provider<SGFacade> sgFacadeProvider;
  private final Provider<LegalsRepository> legalsRepositoryProvider;

  public SGViewModel_Factory(Provider<SGWebService> webServiceProvider, Provider<SGFacade> sgFacadeProvider, Provider<LegalsRepository> legalsRepositoryProvider) {
    this.webServiceProvider = webServiceProvider;
    this.sgFacadeProvider = sgFacadeProvider;
    this.legalsRepositoryProvider = legalsRepositoryProvider;
  }

  @Override
  public SGViewModel get() {
    // Providers are read in constructor order on every call.
    return newInstance(webServiceProvider.get(), sgFacadeProvider.get(), legalsRepositoryProvider.get());
  }

  public static SGViewModel_Factory create(Provider<SGWebService> webServiceProvider, Provider<SGFacade> sgFacadeProvider, Provider<LegalsRepository> legalsRepositoryProvider) {
    return new SGViewModel_Factory(webServiceProvider, sgFacadeProvider, legalsRepositoryProvider);
  }

  /**
   * Static route for callers that already hold the three dependencies, bypassing the providers.
   */
  public static SGViewModel newInstance(SGWebService webService, SGFacade sgFacade, LegalsRepository legalsRepository) {
    return new SGViewModel(webService, sgFacade, legalsRepository);
  }
}
