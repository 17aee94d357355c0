/*
 * Immutable value passed from the presenter to DorriLiaClaimDisplay.showResult; the constructor is
 * package-private, so it is built only inside the claim package. The activity reads
 * getAnimationDisplayModel to choose between the shake animation and going straight to the result
 * screen, and getImageUrl for the bag image.
 */
package de.ralmetra.app.android.dorrilia.claim;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper;

import java.util.List;

public class DorriLiaClaimDisplayModel {

    private final String headline;
    private final String imageUrl;
    /**
     * Boxed, so it can be null.
     */
    private final Integer ticketCount;
    private final List<CouponDisplayModel> coupons;
    /**
     * Null means no animation: showResult navigates to the result screen at once.
     */
    private final DorriLiaAnimationHelper.AnimationDisplayModel animationDisplayModel;

    DorriLiaClaimDisplayModel(final String headline,
                               final String imageUrl,
                               final Integer ticketCount,
                               @NonNull final List<CouponDisplayModel> coupons,
                               final DorriLiaAnimationHelper.AnimationDisplayModel animationDisplayModel,
                               final String bag) {
        this.imageUrl = imageUrl;
        this.ticketCount = ticketCount;
        this.coupons = coupons;
        this.headline = headline;
        this.animationDisplayModel = animationDisplayModel;
    }

    public DorriLiaAnimationHelper.AnimationDisplayModel getAnimationDisplayModel() {
        return animationDisplayModel;
    }

    public String getHeadline() {
        return headline;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getTicketCount() {
        return ticketCount;
    }

    /**
     * The list is returned as passed in, not copied.
     */
    @NonNull
    public List<CouponDisplayModel> getCoupons() {
        return coupons;
    }
}
