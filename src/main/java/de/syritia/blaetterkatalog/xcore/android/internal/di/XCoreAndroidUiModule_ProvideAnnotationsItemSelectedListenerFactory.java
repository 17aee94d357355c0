/*
 * Produces the annotation item-selected listener type declared by AnnotationsFragment from an
 * XCoreAndroidUi instance, through XCoreAndroidUiModule.provideAnnotationsItemSelectedListener.
 * create() and the constructor only store the provider. The work happens on get(), which resolves
 * the provider through provideInstance and then calls the proxy method.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationsFragment;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideAnnotationsItemSelectedListenerFactory implements Factory<AnnotationsFragment.OnAnnotationItemSelectedListener> {
  private final Provider<XCoreAndroidUi> xCoreAndroidUiProvider;

  public XCoreAndroidUiModule_ProvideAnnotationsItemSelectedListenerFactory(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    this.xCoreAndroidUiProvider = xCoreAndroidUiProvider;
  }

  /**
   * Resolves the XCoreAndroidUi provider on every call. No listener is stored, so repeated calls
   * rerun the module method.
   */
  @Override
  public AnnotationsFragment.OnAnnotationItemSelectedListener get() {
    return provideInstance(xCoreAndroidUiProvider);
  }

  public static XCoreAndroidUiModule_ProvideAnnotationsItemSelectedListenerFactory create(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    return new XCoreAndroidUiModule_ProvideAnnotationsItemSelectedListenerFactory(xCoreAndroidUiProvider);
  }

  public static AnnotationsFragment.OnAnnotationItemSelectedListener provideInstance(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    return proxyProvideAnnotationsItemSelectedListener(xCoreAndroidUiProvider.get());
  }

  /**
   * Keeps the module method's non-null contract: a null result raises a NullPointerException
   * carrying the message below instead of being injected.
   */
  public static AnnotationsFragment.OnAnnotationItemSelectedListener proxyProvideAnnotationsItemSelectedListener(
      XCoreAndroidUi xCoreAndroidUi) {
    return Preconditions.checkNotNull(XCoreAndroidUiModule.provideAnnotationsItemSelectedListener(xCoreAndroidUi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
