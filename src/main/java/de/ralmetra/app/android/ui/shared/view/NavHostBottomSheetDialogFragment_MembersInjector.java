/*
 * Dagger members injector for NavHostBottomSheetDialogFragment that sets its one injected field,
 * tracking, from a Tracking provider.
 */
package de.ralmetra.app.android.ui.shared.view;

import de.ralmetra.tracking.Tracking;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of NavHostBottomSheetDialogFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NavHostBottomSheetDialogFragment_MembersInjector implements MembersInjector<NavHostBottomSheetDialogFragment> {
  // Read on every injectMembers call rather than at construction.
  private final Provider<Tracking> trackingProvider;

  public NavHostBottomSheetDialogFragment_MembersInjector(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  public static MembersInjector<NavHostBottomSheetDialogFragment> create(Provider<Tracking> trackingProvider) {
    return new NavHostBottomSheetDialogFragment_MembersInjector(trackingProvider);
  }

  @Override
  public void injectMembers(NavHostBottomSheetDialogFragment instance) {
    // Each injection pulls a value from the provider at that moment; whether it is shared depends
    // on the provider's binding.
    injectTracking(instance, trackingProvider.get());
  }

  // Assigns the field directly, so tracking must stay visible to this package and cannot be
  // private.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shared.view.NavHostBottomSheetDialogFragment.tracking")
  public static void injectTracking(NavHostBottomSheetDialogFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
