/*
 * Immutable result of a lottery claim that Parceler rebuilds through the annotated constructor: a
 * lottery id, a points count that may be null, the won coupons and a Lego flag. from fills these,
 * in that order, from the claim model's getTitle, getTicketCount, getCoupons and isLegoLottery.
 */
package de.ralmetra.app.android.lottery.result;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.lottery.claim.LotteryClaimDisplayModel;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class LotteryClaimResultDisplayModel {

	private final String lotteryId;
	private final Integer points;
	private final List<CouponDisplayModel> wonCoupons;
	private final boolean lego;

	@ParcelConstructor
	LotteryClaimResultDisplayModel(String lotteryId, Integer points, @NonNull List<CouponDisplayModel> wonCoupons, boolean lego) {
		this.lotteryId = lotteryId;
		this.points = points;
		this.wonCoupons = wonCoupons;
		this.lego = lego;
	}

	public static LotteryClaimResultDisplayModel from(@NonNull LotteryClaimDisplayModel displayModel) {
		return new LotteryClaimResultDisplayModel(displayModel.getTitle(),
				displayModel.getTicketCount(),
				displayModel.getCoupons(),
				displayModel.isLegoLottery());
	}

	public String getLotteryId() {
		return lotteryId;
	}

	public Integer getPoints() {
		return points;
	}

	@NonNull
	public List<CouponDisplayModel> getWonCoupons() {
		return wonCoupons;
	}

	public boolean isLego() {
		return lego;
	}
}
