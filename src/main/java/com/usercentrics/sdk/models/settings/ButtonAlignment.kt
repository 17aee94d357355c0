/*
 * Maps a configuration string to a button layout, ignoring case, so "vertical" gives VERTICAL.
 * Null or any unknown text gives DEFAULT.
 */
package com.usercentrics.sdk.models.settings

internal enum class ButtonAlignment {
    HORIZONTAL, VERTICAL, DEFAULT;

    companion object {
        fun fromString(value: String?): ButtonAlignment {
            return when (value?.uppercase()) {
                HORIZONTAL.name -> HORIZONTAL
                VERTICAL.name -> VERTICAL
                else -> DEFAULT
            }
        }
    }
}
