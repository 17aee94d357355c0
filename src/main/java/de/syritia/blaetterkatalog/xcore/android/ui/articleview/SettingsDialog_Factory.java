/*
 * Supplies SettingsDialog instances to Dagger from providers of the bus and the app settings. Each
 * call to get() asks both providers again and constructs a new dialog; nothing is cached here.
 * create wraps the two providers, and newSettingsDialog builds a dialog directly from values
 * already obtained.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import javax.inject.Provider;

public final class SettingsDialog_Factory implements Factory<SettingsDialog> {
  private final Provider<Bus> busProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  public SettingsDialog_Factory(
      Provider<Bus> busProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    this.busProvider = busProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
  }

  @Override
  public SettingsDialog get() {
    return provideInstance(busProvider, xCoreAppSettingsProvider);
  }

  public static SettingsDialog_Factory create(
      Provider<Bus> busProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    return new SettingsDialog_Factory(busProvider, xCoreAppSettingsProvider);
  }

  public static SettingsDialog newSettingsDialog(Bus bus, XCoreAppSettings xCoreAppSettings) {
    return new SettingsDialog(bus, xCoreAppSettings);
  }

  public static SettingsDialog provideInstance(
      Provider<Bus> busProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    return new SettingsDialog(busProvider.get(), xCoreAppSettingsProvider.get());
  }
}
