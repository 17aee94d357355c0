// Stand-in for the Bloomreach Discovery pixel SDK's visitor type (see PixelTracker.kt).
package com.bloomreach.discovery.pixel.model

/** Hit count written into the cookie: 1 for a new, 2 for a returning user. */
enum class VisitorType(val hitCount: Int) {
    NEW_USER(1),
    RETURNING_USER(2),
}
