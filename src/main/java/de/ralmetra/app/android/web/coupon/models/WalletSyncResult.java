package de.ralmetra.app.android.web.coupon.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a wallet sync response (Gson, in WalletSyncResultList): the coupon's id and ean,
 * whether the server applied the change, and its message otherwise. Same fields as the current
 * version's web.coupon.model.WalletSyncResultDto.
 * (Written for the older wallet code that names it.)
 */
public class WalletSyncResult {
    private String ean;
    private String id;
    private String message;
    @SerializedName("success")
    private boolean success;

    public String getEan() {
        return ean;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
