/*
 * A Dagger member injector that fills the ProfileValidator and TimeProvider fields of a
 * RegistrationNameView. injectMembers takes one value from each provider and writes it through the
 * static inject methods, which can also be called alone to set a single field. The providers are
 * only read when injectMembers runs, not at construction.
 */
package de.ralmetra.app.android.ui.account;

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
public final class RegistrationNameView_MembersInjector implements MembersInjector<RegistrationNameView> {
  private final Provider<ProfileValidator> profileValidatorProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public RegistrationNameView_MembersInjector(Provider<ProfileValidator> profileValidatorProvider, Provider<TimeProvider> timeProviderProvider) {
    this.profileValidatorProvider = profileValidatorProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public void injectMembers(RegistrationNameView instance) {
    // The validator is set before the time provider; whether each get returns a new or a shared
    // instance depends on the provider's binding.
    injectProfileValidator(instance, profileValidatorProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  public static MembersInjector<RegistrationNameView> create(Provider<ProfileValidator> profileValidatorProvider, Provider<TimeProvider> timeProviderProvider) {
    return new RegistrationNameView_MembersInjector(profileValidatorProvider, timeProviderProvider);
  }

  // The annotation records the target field's full name, and the direct assignment requires that
  // field to stay non-private.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.account.RegistrationNameView.profileValidator")
  public static void injectProfileValidator(RegistrationNameView instance, ProfileValidator profileValidator) {
    instance.profileValidator = profileValidator;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.account.RegistrationNameView.timeProvider")
  public static void injectTimeProvider(RegistrationNameView instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
