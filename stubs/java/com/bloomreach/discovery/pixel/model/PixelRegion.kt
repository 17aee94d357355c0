// Stand-in for the Bloomreach Discovery pixel SDK's regions (see PixelTracker.kt).
package com.bloomreach.discovery.pixel.model

/** Pixel server host of each region. */
enum class PixelRegion(val url: String) {
    NA("p.brsrvr.com"),
    EU("p-eu.brsrvr.com"),
    TEST("p-test.brsrvr.com"),
}
