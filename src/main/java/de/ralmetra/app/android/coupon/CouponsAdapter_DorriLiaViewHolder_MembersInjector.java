package de.ralmetra.app.android.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Sets no members, so injecting a DorriLiaViewHolder through this class changes nothing.
 */
@DaggerGenerated
public final class CouponsAdapter_DorriLiaViewHolder_MembersInjector implements MembersInjector<CouponsAdapter.DorriLiaViewHolder> {
  @Override
  public void injectMembers(CouponsAdapter.DorriLiaViewHolder instance) {
  }
}
