/*
 * Fills the dependency fields of a CheckoutFragment. The constructor keeps five providers.
 * injectMembers takes one value from each provider and hands it to a static setter that assigns
 * the matching field, in a fixed order: checkout token use case, remote config repository, cart
 * counter sync, application coroutine scope, tracking. The setters write the fields directly, so
 * those fields must be visible within the package and cannot be private.
 */
package de.ralmetra.app.android.ui.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.domain.account.GetWebCheckoutToken;
import de.ralmetra.app.android.domain.cart.SyncCartCounter;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Records the ApplicationScope qualifier, so the CoroutineScope is taken from the binding under
 * that qualifier and not from an unqualified scope.
 */
@QualifierMetadata("de.ralmetra.toolbox.di.ApplicationScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  // Providers are asked for values on each injectMembers call, not at construction, so whether a
  // value is shared or new depends on how each binding is scoped.
  private final Provider<GetWebCheckoutToken> getWebCheckoutTokenProvider;

  private final Provider<RsmFamilyAndFriendsRepository> remoteConfigRepositoryProvider;

  private final Provider<SyncCartCounter> syncCartCounterProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Tracking> trackingProvider;

  public CheckoutFragment_MembersInjector(Provider<GetWebCheckoutToken> getWebCheckoutTokenProvider, Provider<RsmFamilyAndFriendsRepository> remoteConfigRepositoryProvider, Provider<SyncCartCounter> syncCartCounterProvider, Provider<CoroutineScope> applicationScopeProvider, Provider<Tracking> trackingProvider) {
    this.getWebCheckoutTokenProvider = getWebCheckoutTokenProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.syncCartCounterProvider = syncCartCounterProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    // Each provider is called once per fragment that is injected. A provider that throws stops the
    // sequence and leaves the later fields unset.
    injectGetWebCheckoutToken(instance, getWebCheckoutTokenProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectSyncCartCounter(instance, syncCartCounterProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectTracking(instance, trackingProvider.get());
  }

  // Static factory taking the providers in the same order as the constructor.
  public static MembersInjector<CheckoutFragment> create(Provider<GetWebCheckoutToken> getWebCheckoutTokenProvider, Provider<RsmFamilyAndFriendsRepository> remoteConfigRepositoryProvider, Provider<SyncCartCounter> syncCartCounterProvider, Provider<CoroutineScope> applicationScopeProvider, Provider<Tracking> trackingProvider) {
    return new CheckoutFragment_MembersInjector(getWebCheckoutTokenProvider, remoteConfigRepositoryProvider, syncCartCounterProvider, applicationScopeProvider, trackingProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.cart.CheckoutFragment.getWebCheckoutToken")
  public static void injectGetWebCheckoutToken(CheckoutFragment instance, GetWebCheckoutToken getWebCheckoutToken) {
    instance.getWebCheckoutToken = getWebCheckoutToken;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.cart.CheckoutFragment.remoteConfigRepository")
  public static void injectRemoteConfigRepository(CheckoutFragment instance, RsmFamilyAndFriendsRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.cart.CheckoutFragment.syncCartCounter")
  public static void injectSyncCartCounter(CheckoutFragment instance, SyncCartCounter syncCartCounter) {
    instance.syncCartCounter = syncCartCounter;
  }
  // The qualifier on this setter matches the one recorded at class level, so the scope assigned
  // here comes from the qualified ApplicationScope binding.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.cart.CheckoutFragment.applicationScope")
  @de.ralmetra.toolbox.di.ApplicationScope
  public static void injectApplicationScope(CheckoutFragment instance, CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.cart.CheckoutFragment.tracking")
  public static void injectTracking(CheckoutFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
