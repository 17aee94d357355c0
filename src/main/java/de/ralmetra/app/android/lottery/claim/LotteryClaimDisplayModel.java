/*
 * Holds the values the claim screen shows, set once through a package-private constructor and only
 * read afterwards. The activity checks the animation model to choose between the shake screen and
 * an immediate jump to the result. It uses the image URL and the lego flag for the bag image and
 * the texts.
 */
package de.ralmetra.app.android.lottery.claim;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.coupon.CouponDisplayModel;

import java.util.List;

public class LotteryClaimDisplayModel {

    private final LotteryClaimPresenter.AnimationDisplayModel animationModel;
    private final String imageUrl;
    /**
     * A boxed Integer, so readers must allow for null.
     */
    private final Integer ticketCount;
    private final List<CouponDisplayModel> coupons;
    private final String title;
    private final boolean legoLottery;

    /**
     * The coupons list is stored as passed, so later changes to that list show through getCoupons.
     */
    LotteryClaimDisplayModel(String title,
                             String imageUrl,
                             Integer ticketCount,
                             @NonNull List<CouponDisplayModel> coupons,
                             LotteryClaimPresenter.AnimationDisplayModel animationModel,
                             boolean legoLottery) {
        this.imageUrl = imageUrl;
        this.ticketCount = ticketCount;
        this.coupons = coupons;
        this.title = title;
        this.animationModel = animationModel;
        this.legoLottery = legoLottery;
    }

    public LotteryClaimPresenter.AnimationDisplayModel getAnimationDisplayModel() {
        return animationModel;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getTicketCount() {
        return ticketCount;
    }

    @NonNull
    public List<CouponDisplayModel> getCoupons() {
        return coupons;
    }

    public boolean isLegoLottery() {
        return this.legoLottery;
    }
}
