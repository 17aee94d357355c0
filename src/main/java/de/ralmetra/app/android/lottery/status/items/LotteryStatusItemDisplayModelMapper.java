/*
 * Turns one LotteryStatusDisplayModel into the ordered list of rows for the lottery status screen.
 * buildItems appends sections in a fixed sequence: a header; the won coupons between their own
 * header and footer; a puzzle and a text item for Lego lotteries; product tiers; point tiers; a
 * ticket bundle when the lottery is not active; and a closing quit item. The injected Context is
 * passed only to the tier item factories, which resolve strings and colours.
 */
package de.ralmetra.app.android.lottery.status.items;

import android.content.Context;

import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.lottery.status.LotteryStatusDisplayModel;
import de.ralmetra.app.android.lottery.status.LotteryStatusTierDisplayModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LotteryStatusItemDisplayModelMapper {

    private final Context context;

    @Inject
    LotteryStatusItemDisplayModelMapper(Context context) {
        this.context = context;
    }

    /**
     * The order of the appends is the display order. The header is always first and the quit item
     * always last, so the result never has fewer than two items.
     */
    public List<LotteryStatusItemDisplayModel> buildItems(LotteryStatusDisplayModel lotteryStatus) {
        List<LotteryStatusItemDisplayModel> items = new ArrayList<>();

        // header item
        items.add(new LotteryStatusHeaderItemDisplayModel(
                lotteryStatus.isActive(),
                lotteryStatus.getSubtitle(),
                lotteryStatus.isLego(),
                lotteryStatus.getHeadline(),
                lotteryStatus.getDisclaimer(),
                lotteryStatus.getTitle()));

        // won coupons
        List<CouponDisplayModel> wonCoupons = lotteryStatus.getWonCoupons();
        // A null list and an empty list both skip the whole section, so the coupon header and
        // footer never appear without coupons between them.
        if (wonCoupons != null && !wonCoupons.isEmpty()) {
            items.add(new LotteryWonCouponsHeaderDisplayModel());
            for (CouponDisplayModel coupon : wonCoupons) {
                items.add(new LotteryWonCouponDisplayModel(coupon));
            }
            items.add(new LotteryWonCouponsFooterDisplayModel());
        }

        // Only Lego lotteries add these two items, and they sit between the won coupons and the
        // tiers.
        if (lotteryStatus.isLego()) {
            items.add(new LotteryStatusPuzzleItemDisplayModel(
                    lotteryStatus.getLegalText(),
                    lotteryStatus.getTicketCount(),
                    lotteryStatus.isActive()));
            items.add(new LotteryStatusTextItemDisplayModel(lotteryStatus.getCtaText(), lotteryStatus.getNote()));
        }

        // product tiers
        if (lotteryStatus.getProductTiers() != null) {
            // The copies are collected first and then appended with one addAll, which keeps the
            // source order.
            List<LotteryStatusProductTierItemDisplayModel> productTierItemDisplayModels = new ArrayList<>();

            for (LotteryStatusProductTierItemDisplayModel lotteryStatusProductTierItemDisplayModel : lotteryStatus.getProductTiers()) {
                // Arguments in the constructor's order (header text, title, text, image), so the
                // copy differs from its source only in the Lego flag.
                LotteryStatusProductTierItemDisplayModel displayModel = new LotteryStatusProductTierItemDisplayModel(
                        lotteryStatusProductTierItemDisplayModel.getHeader(),
                        lotteryStatusProductTierItemDisplayModel.getTitle(),
                        lotteryStatusProductTierItemDisplayModel.getDescription(),
                        lotteryStatusProductTierItemDisplayModel.getImage(),
                        lotteryStatus.isLego());

                productTierItemDisplayModels.add(displayModel);
            }

            items.addAll(productTierItemDisplayModels);
        }

        // tiers
        if (lotteryStatus.getTiers() != null) {
            List<LotteryStatusTierItemDisplayModel> tierItemDisplayModels = new ArrayList<>();
            // Every tier is compared against this same ticket count.
            int ticketCount = lotteryStatus.getTicketCount();
            for (int i = 0; i < lotteryStatus.getTiers().size(); i++) {
                LotteryStatusTierDisplayModel lotteryStatusTierDisplayModel = lotteryStatus.getTiers().get(i);
                LotteryStatusTierItemDisplayModel lotteryStatusTierItemDisplayModel;
                // A tier counts as reached when its minimum is at most the ticket count. With 12
                // tickets, a tier at 10 points is reached. A tier at 15 points gives the
                // not-reached text when the lottery is active, and otherwise a remaining count of
                // 15 - 12 = 3.
                if (lotteryStatusTierDisplayModel.getMinPoints() <= ticketCount) {
                    lotteryStatusTierItemDisplayModel =
                            LotteryStatusTierItemDisplayModel.createThresholdReached(context);
                } else if (lotteryStatus.isActive()) {
                    lotteryStatusTierItemDisplayModel =
                            LotteryStatusTierItemDisplayModel.createNotReached(
                                    context, lotteryStatusTierDisplayModel.getMaxPoints());
                } else {
                    // This branch runs only when minPoints is greater than ticketCount, so the
                    // remaining count is always at least 1.
                    lotteryStatusTierItemDisplayModel =
                            LotteryStatusTierItemDisplayModel.createRemainingPoints(
                                    context, lotteryStatusTierDisplayModel.getMinPoints() - ticketCount, lotteryStatus.isLego());
                }
                // The factories set only the short text, colour and main text. The remaining
                // fields are filled here from the tier and the lottery.
                lotteryStatusTierItemDisplayModel.setNote(lotteryStatusTierDisplayModel.getImageUrl());
                lotteryStatusTierItemDisplayModel.setLabel(lotteryStatusTierDisplayModel.getTitle());
                lotteryStatusTierItemDisplayModel.setDetail(lotteryStatusTierDisplayModel.getCaption());
                lotteryStatusTierItemDisplayModel.setValue(lotteryStatusTierDisplayModel.getSubtitle());
                lotteryStatusTierItemDisplayModel.setLego(lotteryStatus.isLego());
                tierItemDisplayModels.add(lotteryStatusTierItemDisplayModel);
            }
            items.addAll(tierItemDisplayModels);
        }

        // Inactive lotteries get a ticket bundle built from the status coupon. Its constructor
        // declares that coupon non-null.
        if (!lotteryStatus.isActive()) {
            items.add(new LotteryStatusTicketBundleItemDisplayModel(lotteryStatus.getCoupon()));
        }

        // quit item
        items.add(new LotteryStatusQuitItemDisplayModel(lotteryStatus.getPolicy(), lotteryStatus.isActive(), lotteryStatus.isLego()));

        return items;
    }
}
