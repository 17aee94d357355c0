/*
 * Dagger members injector for RemoteConfigActivity that fills its timeProvider field with a
 * TimeProvider. injectMembers pulls a value from the provider on each call and hands it to the
 * static injectTimeProvider, which can also inject a value the caller already has.
 */
package de.ralmetra.app.android.ui.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.toolbox.datetime.TimeProvider;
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
public final class RemoteConfigActivity_MembersInjector implements MembersInjector<RemoteConfigActivity> {
  private final Provider<TimeProvider> timeProviderProvider;

  public RemoteConfigActivity_MembersInjector(Provider<TimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public void injectMembers(RemoteConfigActivity instance) {
    // The provider is queried again on every injection, and its scope decides whether the value is
    // shared.
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  // Only wraps the provider; injection happens later, in injectMembers.
  public static MembersInjector<RemoteConfigActivity> create(Provider<TimeProvider> timeProviderProvider) {
    return new RemoteConfigActivity_MembersInjector(timeProviderProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.settings.RemoteConfigActivity.timeProvider")
  public static void injectTimeProvider(RemoteConfigActivity instance, TimeProvider timeProvider) {
    // A direct field write, so RemoteConfigActivity.timeProvider must be visible from this
    // package, which means it cannot be private.
    instance.timeProvider = timeProvider;
  }
}
