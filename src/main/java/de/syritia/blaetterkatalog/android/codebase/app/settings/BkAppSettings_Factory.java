package de.syritia.blaetterkatalog.android.codebase.app.settings;

import dagger.internal.Factory;

public final class BkAppSettings_Factory
implements Factory<BkAppSettings>
{
  public BkAppSettings get()
  {
    throw null;
  }
}
