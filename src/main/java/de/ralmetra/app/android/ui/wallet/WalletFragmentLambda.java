/*
 * No-argument callback bound to a WalletFragment, with the action chosen by variant. Variants 0
 * and 1 hand a WalletNavigationAction of the same variant to runOnMainThread and return Unit.
 * Every other value reads the lock_app_mode flag from the fragment's arguments.
 */
package de.ralmetra.app.android.ui.wallet;

import android.os.Bundle;

import de.ralmetra.app.android.ui.shared.AndroidExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class WalletFragmentLambda implements Function0 {
    public final int variant;
    public final WalletFragment fragment;

    public WalletFragmentLambda(WalletFragment walletFragment, int variant) {
        this.variant = variant;
        this.fragment = walletFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // The returned Unit carries no outcome, so callers cannot learn whether the
                // navigation ran.
                AndroidExtensionsKt.runOnMainThread(new WalletNavigationAction(this.fragment, 0));
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                AndroidExtensionsKt.runOnMainThread(new WalletNavigationAction(this.fragment, 1));
                return unit2;
            default:
                // A missing arguments bundle and a missing key both give false.
                Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return Boolean.valueOf(arguments.getBoolean("lock_app_mode", false));
                }
                return Boolean.FALSE;
        }
    }
}
