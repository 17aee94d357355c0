/*
 * Extends the coupon display model with a campaign's redemption counters and a redeemable flag
 * derived from them. The flag is recomputed whenever setInWallet runs, using the counters stored
 * at that moment, so the counters need to be set before the wallet state changes.
 */
package de.ralmetra.app.android.campaign;

import de.ralmetra.app.android.coupon.CouponDisplayModel;

public class CampaignDisplayModel extends CouponDisplayModel {

    private String bonusCouponDescription;
    private int maxRedemptions;
    private int redemptions;
    private int remainingRedemptions;
    private boolean redeemable;

    String getBonusCouponDescription() {
        return bonusCouponDescription;
    }

    int getMaxRedemptions() {
        return maxRedemptions;
    }

    int getRedemptions() {
        return redemptions;
    }

    int getRemainingRedemptions() {
        return remainingRedemptions;
    }

    public boolean isRedeemable() {
        return redeemable;
    }

    void setBonusCouponDescription(String bonusCouponDescription) {
        this.bonusCouponDescription = bonusCouponDescription;
    }

    void setMaxRedemptions(int maxRedemptions) {
        this.maxRedemptions = maxRedemptions;
    }

    void setRedemptions(int redemptions) {
        this.redemptions = redemptions;
    }

    void setRemainingRedemptions(int remainingRedemptions) {
        this.remainingRedemptions = remainingRedemptions;
    }

    void updateRedeemable(boolean inWallet, int redemptions, int maxRedemptions) {
        // True only when at least one redemption exists, the coupon is in the wallet, and
        // redemptions have reached the maximum. In the wallet, 3 of 3 gives true, 2 of 3 gives
        // false, and 0 of 0 gives false.
        this.redeemable = redemptions > 0 && inWallet && redemptions >= maxRedemptions;
    }

    @Override
    public void setInWallet(boolean inWallet) {
        super.setInWallet(inWallet);
        // Uses this object's own fields, which stay 0 until setRedemptions and setMaxRedemptions
        // run, so a call before those setters yields false.
        updateRedeemable(inWallet, redemptions, maxRedemptions);
    }
}
