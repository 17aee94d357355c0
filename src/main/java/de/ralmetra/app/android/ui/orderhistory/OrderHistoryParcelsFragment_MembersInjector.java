package de.ralmetra.app.android.ui.orderhistory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.toolbox.datetime.SystemTimeProvider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderHistoryParcelsFragment_MembersInjector implements MembersInjector<OrderHistoryParcelsFragment> {
  @Override
  public void injectMembers(OrderHistoryParcelsFragment instance) {
    injectSystemTimeProvider(instance);
  }

  // Every fragment receives the same SystemTimeProvider.INSTANCE. timeProvider must stay visible
  // within this package for this direct assignment.
  public static void injectSystemTimeProvider(OrderHistoryParcelsFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }
}
