package de.ralmetra.app.android.ui.lottery.status;

import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;

import java.util.List;

/**
 * items is a raw List, and tierData and productData are Object. Readers must cast them.
 */
public class LotteryStatusDisplayModel {
    public List items;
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
}
