/*
 * A Dagger factory that builds a new HaXeSettingsMigrationTask on each get(), taking the context
 * and migrator from their providers at that moment.
 */
package de.syritia.blaetterkatalog.android.codebase.app.migration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HaXeSettingsMigrationTask_Factory implements Factory<HaXeSettingsMigrationTask> {
  private final Provider<Context> contextProvider;
  private final Provider<SettingsMigrator> migratorProvider;

  public HaXeSettingsMigrationTask_Factory(
      Provider<Context> contextProvider, Provider<SettingsMigrator> migratorProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert migratorProvider != null;
    this.migratorProvider = migratorProvider;
  }

  @Override
  public HaXeSettingsMigrationTask get() {
    return new HaXeSettingsMigrationTask(contextProvider.get(), migratorProvider.get());
  }

  // Static entry point that returns a new factory on every call.
  public static Factory<HaXeSettingsMigrationTask> create(
      Provider<Context> contextProvider, Provider<SettingsMigrator> migratorProvider) {
    return new HaXeSettingsMigrationTask_Factory(contextProvider, migratorProvider);
  }
}
