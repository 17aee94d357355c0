/*
 * Supplies RegistrationManager objects that need no dependencies, so the factory holds no
 * providers. The metadata marks the binding as unscoped, and get builds a new manager through
 * newInstance on every call.
 */
package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationManager_Factory implements Factory<RegistrationManager> {
  public RegistrationManager_Factory() {
  }

  @Override
  public RegistrationManager get() {
    return newInstance();
  }

  public static RegistrationManager_Factory create() {
    return new RegistrationManager_Factory();
  }

  /**
   * Calls the no-argument constructor directly.
   */
  public static RegistrationManager newInstance() {
    return new RegistrationManager();
  }
}
