package de.ralmetra.app.android.ui.shared.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.tracking.Tracking;

@DaggerGenerated
@QualifierMetadata
public final class NavHostBottomSheetDialogFragment_MembersInjector implements MembersInjector<NavHostBottomSheetDialogFragment> {
 @Override public void injectMembers(NavHostBottomSheetDialogFragment instance) {
    throw null;
  }

  /**
   * Writes straight to the field, so tracking must stay accessible from this package and not be
   * private.
   */
  public static void injectTracking(NavHostBottomSheetDialogFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
