package com.lorrilix.util.util

/**
 * Global mutable setting shared by every caller in the process.
 */
object UtilSettings {
    /**
     * sets the scan timeout in seconds
     */
    @JvmStatic
    var scanTimeoutInSeconds: Int = 120
}
