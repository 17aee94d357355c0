/*
 * Retrofit interface with one call, which POSTs a CartEvaluationRequest as a JSON body to
 * basket/evaluate and parses the reply into a CartEvaluationResponse.
 */
package com.lorrilix.core.networking.cart;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CartRestService {

    String CART_EVALUATION = "basket/evaluate";

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(CART_EVALUATION)
    Call<CartEvaluationResponse> evaluate(@Body CartEvaluationRequest cartEvaluationRequest);
}
