/*
 * Sets DorriLiaFragment's imageLoader field. injectMembers asks the provider for a value on each
 * call and passes it to the static setter. The setter writes the field directly, so the field must
 * not be private. create() only stores the provider; nothing is resolved until injectMembers runs.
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
public final class DorriLiaFragment_MembersInjector implements MembersInjector<DorriLiaFragment> {
  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  public DorriLiaFragment_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(DorriLiaFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<DorriLiaFragment> create(Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new DorriLiaFragment_MembersInjector(imageLoaderProvider);
  }

  // Public and static, so code already holding a loader can set the field without an injector
  // instance.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.DorriLiaFragment.imageLoader")
  public static void injectImageLoader(DorriLiaFragment instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
