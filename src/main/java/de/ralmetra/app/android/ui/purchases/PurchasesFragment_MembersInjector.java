/*
 * Sets PurchasesFragment's two injected fields, familyAndFriendsRepository and timeProvider, from
 * their providers. injectMembers fetches one value from each provider on every call and passes
 * each value to its static setter. The setters can also be used on their own, for example to give
 * a fragment fixed instances.
 */
package de.ralmetra.app.android.ui.purchases;

import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of PurchasesFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PurchasesFragment_MembersInjector implements MembersInjector<PurchasesFragment> {
  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;
  private final Provider<SystemTimeProvider> timeProviderProvider;

  public PurchasesFragment_MembersInjector(Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<SystemTimeProvider> timeProviderProvider) {
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  public static MembersInjector<PurchasesFragment> create(Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<SystemTimeProvider> timeProviderProvider) {
    return new PurchasesFragment_MembersInjector(familyAndFriendsRepositoryProvider, timeProviderProvider);
  }

  @Override
  public void injectMembers(PurchasesFragment instance) {
    // The repository is set before the time provider. Neither setter reads the other field, so
    // this order does not change the result.
    injectFamilyAndFriendsRepository(instance, familyAndFriendsRepositoryProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.purchases.PurchasesFragment.familyAndFriendsRepository")
  public static void injectFamilyAndFriendsRepository(PurchasesFragment instance, RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    // Writes the field directly, so the field must be non-private and reachable from this package.
    instance.familyAndFriendsRepository = familyAndFriendsRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.purchases.PurchasesFragment.timeProvider")
  public static void injectTimeProvider(PurchasesFragment instance, SystemTimeProvider timeProvider) {
    // Same direct assignment as the repository setter. The fragment receives whatever
    // SystemTimeProvider the caller passes in.
    instance.timeProvider = timeProvider;
  }
}
