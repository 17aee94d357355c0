/*
 * IntentService that Dagger can inject, named after its own class for its worker thread. The
 * nested subcomponent and its builder declare how an AndroidInjector for this service is created.
 */
package de.syritia.blaetterkatalog.android.codebase.app.services;

import android.content.Intent;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.DaggerIntentService;

public class BootstrapService
extends DaggerIntentService
{
  public BootstrapService()
  {
    super(BootstrapService.class.getName());
  }
  
  public void onHandleIntent(Intent intent)
  {
    throw null;
  }
  
  @Subcomponent(modules={})
  public static abstract interface Component
  extends AndroidInjector<BootstrapService>
  {
    @Subcomponent.Builder
    public static abstract class Builder
    extends AndroidInjector.Builder<BootstrapService>
    {}
  }
}
