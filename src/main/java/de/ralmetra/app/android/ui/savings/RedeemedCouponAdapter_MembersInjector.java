/*
 * Implements Dagger's MembersInjector for RedeemedCouponAdapter, but it holds no providers and
 * sets no fields, so injecting an adapter leaves it unchanged.
 */
package de.ralmetra.app.android.ui.savings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of RedeemedCouponAdapter.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RedeemedCouponAdapter_MembersInjector implements MembersInjector<RedeemedCouponAdapter> {

  public RedeemedCouponAdapter_MembersInjector() {
  }

  // Returns a new injector on every call; since the injector has no state, any two results behave
  // the same.
  public static MembersInjector<RedeemedCouponAdapter> create() {
    return new RedeemedCouponAdapter_MembersInjector();
  }

  @Override
  public void injectMembers(RedeemedCouponAdapter instance) {
  }
}
