package de.ralmetra.app.android.ui.dorrilia.participation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

@QualifierMetadata
@DaggerGenerated
public final class DorriLiaParticipationContentView_MembersInjector implements MembersInjector<DorriLiaParticipationContentView> {
  @Override
  public void injectMembers(DorriLiaParticipationContentView instance) {
    throw null;
  }

  /**
   * Assigns the image loader field directly, so that field must stay non-private and assignable
   * from this package.
   */
  public static void injectImageLoader(DorriLiaParticipationContentView instance,
      ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
