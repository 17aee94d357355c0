/*
 * Base for Gson response bodies that may carry a list of server errors.
 */
package com.lorrilix.util.network.response

import com.google.gson.annotations.SerializedName

open class BaseResponse(
    @SerializedName("errors")
    val errors: List<BaseError>? = null
)
