package com.lorrilix.util.scanner

/**
 * Why the scanner shows an info view instead of the camera.
 */
enum class ScannerInfoViewType {
    SITE_EXITED,
    CAMERA_PERMISSION_DENIED,
    SAVE_BATTERY
}
