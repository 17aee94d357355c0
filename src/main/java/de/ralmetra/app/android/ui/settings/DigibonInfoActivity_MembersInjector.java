/*
 * Dagger members injector for DigibonInfoActivity that fills its timeProvider field with a
 * SystemTimeProvider. injectMembers pulls one value from the provider on each call and passes it
 * to the static injectTimeProvider, which can also be called directly with an instance already in
 * hand.
 */
package de.ralmetra.app.android.ui.settings;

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
public final class DigibonInfoActivity_MembersInjector implements MembersInjector<DigibonInfoActivity> {
  private final Provider<SystemTimeProvider> timeProviderProvider;

  public DigibonInfoActivity_MembersInjector(Provider<SystemTimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public void injectMembers(DigibonInfoActivity instance) {
    // get runs on every injection; the binding's scope decides whether it returns the same object
    // each time.
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  // Wraps a provider in a new injector; nothing is injected until injectMembers is called.
  public static MembersInjector<DigibonInfoActivity> create(Provider<SystemTimeProvider> timeProviderProvider) {
    return new DigibonInfoActivity_MembersInjector(timeProviderProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.settings.DigibonInfoActivity.timeProvider")
  public static void injectTimeProvider(DigibonInfoActivity instance, SystemTimeProvider timeProvider) {
    // This is a plain field write, so the target field must be visible from this package, which
    // means it cannot be private.
    instance.timeProvider = timeProvider;
  }
}
