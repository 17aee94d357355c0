package de.ralmetra.app.android.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector type for NewPasswordActivity; it declares no fields or methods.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewPasswordActivity_MembersInjector implements MembersInjector<NewPasswordActivity> {

  /**
   * The class has no injected fields, so nothing is set.
   */
  @Override
  public void injectMembers(NewPasswordActivity instance) {
  }
}
