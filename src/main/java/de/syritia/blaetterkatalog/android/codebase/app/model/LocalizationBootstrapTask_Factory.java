/*
 * Dagger factory type that serves LocalizationBootstrapTask instances through get.
 */
package de.syritia.blaetterkatalog.android.codebase.app.model;

import dagger.internal.Factory;

public final class LocalizationBootstrapTask_Factory
implements Factory<LocalizationBootstrapTask>
{
  public LocalizationBootstrapTask get()
  {
    throw null;
  }
}
