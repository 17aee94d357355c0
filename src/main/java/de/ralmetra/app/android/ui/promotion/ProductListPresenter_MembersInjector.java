package de.ralmetra.app.android.ui.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.promotion.PromotionManager;
import de.ralmetra.app.android.business.shopping.ShoppingManager;

@DaggerGenerated
@QualifierMetadata
public final class ProductListPresenter_MembersInjector implements MembersInjector<ProductListPresenter> {
    @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.ProductListPresenter.couponManager")
    public static void injectCouponManager(ProductListPresenter instance, CouponManager couponManager) {
        instance.couponManager = couponManager;
    }

    @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.ProductListPresenter.promotionManager")
    public static void injectPromotionManager(ProductListPresenter instance,
            PromotionManager promotionManager) {
        instance.promotionManager = promotionManager;
    }

    @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.ProductListPresenter.shoppingManager")
    public static void injectShoppingManager(ProductListPresenter instance,
            ShoppingManager shoppingManager) {
        instance.shoppingManager = shoppingManager;
    }
}
