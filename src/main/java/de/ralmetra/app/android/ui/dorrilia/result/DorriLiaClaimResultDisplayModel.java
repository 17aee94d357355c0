/*
 * Immutable value that carries the outcome of a lottery claim: a lottery id, nullable points and
 * the won coupons. It is annotated for Parceler so that the annotated constructor rebuilds it from
 * a parcel.
 */
package de.ralmetra.app.android.ui.dorrilia.result;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimDisplayModel;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class DorriLiaClaimResultDisplayModel {

	private final String lotteryId;
	/**
	 * Boxed so it can be null; the parcel form writes -1 for that case.
	 */
	private final Integer points;
	private final List<CouponDisplayModel> wonCoupons;

	@ParcelConstructor
	public DorriLiaClaimResultDisplayModel(final String lotteryId, final Integer points, @NonNull final List<CouponDisplayModel> wonCoupons) {
		this.lotteryId = lotteryId;
		this.points = points;
		this.wonCoupons = wonCoupons;
	}

	/**
	 * Takes the lottery id, points and coupons straight from the claim model's getters without
	 * changing them.
	 */
	public static DorriLiaClaimResultDisplayModel from(@NonNull final DorriLiaClaimDisplayModel displayModel) {
		return new DorriLiaClaimResultDisplayModel(displayModel.getLotteryId(), displayModel.getPoints(), displayModel.getCoupons());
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
}
