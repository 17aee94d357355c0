/*
 * Fills DorriLiaPopupFragment's imageLoaderWithCoil field from a Provider. injectMembers asks the
 * provider for an ImageLoaderWithCoil on each call and passes it to the static
 * injectImageLoaderWithCoil, which writes the field directly. create is a static factory that
 * wraps the provider in a new injector.
 */
package de.ralmetra.app.android.ui.dorrilia.popup;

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
public final class DorriLiaPopupFragment_MembersInjector implements MembersInjector<DorriLiaPopupFragment> {
  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  public DorriLiaPopupFragment_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  @Override
  public void injectMembers(DorriLiaPopupFragment instance) {
    // Calls get() on every injection, so whether fragments share one loader depends on the scope
    // of the provider's binding.
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  public static MembersInjector<DorriLiaPopupFragment> create(Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new DorriLiaPopupFragment_MembersInjector(imageLoaderWithCoilProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(DorriLiaPopupFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    // This is a direct assignment from another class, so the field must be visible within the
    // package, and it is set after the fragment is constructed.
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
