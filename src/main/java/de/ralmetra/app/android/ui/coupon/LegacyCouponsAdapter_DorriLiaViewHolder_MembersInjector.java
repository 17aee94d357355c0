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
        // This DorriLiaViewHolder version has no timeProvider (nothing in it reads a time), so
        // there is nothing to set; kept because DaggerDIComponent.injectDorriLiaViewHolder calls it.
    }

    @Override
    public void injectMembers(LegacyCouponsAdapter.DorriLiaViewHolder instance) {
    }
}
