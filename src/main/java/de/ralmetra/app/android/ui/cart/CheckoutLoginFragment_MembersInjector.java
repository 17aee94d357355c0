/*
 * Sets the two dependency fields of a CheckoutLoginFragment, the system time provider and the
 * reminder controller. injectMembers takes one value from each stored provider and assigns it
 * through a static setter. The empty QualifierMetadata shows that neither binding is qualified.
 */
package de.ralmetra.app.android.ui.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.shared.ReminderController;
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
public final class CheckoutLoginFragment_MembersInjector implements MembersInjector<CheckoutLoginFragment> {
  // Providers are read only when injectMembers runs, once per fragment that is injected.
  private final Provider<SystemTimeProvider> systemTimeProviderProvider;

  private final Provider<ReminderController> reminderControllerProvider;

  public CheckoutLoginFragment_MembersInjector(Provider<SystemTimeProvider> systemTimeProviderProvider, Provider<ReminderController> reminderControllerProvider) {
    this.systemTimeProviderProvider = systemTimeProviderProvider;
    this.reminderControllerProvider = reminderControllerProvider;
  }

  @Override
  public void injectMembers(CheckoutLoginFragment instance) {
    // The time provider is set before the reminder controller; a provider that throws leaves the
    // later field unset.
    injectSystemTimeProvider(instance, systemTimeProviderProvider.get());
    injectReminderController(instance, reminderControllerProvider.get());
  }

  public static MembersInjector<CheckoutLoginFragment> create(Provider<SystemTimeProvider> systemTimeProviderProvider, Provider<ReminderController> reminderControllerProvider) {
    return new CheckoutLoginFragment_MembersInjector(systemTimeProviderProvider, reminderControllerProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.cart.CheckoutLoginFragment.systemTimeProvider")
  public static void injectSystemTimeProvider(CheckoutLoginFragment instance, SystemTimeProvider systemTimeProvider) {
    instance.systemTimeProvider = systemTimeProvider;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.cart.CheckoutLoginFragment.reminderController")
  public static void injectReminderController(CheckoutLoginFragment instance, ReminderController reminderController) {
    instance.reminderController = reminderController;
  }
}
