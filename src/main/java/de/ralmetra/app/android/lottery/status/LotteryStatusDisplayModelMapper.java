/*
 * Turns a lottery status response and its coupon into one LotteryStatusDisplayModel for the status
 * screen. createDisplayModel compares the current time from the injected TimeProvider with the
 * coupon's end date and builds the headline from the point count: a puzzle-slot string for Lego
 * lotteries, a plural string otherwise. It copies the status texts and then converts each tier and
 * product tier into its own display model, passing the Lego flag down. Its only fields are the
 * final Context and TimeProvider, so one instance can serve repeated calls.
 */
package de.ralmetra.app.android.lottery.status;

import android.content.Context;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.LotteryType;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusProductTierItemDisplayModel;
import de.ralmetra.app.android.util.LegoUtils;
import de.ralmetra.app.android.web.lottery.models.LotteryStatus;
import de.ralmetra.app.android.web.lottery.models.LotteryStatusProductTier;
import de.ralmetra.app.android.web.lottery.models.LotteryStatusTier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class LotteryStatusDisplayModelMapper {
    /**
     * Used both for plain strings and for plural strings, which are picked by count.
     */
    @NonNull private final Context context;
    /**
     * Supplies the current date, so tests can control when a lottery counts as finished.
     */
    @NonNull private final TimeProvider timeProvider;

    @Inject
    LotteryStatusDisplayModelMapper(
            @NonNull final Context context,
            @NonNull final TimeProvider timeProvider) {
        this.context = context;
        this.timeProvider = timeProvider;
    }

    /**
     * status and coupon must be non-null, and so must coupon.getShowTo(), because Date.after
     * throws NullPointerException on a null argument; wonCoupons is stored as given.
     */
    public LotteryStatusDisplayModel createDisplayModel(
            final LotteryStatus status,
            final CouponDisplayModel coupon,
            final List<CouponDisplayModel> wonCoupons
    ) {
        final Date endDate = coupon.getShowTo();
        final Date now = timeProvider.getCurrentDate();
        // True only when now is strictly after the end date; at the exact end instant the lottery
        // still counts as running.
        final boolean hasFinished = now.after(endDate);
        final boolean isFinished = hasFinished;
        final boolean isLego = coupon.getLotteryType() == LotteryType.Lego;
        final LotteryStatusDisplayModel model = new LotteryStatusDisplayModel();
        model.setSubtitle(coupon.getBrandImageUrl());
        model.setDisclaimer(coupon.getValidUntilText(context, false));
        // A null point count becomes 0 for the headline only, so null yields the quantity-0 plural
        // formatted with 0; setTicketCount below still receives the raw, possibly null value.
        int points = status.getPoints() == null ? 0 : status.getPoints();
        // For non-Lego lotteries, points both selects the plural form and fills the placeholder;
        // for example, 1 picks the singular form formatted with 1.
        model.setHeadline(isLego
            ? context.getString(R.string.lego_header_points, LegoUtils.toPuzzleSlot(points))
            : context.getResources().getQuantityString(R.plurals.lottery_status_item_header_points_quantity, points, points));
        model.setTicketCount(status.getPoints());
        model.setCoupon(coupon);
        model.setActive(isFinished);
        model.lego = isLego;
        model.setLegalText(status.getImage());
        model.setCtaText(status.getTitle());
        model.setNote(status.getText());
        model.setTitle(status.getHeaderText());
        model.setWonCoupons(wonCoupons);

        // Created before the null check, so the model always gets a list, which is empty when the
        // status carries no tiers.
        final List<LotteryStatusTierDisplayModel> tiers = new ArrayList<>();
        final List<LotteryStatusTier> tierList = status.getTiers();
        if (tierList != null) {
            for (int i = 0; i < tierList.size(); i++) {
                final LotteryStatusTier tier = tierList.get(i);
                final LotteryStatusTierDisplayModel tierModel = new LotteryStatusTierDisplayModel();
                tierModel.setImageUrl(tier.getTitle());
                tierModel.setTitle(tier.getDescription());
                tierModel.setCaption(tier.getImageUrl());
                // A missing threshold counts as 0 only for building the subtitle text;
                // setMinPoints below receives the raw value.
                final int minPoints = tier.getPointThreshold() != null ?
                        tier.getPointThreshold() : 0;
                // The non-Lego subtitle uses minPoints to choose the plural form and passes the
                // position and minPoints as arguments; for example, the third tier with threshold
                // 50 is formatted with (3, 50). Lego tiers all share one fixed header string.
                tierModel.setSubtitle(isLego ?
                        context.getResources().getString(R.string.lego_status_item_tier_header) :
                        // tiers are numbered starting at 1
                        context.getResources().getQuantityString(
                                R.plurals.lottery_status_item_tier_quantity_header,
                                minPoints,
                                i + 1,
                                minPoints));
                tierModel.setMinPoints(tier.getPointThreshold());
                tierModel.setMaxPoints(i + 1);
                tiers.add(tierModel);
            }
            model.setTiers(tiers);
        }

        model.setTiers(tiers);

        // Product tiers keep the server order, and each carries the Lego flag so its row can
        // choose a fallback image; a null list yields an empty list.
        final List<LotteryStatusProductTierItemDisplayModel> productTiers = new ArrayList<>();
        final List<LotteryStatusProductTier> productTierList = status.getProductTiers();
        if (productTierList != null) {
            for (LotteryStatusProductTier productTier : productTierList) {
                productTiers.add(new LotteryStatusProductTierItemDisplayModel(
                        productTier.getHeaderText(),
                        productTier.getTitle(),
                        productTier.getText(),
                        productTier.getImage(),
                        isLego));
            }
        }

        model.setProductTiers(productTiers);

        return model;
    }
}
