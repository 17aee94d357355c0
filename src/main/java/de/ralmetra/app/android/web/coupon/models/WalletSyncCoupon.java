package de.ralmetra.app.android.web.coupon.models;

/**
 * One coupon of a wallet sync request (Gson payload of WalletSyncList): the coupon id and the
 * time of the local change in milliseconds. The current version sends the same payload as
 * web.coupon.model.WalletSyncCouponDto(id, timestamp).
 * (Written for the older wallet code that names it.)
 */
public class WalletSyncCoupon {
    private String id;
    private long timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
