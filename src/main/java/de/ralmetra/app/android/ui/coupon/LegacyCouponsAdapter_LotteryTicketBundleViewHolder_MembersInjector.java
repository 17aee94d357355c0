/*
 * Member injector for the lottery ticket bundle holder whose injectMembers does nothing, so
 * injecting a holder through it sets no fields.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LegacyCouponsAdapter_LotteryTicketBundleViewHolder_MembersInjector implements MembersInjector<LegacyCouponsAdapter.LotteryTicketBundleViewHolder> {
    @Override
    public void injectMembers(LegacyCouponsAdapter.LotteryTicketBundleViewHolder instance) {
    }
}
