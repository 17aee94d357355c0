package com.lorrilix.core.tracking

/**
 * A screen that reports its own screen view; the host calls onTrackScreen when the screen is shown.
 */
interface ScreenViewTrackable {
    fun onTrackScreen()
}
