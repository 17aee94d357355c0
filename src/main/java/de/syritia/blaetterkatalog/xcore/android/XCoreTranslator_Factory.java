/*
 * Creates XCoreTranslator instances for the dependency-injection graph. get pulls a fresh Context
 * and XCoreDataBundle from the providers on each call and passes them to the constructor, so each
 * call makes a new translator. The static helpers build one from providers or from plain values.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.content.Context;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Provider;

public final class XCoreTranslator_Factory implements Factory<XCoreTranslator> {
  private final Provider<Context> contextProvider;

  private final Provider<XCoreDataBundle> xCoreDataBundleProvider;

  public XCoreTranslator_Factory(
      Provider<Context> contextProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    this.contextProvider = contextProvider;
    this.xCoreDataBundleProvider = xCoreDataBundleProvider;
  }

  @Override
  public XCoreTranslator get() {
    return provideInstance(contextProvider, xCoreDataBundleProvider);
  }

  public static XCoreTranslator_Factory create(
      Provider<Context> contextProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    return new XCoreTranslator_Factory(contextProvider, xCoreDataBundleProvider);
  }

  public static XCoreTranslator provideInstance(
      Provider<Context> contextProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    // The providers are called in argument order, and constructor failures such as a missing
    // XCoreData reach the caller.
    return new XCoreTranslator(contextProvider.get(), xCoreDataBundleProvider.get());
  }

  public static XCoreTranslator newXCoreTranslator(Context context,
      XCoreDataBundle xCoreDataBundle) {
    return new XCoreTranslator(context, xCoreDataBundle);
  }
}
