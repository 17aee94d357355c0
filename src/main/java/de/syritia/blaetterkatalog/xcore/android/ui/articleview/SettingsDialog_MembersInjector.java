/*
 * Injects a SettingsDialog by setting its settings field from a ConfigProvider provider. The
 * provider is queried afresh on each injectMembers call.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import dagger.MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.config.ConfigProvider;

public final class SettingsDialog_MembersInjector implements MembersInjector<SettingsDialog> {
  private final javax.inject.Provider<ConfigProvider> provider;

  private SettingsDialog_MembersInjector(javax.inject.Provider<ConfigProvider> provider) {  
    // This check runs only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SettingsDialog> create(javax.inject.Provider<ConfigProvider> provider) {  
      return new SettingsDialog_MembersInjector(provider);
  }

  @Override
  public final void injectMembers(SettingsDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value is whatever the provider returns at the moment of this call.
    instance.settings = provider.get();
  }
}
