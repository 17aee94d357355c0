/*
 * Performs member injection for BabyweltContentOverviewFragment. The injector holds a provider,
 * and each injectMembers call asks it for an ImageLoaderWithCoil and stores the result in the
 * fragment through the static helper. Generated component code can also call that helper directly.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import javax.inject.Provider;

/**
 * Assigns the fragment's imageLoaderWithCoil field (a lateinit, so as visible as its property), because
 * injectImageLoaderWithCoil writes it directly from this class.
 */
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
public final class BabyweltContentOverviewFragment_MembersInjector implements MembersInjector<BabyweltContentOverviewFragment> {
  // Queried once per injectMembers call, so whether the fragment gets a shared or a fresh loader
  // depends on how the binding is scoped in the component.
  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  public BabyweltContentOverviewFragment_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  @Override
  public void injectMembers(BabyweltContentOverviewFragment instance) {
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  // Static factory the component uses; it does the same as calling the constructor.
  public static MembersInjector<BabyweltContentOverviewFragment> create(Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new BabyweltContentOverviewFragment_MembersInjector(imageLoaderWithCoilProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltContentOverviewFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(BabyweltContentOverviewFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    // Plain field write with no null check; the InjectedFieldSignature annotation names the target
    // field for Dagger's tooling.
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
