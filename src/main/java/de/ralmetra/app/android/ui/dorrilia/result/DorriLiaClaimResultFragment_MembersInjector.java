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
   * Static setters used for field injection of the fragment's @Inject lateinit fields mPresenter
   * and imageLoaderWithCoil (lateinit fields are as visible as their property).
   */
  public static void injectMPresenter(DorriLiaClaimResultFragment instance,
      DorriLiaClaimResultPresenter presenter) {
    instance.mPresenter = presenter;
  }

  public static void injectImageLoaderWithCoil(DorriLiaClaimResultFragment instance,
      ImageLoaderWithCoil imageLoader) {
    instance.imageLoaderWithCoil = imageLoader;
  }
}
