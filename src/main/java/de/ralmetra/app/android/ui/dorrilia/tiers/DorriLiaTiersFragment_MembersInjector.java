/*
 * Dagger members injector that fills the fragment's imageLoader field. injectMembers calls the
 * provider once per call and hands the result to the static injectImageLoader, which writes the
 * field directly, so the field has to stay visible to this package. create only wraps the provider
 * and resolves nothing until injection.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers;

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
public final class DorriLiaTiersFragment_MembersInjector implements MembersInjector<DorriLiaTiersFragment> {
  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  public DorriLiaTiersFragment_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(DorriLiaTiersFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<DorriLiaTiersFragment> create(Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new DorriLiaTiersFragment_MembersInjector(imageLoaderProvider);
  }

  // The annotation records the fully qualified name of the field this method writes.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersFragment.imageLoader")
  public static void injectImageLoader(DorriLiaTiersFragment instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
