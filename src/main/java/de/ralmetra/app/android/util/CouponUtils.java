package de.ralmetra.app.android.util;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.coupon.CouponDisplayModel;

import java.util.ArrayList;
import java.util.List;

public class CouponUtils {

    /**
     * Brand name and title joined by a space; a missing part is left out.
     */
    @NonNull
    public static String getFullProductName(@NonNull CouponDisplayModel model) {
        String brand = model.getBrandName() == null ? "" : model.getBrandName();
        String title = model.getTitle() == null ? "" : model.getTitle();
        return (brand + " " + title).trim();
    }

    /**
     * The coupons that the user holds in the wallet (the local flag, which the wallet screens show).
     */
    @NonNull
    public static List<Coupon> filterCouponsInWallet(@NonNull List<Coupon> coupons) {
        List<Coupon> inWallet = new ArrayList<>();
        for (Coupon coupon : coupons) {
            if (coupon.getInWalletLocal()) {
                inWallet.add(coupon);
            }
        }
        return inWallet;
    }
}
