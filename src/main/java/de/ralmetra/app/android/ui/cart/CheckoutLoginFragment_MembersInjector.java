package de.ralmetra.app.android.ui.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.ReminderController;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

@QualifierMetadata({})
@DaggerGenerated
public final class CheckoutLoginFragment_MembersInjector implements MembersInjector<CheckoutLoginFragment> {
  // This always throws. Fields are set only through the static methods below.
  @Override
  public void injectMembers(CheckoutLoginFragment instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  // Takes no dependency argument. The time provider is always the shared
  // SystemTimeProvider.INSTANCE.
  public static void injectTimeProvider(CheckoutLoginFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }

  public static void injectReminderController(CheckoutLoginFragment instance,
      ReminderController reminderController) {
    instance.reminderController = reminderController;
  }
}
