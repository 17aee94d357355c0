/*
 * Fills the three injected fields of a WalletFragment. injectMembers calls get on each provider
 * once per call and assigns the result through the static inject methods. It works in a fixed
 * order: navigation controller, then tracking, then system time provider. The static methods
 * assign a given value directly and can be called on their own, for example with test doubles.
 */
package de.ralmetra.app.android.ui.wallet;

import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.tracking.Tracking;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of WalletFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  // Provides the MainNavigationController written into the fragment.
  private final Provider<MainNavigationController> mainNavigationControllerProvider;
  private final Provider<Tracking> trackingProvider;
  // Provides the SystemTimeProvider written into the fragment.
  private final Provider<SystemTimeProvider> systemTimeProviderProvider;

  public WalletFragment_MembersInjector(Provider<MainNavigationController> mainNavigationControllerProvider, Provider<Tracking> trackingProvider, Provider<SystemTimeProvider> systemTimeProviderProvider) {
    this.mainNavigationControllerProvider = mainNavigationControllerProvider;
    this.trackingProvider = trackingProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
  }

  // create only stores the three providers; nothing is resolved before injectMembers.
  public static MembersInjector<WalletFragment> create(Provider<MainNavigationController> mainNavigationControllerProvider, Provider<Tracking> trackingProvider, Provider<SystemTimeProvider> systemTimeProviderProvider) {
    return new WalletFragment_MembersInjector(mainNavigationControllerProvider, trackingProvider, systemTimeProviderProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // Each provider is resolved at injection time. If one throws, the fields after it stay unset
    // on the fragment.
    injectMainNavigationController(instance, mainNavigationControllerProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectSystemTimeProvider(instance, systemTimeProviderProvider.get());
  }

  // The annotation records the fully qualified field that this method writes. The field must be
  // reachable from this package, because it is assigned directly.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.wallet.WalletFragment.mainNavigationController")
  public static void injectMainNavigationController(WalletFragment instance, MainNavigationController mainNavigationController) {
    instance.mainNavigationController = mainNavigationController;
  }

  // Plain assignment: calling it again replaces whatever Tracking instance the fragment held.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.wallet.WalletFragment.tracking")
  public static void injectTracking(WalletFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  // Writes the fragment's systemTimeProvider field with the given value, with no checks.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.wallet.WalletFragment.systemTimeProvider")
  public static void injectSystemTimeProvider(WalletFragment instance, SystemTimeProvider systemTimeProvider) {
    instance.systemTimeProvider = systemTimeProvider;
  }
}
