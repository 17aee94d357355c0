/*
 * Request body for checking out with a scanned exit code, carrying the transaction and site ids.
 */
package com.lorrilix.core.networking.site

import com.google.gson.annotations.SerializedName

class ScanExitCodeCheckoutRequest(
    @field:SerializedName("scannedCode")
    val scannedCode: String,

    @field:SerializedName("transactionId")
    val transactionId: String,

    @field:SerializedName("siteId")
    val siteId: String
)
