package de.ralmetra.app.android.ui.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.tracking.Tracking;

/**
 * Members injector for the image loader, tracking and user profile repository fields of
 * ProductGroupDialogFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductGroupDialogFragment_MembersInjector implements MembersInjector<ProductGroupDialogFragment> {
  @Override
  public void injectMembers(ProductGroupDialogFragment instance) {
    // Fields are set through the static inject methods of this class.
  }

  // Each method assigns one field directly, so those fields must not be private.
  public static void injectImageLoader(ProductGroupDialogFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }

  public static void injectTracking(ProductGroupDialogFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  public static void injectUserProfileRepository(ProductGroupDialogFragment instance, UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }

  // getClass() throws NullPointerException on a null fragment. Its result is discarded.
  public static void checkInjectedFragment(ProductGroupDialogFragment fragment) {
    // Null check on the fragment
    fragment.getClass();
  }
}
