package de.ralmetra.app.android.ui.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.domain.account.GetWebCheckoutToken;
import de.ralmetra.app.android.domain.cart.SyncCartCounter;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.tracking.Tracking;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata({})
@DaggerGenerated
public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  // This always throws. Fields are set only through the static methods below.
  @Override
  public void injectMembers(CheckoutFragment instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectRsmFamilyAndFriendsRepository(CheckoutFragment instance,
      RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    instance.familyAndFriendsRepository = familyAndFriendsRepository;
  }

  public static void injectSyncCartCounter(CheckoutFragment instance, SyncCartCounter syncCartCounter) {
    instance.syncCartCounter = syncCartCounter;
  }

  public static void injectGetWebCheckoutToken(CheckoutFragment instance,
      GetWebCheckoutToken webCheckoutToken) {
    instance.webCheckoutToken = webCheckoutToken;
  }

  public static void injectTracking(CheckoutFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  // The scope is stored in the field named applicationScope. No other argument is stored there.
  public static void injectCoroutineScope(CheckoutFragment instance, CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
