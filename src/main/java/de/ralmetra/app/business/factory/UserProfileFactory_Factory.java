/*
 * Dagger factory for UserProfileFactory with no dependencies. create makes a new factory each time
 * rather than sharing one, and get constructs a fresh UserProfileFactory through newInstance on
 * every call.
 */
package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class UserProfileFactory_Factory implements Factory<UserProfileFactory> {
  public UserProfileFactory_Factory() {
  }

  @Override
  public UserProfileFactory get() {
    return newInstance();
  }

  public static UserProfileFactory_Factory create() {
    return new UserProfileFactory_Factory();
  }

  public static UserProfileFactory newInstance() {
    return new UserProfileFactory();
  }
}
