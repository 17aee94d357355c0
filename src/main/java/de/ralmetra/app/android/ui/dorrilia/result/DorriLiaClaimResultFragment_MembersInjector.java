package de.ralmetra.app.android.ui.dorrilia.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

@QualifierMetadata
@DaggerGenerated
public final class DorriLiaClaimResultFragment_MembersInjector implements MembersInjector<DorriLiaClaimResultFragment> {
  @Override
  public void injectMembers(DorriLiaClaimResultFragment instance) {
    throw null;
  }

  /**
   * Static setters used for field injection. presenter and imageLoader must stay non-private on
   * the fragment so these assignments compile.
   */
  public static void injectPresenter(DorriLiaClaimResultFragment instance,
      DorriLiaClaimResultPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(DorriLiaClaimResultFragment instance,
      ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
