/*
 * A Dagger factory for the argument-free RegistrationViewPagerController. create returns one
 * shared factory, whose get builds a new controller on every call because the binding has no
 * scope.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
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
public final class RegistrationViewPagerController_Factory implements Factory<RegistrationViewPagerController> {
  @Override
  public RegistrationViewPagerController get() {
    return newInstance();
  }

  public static RegistrationViewPagerController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegistrationViewPagerController newInstance() {
    return new RegistrationViewPagerController();
  }

  // The holder defers creating the shared factory until create is first called.
  private static final class InstanceHolder {
    static final RegistrationViewPagerController_Factory INSTANCE = new RegistrationViewPagerController_Factory();
  }
}
