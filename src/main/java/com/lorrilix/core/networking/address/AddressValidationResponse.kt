/*
 * Holds the validation result that Gson builds from the reply: warnings to show, plus optional
 * corrected address parts.
 */
package com.lorrilix.core.networking.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorrilix.util.network.response.BaseResponse

data class AddressValidationResponse(

    /** list of possible errors */
    @Expose
    @SerializedName("validationWarnings")
    var validationWarnings: List<ValidationWarning>,

    @Expose
    @SerializedName("suggestedAddress")
    val suggestedAddress: String?,

    @Expose
    @SerializedName("suggestedCity")
    val suggestedCity: String?,

    @Expose
    @SerializedName("suggestedZipCode")
    val suggestedZipCode: String?,

    @Expose
    @SerializedName("suggestedCountry")
    val suggestedCountry: String?
) : BaseResponse()
