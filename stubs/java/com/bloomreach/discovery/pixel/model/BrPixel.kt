// Stand-in for the Bloomreach Discovery pixel SDK's configuration (see PixelTracker.kt).
package com.bloomreach.discovery.pixel.model

data class BrPixel(
    val uuid: String,
    val visitorType: VisitorType,
    var catalogId: String?,
    val testData: Boolean,
    val pixelUrlByRegion: String,
    var storeId: String?,
    val debugMode: Boolean,
)
