/*
 * Dagger members injector that sets the result fragment's presenter and image loader fields from
 * two providers. injectMembers takes a value from each provider, presenter first and then image
 * loader. It hands each value to a static setter that writes the field directly. Because the
 * setters are static, generated code can inject a single field without creating an injector.
 */
package de.ralmetra.app.android.ui.dorrilia.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DorriLiaClaimResultFragment_MembersInjector implements MembersInjector<DorriLiaClaimResultFragment> {
  // Providers are kept instead of instances, so each injectMembers call asks for its values at
  // injection time.
  private final Provider<DorriLiaClaimResultPresenter> mPresenterProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  public DorriLiaClaimResultFragment_MembersInjector(Provider<DorriLiaClaimResultPresenter> mPresenterProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  @Override
  public void injectMembers(DorriLiaClaimResultFragment instance) {
    // Whether get returns a new or a shared object depends on the scope of the binding in the
    // component.
    injectMPresenter(instance, mPresenterProvider.get());
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<DorriLiaClaimResultFragment> create(Provider<DorriLiaClaimResultPresenter> mPresenterProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new DorriLiaClaimResultFragment_MembersInjector(mPresenterProvider, imageLoaderWithCoilProvider);
  }

  /**
   * Static setters used for field injection of the fragment's @Inject lateinit fields mPresenter
   * and imageLoaderWithCoil (lateinit fields are as visible as their property).
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultFragment.mPresenter")
  public static void injectMPresenter(DorriLiaClaimResultFragment instance, DorriLiaClaimResultPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(DorriLiaClaimResultFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
