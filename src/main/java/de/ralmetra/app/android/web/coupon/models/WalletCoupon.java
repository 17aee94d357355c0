/*
 * Mutable pair of a coupon id and a redeemed value held as an int.
 */
package de.ralmetra.app.android.web.coupon.models;

public class WalletCoupon {
    private String id;
    private int redeemed;

    public String getId() {
        return id;
    }

    /**
     * Returns the stored int unchanged; no mapping to true or false happens here.
     */
    public int isRedeemed() {
        return redeemed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRedeemed(int redeemed) {
        this.redeemed = redeemed;
    }
}
