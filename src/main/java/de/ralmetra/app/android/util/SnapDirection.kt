package de.ralmetra.app.android.util

/**
 * Used together with [SnapHelper]s to indicate the direction in which the user scrolled.
 */
enum class SnapDirection {
    /**
     * FORWARD when the new position index is larger than the previous one.
     */
    FORWARD,
    BACKWARD
}
