/*
 * Dagger factory for BabyweltDisplayController. The factory is stateless, so create returns one
 * shared instance from InstanceHolder. get builds a new controller on each call; the Singleton
 * scope named in ScopeMetadata is applied by the component.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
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
public final class BabyweltDisplayController_Factory implements Factory<BabyweltDisplayController> {
  @Override
  public BabyweltDisplayController get() {
    return newInstance();
  }

  public static BabyweltDisplayController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BabyweltDisplayController newInstance() {
    return new BabyweltDisplayController();
  }

  private static final class InstanceHolder {
    static final BabyweltDisplayController_Factory INSTANCE = new BabyweltDisplayController_Factory();
  }
}
