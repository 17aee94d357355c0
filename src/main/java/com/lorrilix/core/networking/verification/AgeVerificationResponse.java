/*
 * Response body for the age verification call. Gson fills the status from the JSON key
 * verificationStatus, alongside whatever BaseResponse declares.
 */
package com.lorrilix.core.networking.verification;

import com.google.gson.annotations.SerializedName;
import com.lorrilix.util.network.response.BaseResponse;

public class AgeVerificationResponse extends BaseResponse {

    @SerializedName("verificationStatus")
    private AgeVerificationStatus ageVerificationStatus;

    public AgeVerificationStatus getAgeVerificationStatus() {
        return ageVerificationStatus;
    }
}
