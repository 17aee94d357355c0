/*
 * Declares the Retrofit call that posts an AddressValidationRequest to validate/address and
 * converts the JSON reply to an AddressValidationResponse.
 */
package com.lorrilix.core.networking.address

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface AddressValidationRestService {

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("validate/address")
    fun validateAddress(@Body request: AddressValidationRequest) : Call<AddressValidationResponse>
}
