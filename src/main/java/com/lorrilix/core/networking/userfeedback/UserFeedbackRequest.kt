/*
 * Gson JSON body carrying an app rating with optional free-text feedback.
 */
package com.lorrilix.core.networking.userfeedback

import com.google.gson.annotations.SerializedName

/**
 * feedback may be null; Gson then omits that key unless the Gson instance has serializeNulls set.
 */
internal data class UserFeedbackRequest(
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("buildNumber") val buildNumber: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("feedback") val feedback: String?
)
