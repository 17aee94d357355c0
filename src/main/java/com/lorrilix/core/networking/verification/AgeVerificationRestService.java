/*
 * Retrofit interface for age verification. It sends a GET to verification/status/{nonce} with JSON
 * headers, inserts the nonce into the path and returns the parsed AgeVerificationResponse.
 */
package com.lorrilix.core.networking.verification;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface AgeVerificationRestService {
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    @GET("verification/status/{nonce}")
    Call<AgeVerificationResponse> verifyAge(@Path("nonce") String nonce);
}
