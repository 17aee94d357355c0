/*
 * Fills the timeProvider field of OrderHistoryParcelsFragment from a SystemTimeProvider provider.
 * injectMembers fetches a value from the provider and passes it to the static injectTimeProvider,
 * which callers holding a value can also use directly.
 */
package de.ralmetra.app.android.ui.orderhistory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import javax.inject.Provider;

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
public final class OrderHistoryParcelsFragment_MembersInjector implements MembersInjector<OrderHistoryParcelsFragment> {
  private final Provider<SystemTimeProvider> timeProviderProvider;

  public OrderHistoryParcelsFragment_MembersInjector(Provider<SystemTimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public void injectMembers(OrderHistoryParcelsFragment instance) {
    // The provider is consulted once per injection, so each fragment receives what the provider
    // returns at that time.
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  public static MembersInjector<OrderHistoryParcelsFragment> create(Provider<SystemTimeProvider> timeProviderProvider) {
    return new OrderHistoryParcelsFragment_MembersInjector(timeProviderProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.orderhistory.OrderHistoryParcelsFragment.timeProvider")
  public static void injectTimeProvider(OrderHistoryParcelsFragment instance, SystemTimeProvider timeProvider) {
    // Writes the field directly, which needs timeProvider to be visible from this package.
    instance.timeProvider = timeProvider;
  }
}
