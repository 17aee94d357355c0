/*
 * Supplies Dagger with a new HxCompatCryption on every get call; nothing is scoped or cached.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

import dagger.internal.Factory;

public final class HxCompatCryption_Factory implements Factory<HxCompatCryption> {
  public HxCompatCryption_Factory() {
  }

  @Override
  public final HxCompatCryption get()
  {
    return new HxCompatCryption();
  }
}
