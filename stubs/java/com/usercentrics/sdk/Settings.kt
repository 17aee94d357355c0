// Stand-in for the settings that the Usercentrics consent SDK loads from its CDN for a settings id
// (see Usercentrics.kt): the services its banner asks the user about. No CDN can be reached from
// here, so the settings are kept here: the app gives a blank settings id (its data provider holds
// none), whose services are the ones the app reads consents of, named after the parts that read them.
package com.usercentrics.sdk

internal object Settings {
    /** Per settings id: the services, template id to name. */
    val services: Map<String, Map<String, String>> = mapOf(
        "" to linkedMapOf(
            "Jy6PlrM3" to "Adjust",
            "hFLVABpNP" to "Airship",
            "kjk3gPD2cxt_Ea" to "Firebase Analytics",
            "P7XVa18qr" to "Datadog",
            "9NIAD1q0_WjIFP" to "Bloomreach",
            "OO9J4BOU_-wxTD" to "Retail Media",
            "bt_jt1NyYZ29ex" to "Werbe-ID",
            "TbSDBnyL4C_Y_L" to "Google Maps",
            "4pVnF75gMlFO_C" to "Stories",
            "zYiZWJpzCbP745" to "Dorsalin Tracking",
            "WXKUvDElaD_J_G" to "Dorsalin Push",
        ),
    )
}
