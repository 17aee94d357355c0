/*
 * A Dagger-annotated Factory type declared for WalletManager.
 */
package de.ralmetra.app.android.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WalletManager_Factory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
