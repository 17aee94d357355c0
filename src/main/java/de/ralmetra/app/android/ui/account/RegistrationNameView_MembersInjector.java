package de.ralmetra.app.android.ui.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.toolbox.datetime.SystemTimeProvider;

@QualifierMetadata
@DaggerGenerated
public final class RegistrationNameView_MembersInjector implements MembersInjector<RegistrationNameView> {
  @Override
  public void injectMembers(RegistrationNameView instance) {
    // Members are injected through the static methods below.
    throw new AbstractMethodError();
  }

  /**
   * Takes no provider argument. The time provider is always the shared SystemTimeProvider
   * instance, never a value from the graph.
   */
  public static void injectTimeProvider(RegistrationNameView instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }

  /**
   * Assigns the given validator to the field as is, with no check.
   */
  public static void injectProfileValidator(RegistrationNameView instance,
      ProfileValidator profileValidator) {
    instance.profileValidator = profileValidator;
  }
}
