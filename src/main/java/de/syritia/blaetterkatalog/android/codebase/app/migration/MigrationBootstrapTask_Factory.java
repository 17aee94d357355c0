/*
 * A Dagger factory for MigrationBootstrapTask: create() always returns the single shared instance,
 * while get() builds a new task on each call.
 */
package de.syritia.blaetterkatalog.android.codebase.app.migration;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MigrationBootstrapTask_Factory implements Factory<MigrationBootstrapTask> {
  @Override
  public MigrationBootstrapTask get() {
    return new MigrationBootstrapTask();
  }

  public static Factory<MigrationBootstrapTask> create() {
    return INSTANCE;
  }

  private static final MigrationBootstrapTask_Factory INSTANCE =
      new MigrationBootstrapTask_Factory();
}
