/*
 * Sets the timeProvider field of OrderHistoryDetailsFragment from a SystemTimeProvider provider.
 * injectMembers reads the provider and hands the value to the static injectTimeProvider, which
 * other code can also call with a ready value.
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
public final class OrderHistoryDetailsFragment_MembersInjector implements MembersInjector<OrderHistoryDetailsFragment> {
  private final Provider<SystemTimeProvider> timeProviderProvider;

  public OrderHistoryDetailsFragment_MembersInjector(Provider<SystemTimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public void injectMembers(OrderHistoryDetailsFragment instance) {
    // Asks the provider once per injection, so each fragment gets whatever instance the provider
    // returns at that moment.
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  public static MembersInjector<OrderHistoryDetailsFragment> create(Provider<SystemTimeProvider> timeProviderProvider) {
    return new OrderHistoryDetailsFragment_MembersInjector(timeProviderProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.orderhistory.OrderHistoryDetailsFragment.timeProvider")
  public static void injectTimeProvider(OrderHistoryDetailsFragment instance, SystemTimeProvider timeProvider) {
    // Plain field write, which requires timeProvider to be accessible from this package.
    instance.timeProvider = timeProvider;
  }
}
