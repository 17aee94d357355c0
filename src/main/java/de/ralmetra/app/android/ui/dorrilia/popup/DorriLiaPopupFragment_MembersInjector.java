package de.ralmetra.app.android.ui.dorrilia.popup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DorriLiaPopupFragment_MembersInjector implements MembersInjector<DorriLiaPopupFragment> {
  // Throws if the fragment is null.
  public static void checkFragment(DorriLiaPopupFragment instance) {
    instance.getClass();
  }

  public static void injectImageLoaderWithCoil(DorriLiaPopupFragment instance, ImageLoaderWithCoil imageLoader) {
    // Assigns the field directly, so imageLoader cannot be private. It is set during attach,
    // before the fragment's view exists.
    instance.imageLoaderWithCoil = imageLoader;
  }
}
