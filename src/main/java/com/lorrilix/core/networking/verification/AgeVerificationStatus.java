/*
 * Age verification states read from JSON. Each constant is bound to its own uppercase name by
 * SerializedName, so renaming a constant does not change the string accepted.
 */
package com.lorrilix.core.networking.verification;

import com.google.gson.annotations.SerializedName;

public enum AgeVerificationStatus {
    @SerializedName("VERIFIED")
    VERIFIED,

    @SerializedName("DECLINED")
    DECLINED,

    @SerializedName("DONE")
    DONE,

    @SerializedName("PENDING")
    PENDING;

}
