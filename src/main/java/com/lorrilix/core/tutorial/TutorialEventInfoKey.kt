package com.lorrilix.core.tutorial

/**
 * The views a tutorial event hands on, by role.
 */
enum class TutorialEventInfoKey {
    SCAN_FRAME,
    SCAN_BUTTON,
    PRODUCT,
    QUANTITY_BUTTON,
    AGE_VERIFICATION_BADGE,
    USER_PROFILE_BUTTON
}
