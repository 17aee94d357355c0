package de.ralmetra.app.android.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.persistence.TimeProvider;

/**
 * Sets the time provider on a DorriLiaViewHolder. The holder keeps whatever reference is passed,
 * including null.
 */
@QualifierMetadata
@DaggerGenerated
public final class LegacyCouponsAdapter_DorriLiaViewHolder_MembersInjector implements MembersInjector<LegacyCouponsAdapter.DorriLiaViewHolder> {

    @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.LegacyCouponsAdapter.DorriLiaViewHolder.c")
    public static void injectTimeProvider(LegacyCouponsAdapter.DorriLiaViewHolder instance, TimeProvider timeProvider)

    {
        instance.timeProvider = timeProvider;
    }
}
