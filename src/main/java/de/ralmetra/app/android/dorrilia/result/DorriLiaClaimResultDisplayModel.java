/*
 * Parcelable result of a lottery claim: a lottery id, a nullable points count and the list of won
 * coupons. It is built from a claim display model and carried through intents with Parceler.
 */
package de.ralmetra.app.android.dorrilia.result;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimDisplayModel;
import de.ralmetra.app.android.coupon.CouponDisplayModel;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class DorriLiaClaimResultDisplayModel {

  private final String lotteryId;
  private final Integer points;
  private final List<CouponDisplayModel> wonCoupons;

  @ParcelConstructor
  DorriLiaClaimResultDisplayModel(final String lotteryId,
      final Integer points,
      @NonNull final List<CouponDisplayModel> wonCoupons) {
    this.lotteryId = lotteryId;
    this.points = points;
    this.wonCoupons = wonCoupons;
  }

  /**
   * The claim's headline becomes the lottery id, its ticket count becomes the points, and its
   * coupons become the won list. DorriLiaClaimResultPresenter later looks up a coupon by that id.
   */
  public static DorriLiaClaimResultDisplayModel from(
      @NonNull final DorriLiaClaimDisplayModel claimDisplayModel) {
    return new DorriLiaClaimResultDisplayModel(
        claimDisplayModel.getHeadline(),
        claimDisplayModel.getTicketCount(),
        claimDisplayModel.getCoupons());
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
