/*
 * Immutable result of a lottery claim: lottery id, optional points, won coupons and a lego flag.
 * It is marked for Parceler so it can travel between screens inside a Parcel.
 */
package de.ralmetra.app.android.ui.lottery.result;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimDisplayModel;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class LotteryClaimResultDisplayModel {
    private final boolean lego;
    private final String lotteryId;
    /**
     * Boxed so it can be null; the parcel wrapper stores null as a -1 marker.
     */
    private final Integer points;
    private final List<CouponDisplayModel> wonCoupons;

    /**
     * Parceler builds instances through this constructor, because the fields are final and have no
     * setters.
     */
    @ParcelConstructor
    public LotteryClaimResultDisplayModel(String lotteryId, Integer points, @NonNull List<CouponDisplayModel> wonCoupons, boolean lego) {
        this.lotteryId = lotteryId;
        this.points = points;
        this.wonCoupons = wonCoupons;
        this.lego = lego;
    }

    /**
     * Carries the four values of a claim model across unchanged.
     */
    public static LotteryClaimResultDisplayModel from(@NonNull LotteryClaimDisplayModel lotteryClaimDisplayModel) {
        return new LotteryClaimResultDisplayModel(lotteryClaimDisplayModel.getLotteryId(), lotteryClaimDisplayModel.getPoints(), lotteryClaimDisplayModel.getCoupons(), lotteryClaimDisplayModel.getLego());
    }

    public String getLotteryId() {
        return this.lotteryId;
    }

    public Integer getPoints() {
        return this.points;
    }

    @NonNull
    public List<CouponDisplayModel> getWonCoupons() {
        return this.wonCoupons;
    }

    public boolean isLego() {
        return this.lego;
    }
}
