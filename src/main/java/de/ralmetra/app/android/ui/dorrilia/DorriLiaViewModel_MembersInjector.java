/*
 * Sets DorriLiaViewModel's imageLoaderWithCoil field. injectMembers resolves the provider on each
 * call and passes the value to the static setter, which writes the field directly, so the field
 * must be reachable from this package. DorriLiaViewModel_Factory calls the same setter right after
 * construction.
 */
package de.ralmetra.app.android.ui.dorrilia;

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
public final class DorriLiaViewModel_MembersInjector implements MembersInjector<DorriLiaViewModel> {
  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  public DorriLiaViewModel_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  @Override
  public void injectMembers(DorriLiaViewModel instance) {
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  public static MembersInjector<DorriLiaViewModel> create(Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new DorriLiaViewModel_MembersInjector(imageLoaderWithCoilProvider);
  }

  // Static and public so the factory can call it on an instance it just built, with no injector
  // object.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(DorriLiaViewModel instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
