/*
 * Injects nothing: injectMembers leaves the activity untouched; onCreate fills its fields through
 * the app component's injectWalletActivity.
 */
package de.ralmetra.app.android.wallet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("unchecked")
public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  @Override
  public void injectMembers(WalletActivity instance) {
  }
}
