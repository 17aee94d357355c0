/*
 * Response body whose token, read from the JSON key token, may be null.
 */
package de.ralmetra.app.android.web.account.models

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("token")
    val token: String?,
)
