/*
 * Mutable holder for a wallet coupon's id and an int redeemed field. The no-argument constructor
 * leaves id null and redeemed 0.
 */
package de.ralmetra.app.android.webservices.model;

public class WalletCoupon {

    private String id;

    private int redeemed;

    public WalletCoupon() {
    }

    public String getId() {
        return id;
    }

    public int isRedeemed() {
        return redeemed;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setRedeemed(final int redeemed) {
        this.redeemed = redeemed;
    }
}
