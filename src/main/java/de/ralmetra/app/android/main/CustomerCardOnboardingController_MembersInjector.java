/*
 * Fills the keyValueRepository field of a CustomerCardOnboardingController. The value is requested
 * from the provider once per injectMembers call, so the controller must not use the repository
 * before injection has run.
 */
package de.ralmetra.app.android.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import de.ralmetra.app.android.core.KeyValueRepository;

import javax.inject.Provider;

/**
 * Sets the controller's key value repository.
 */
@DaggerGenerated
public final class CustomerCardOnboardingController_MembersInjector implements MembersInjector<CustomerCardOnboardingController> {
  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  public CustomerCardOnboardingController_MembersInjector(Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  /**
   * Static factory matching the constructor, which returns the injector typed as a
   * MembersInjector.
   */
  public static MembersInjector<CustomerCardOnboardingController> create(Provider<KeyValueRepository> keyValueRepositoryProvider) {
    return new CustomerCardOnboardingController_MembersInjector(keyValueRepositoryProvider);
  }

  @Override
  public void injectMembers(CustomerCardOnboardingController instance) {
    instance.keyValueRepository = keyValueRepositoryProvider.get();
  }
}
