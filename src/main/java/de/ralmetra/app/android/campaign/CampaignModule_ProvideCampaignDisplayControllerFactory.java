/*
 * Dagger factory that returns a new CampaignDisplayController on each get and takes no
 * dependencies beyond the module.
 */
package de.ralmetra.app.android.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class CampaignModule_ProvideCampaignDisplayControllerFactory implements Factory<CampaignDisplayController> {
  private final CampaignModule module;

  public CampaignModule_ProvideCampaignDisplayControllerFactory(CampaignModule module) {
    this.module = module;
  }

  @Override
  public CampaignDisplayController get() {
    // Throws NullPointerException if the factory was built with a null module.
    Objects.requireNonNull(module);
    return new CampaignDisplayController();
  }
}
