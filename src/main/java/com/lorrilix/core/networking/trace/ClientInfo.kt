/*
 * Describes the sending client as a Gson-serialised JSON object whose keys match the property
 * names exactly.
 */
package com.lorrilix.core.networking.trace

import com.google.gson.annotations.SerializedName

data class ClientInfo(
    @SerializedName("platform"     ) val platform: String,
    @SerializedName("osVersion"    ) val osVersion: String,
    @SerializedName("appName"      ) val appName: String,
    @SerializedName("apiVersion"   ) val apiVersion: String,
)
