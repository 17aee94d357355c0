package de.ralmetra.app.android.ui.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.tracking.Tracking;

/**
 * injectMembers leaves the fragment untouched, and only the static methods below assign its
 * fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class OCShoppingFragment_MembersInjector implements MembersInjector<OCShoppingFragment> {
  public OCShoppingFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(OCShoppingFragment instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectImageLoader(OCShoppingFragment instance,
      ImageLoaderWithCoil imageLoader) {
    // This writes the field directly, so imageLoader must stay non-private in OCShoppingFragment.
    instance.imageLoader = imageLoader;
  }

  public static void injectTracking(OCShoppingFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
