/*
 * Dagger members injector for the participation content view. It keeps a provider of the image
 * loader, and injectMembers writes one value from that provider into the view's imageLoader field.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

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
public final class DorriLiaParticipationContentView_MembersInjector implements MembersInjector<DorriLiaParticipationContentView> {
  // Queried once on each injectMembers call. The binding behind the provider decides whether each
  // get returns a new loader or a shared one.
  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  public DorriLiaParticipationContentView_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(DorriLiaParticipationContentView instance) {
    // Delegates to the static method, so both paths perform the same field write.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<DorriLiaParticipationContentView> create(Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new DorriLiaParticipationContentView_MembersInjector(imageLoaderProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationContentView.imageLoader")
  public static void injectImageLoader(DorriLiaParticipationContentView instance, ImageLoaderWithCoil imageLoader) {
    // The field is assigned directly, so it cannot be private. It stays null until injection runs.
    instance.imageLoader = imageLoader;
  }
}
