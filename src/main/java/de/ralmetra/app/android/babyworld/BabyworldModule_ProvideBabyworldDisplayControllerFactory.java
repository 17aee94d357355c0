/*
 * Dagger-generated factory that checks the module is not null and then returns a new display
 * controller, whose constructor performs its own injection.
 */
package de.ralmetra.app.android.babyworld;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class BabyworldModule_ProvideBabyworldDisplayControllerFactory implements Factory<BabyworldDisplayController> {
  private final BabyworldModule module;

  public BabyworldModule_ProvideBabyworldDisplayControllerFactory(BabyworldModule module) {
    this.module = module;
  }

  @Override
  public BabyworldDisplayController get() {
    Objects.requireNonNull(module);
    return new BabyworldDisplayController();
  }
}
