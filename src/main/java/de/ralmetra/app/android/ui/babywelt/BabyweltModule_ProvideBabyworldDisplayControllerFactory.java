/*
 * Dagger factory that supplies a BabyweltDisplayController. Each get call checks that a module
 * instance was given and then returns a newly constructed controller, without caching it.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Objects;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BabyweltModule_ProvideBabyworldDisplayControllerFactory implements Factory<BabyweltDisplayController> {
  private final BabyweltModule module;

  public BabyweltModule_ProvideBabyworldDisplayControllerFactory(BabyweltModule module) {
    this.module = module;
  }

  @Override
  public BabyweltDisplayController get() {
    // Throws NullPointerException when the factory was built with a null module, even though the
    // module is not used to build the controller.
    Objects.requireNonNull(module);
    return new BabyweltDisplayController();
  }
}
