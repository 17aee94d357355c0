package de.ralmetra.app.android.ui.wallet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.tracking.Tracking;

/**
 * A {@link MembersInjector} for {@link WalletFragment}.
 */
@QualifierMetadata
@DaggerGenerated
public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  @Override
  public void injectMembers(WalletFragment instance) {
    throw null;
  }

  /**
   * These static setters write fields directly, so the WalletFragment fields must stay
   * non-private.
   */
  public static void injectMainNavigationController(WalletFragment instance,
      MainNavigationController mainNavigationController) {
    instance.mainNavigationController = mainNavigationController;
  }

  public static void injectTracking(WalletFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  /**
   * Takes no time provider argument. The field always gets SystemTimeProvider.INSTANCE.
   */
  public static void injectTimeProvider(WalletFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }
}
