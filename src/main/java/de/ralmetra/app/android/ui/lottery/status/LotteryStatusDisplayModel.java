package de.ralmetra.app.android.ui.lottery.status;

import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusProductTierItemDisplayModel;

import java.util.List;

/**
 * items is a raw List, and tierData and productData are Object. Readers must cast them.
 */
public class LotteryStatusDisplayModel {
    public List<CouponDisplayModel> items;
    public String subtitle;
    public String buttonText;
    public String title;
    public int ticketCount;
    public Policy policy;
    public String message;
    public boolean hasError;
    public boolean isLoading;
    public CouponDisplayModel coupon;

    public Object tierData;
    public Object productData;

    /**
     * Read by the status screen: the Lego puzzle image, the info text block, the product tiers,
     * the tiers and the lottery (coupon) id. hasError marks a Lego lottery and isLoading a
     * finished one (the screen's names; see LotteryStatusDisplayModelMapper).
     */
    public String puzzle;
    public String infoTitle;
    public String infoText;
    public List<LotteryStatusProductTierItemDisplayModel> products;
    public List<LotteryStatusTierDisplayModel> tiers;
    public String lotteryId;
}
