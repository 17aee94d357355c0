/*
 * Supplies Add2CartListProvider objects. The factory itself is one shared INSTANCE, but get,
 * provideInstance and newAdd2CartListProvider each construct a new provider on every call.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import dagger.internal.Factory;

public final class Add2CartListProvider_Factory implements Factory<Add2CartListProvider> {
  private static final Add2CartListProvider_Factory INSTANCE = new Add2CartListProvider_Factory();

  public static Add2CartListProvider_Factory create() {
    return INSTANCE;
  }

  public static Add2CartListProvider newAdd2CartListProvider() {
    return new Add2CartListProvider();
  }

  public static Add2CartListProvider provideInstance() {
    return new Add2CartListProvider();
  }

  @Override
  public Add2CartListProvider get() {
    return provideInstance();
  }
}
