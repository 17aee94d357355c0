/*
 * Supplies XCoreDelegateListenerCleanHook objects for Dagger; the hook has no dependencies, so one
 * shared factory serves all requests.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import dagger.internal.Factory;

public final class XCoreDelegateListenerCleanHook_Factory implements Factory<XCoreDelegateListenerCleanHook> {
  /**
   * A single stateless factory is returned by create, but get still builds a new hook on each
   * call.
   */
  private static final XCoreDelegateListenerCleanHook_Factory INSTANCE = new XCoreDelegateListenerCleanHook_Factory();

  @Override
  public XCoreDelegateListenerCleanHook get() {
    return provideInstance();
  }

  public static XCoreDelegateListenerCleanHook_Factory create() {
    return INSTANCE;
  }

  public static XCoreDelegateListenerCleanHook provideInstance() {
    return new XCoreDelegateListenerCleanHook();
  }

  public static XCoreDelegateListenerCleanHook newXCoreDelegateListenerCleanHook() {
    return new XCoreDelegateListenerCleanHook();
  }
}
