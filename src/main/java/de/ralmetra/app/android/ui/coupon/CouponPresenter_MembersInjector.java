package de.ralmetra.app.android.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.ui.scanandgo.SGController;
import de.ralmetra.app.android.ui.system.World;

/**
 * Static setters that assign CouponPresenter's injected fields. Each one only stores the reference
 * it is given, so the calls can run in any order.
 */
@QualifierMetadata
@DaggerGenerated
public final class CouponPresenter_MembersInjector implements MembersInjector<CouponPresenter> {

    /**
     * Assigns the field named in the annotation. A null argument is stored unchanged.
     */
    @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponPresenter.c")
    public static void injectSgController(CouponPresenter instance, SGController sgController)

    {
        instance.sgController = sgController;
    }

    @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponPresenter.d")
    public static void injectWalletManager(CouponPresenter instance, WalletManager walletManager)

    {
        instance.walletManager = walletManager;
    }

    @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponPresenter.e")
    public static void injectWorld(CouponPresenter instance, World world)

    {
        instance.world = world;
    }
}
