/*
 * Gson-serialised trace log body; ClientInfo is nested as a JSON object under clientInfo.
 */
package com.lorrilix.core.networking.trace

import com.google.gson.annotations.SerializedName

data class LogRequest(
    @SerializedName("action"     ) val action: LogAction,
    @SerializedName("siteId"     ) val siteId: String,
    @SerializedName("clientInfo" ) val clientInfo : ClientInfo,
)
