/*
 * Sets DorriLiaHeaderView's imageLoaderWithCoil field. injectMembers resolves the provider on
 * every call and hands the value to the static setter. The setter writes the field directly, so
 * the field must be reachable from this package. A second injectMembers call overwrites the field
 * with whatever the provider returns then.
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
public final class DorriLiaHeaderView_MembersInjector implements MembersInjector<DorriLiaHeaderView> {
  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  public DorriLiaHeaderView_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  @Override
  public void injectMembers(DorriLiaHeaderView instance) {
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  public static MembersInjector<DorriLiaHeaderView> create(Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new DorriLiaHeaderView_MembersInjector(imageLoaderWithCoilProvider);
  }

  // The annotation names the field this setter writes; being static, the setter needs no injector
  // instance.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.DorriLiaHeaderView.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(DorriLiaHeaderView instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
