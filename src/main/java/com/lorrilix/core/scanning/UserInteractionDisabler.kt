package com.lorrilix.core.scanning

/**
 * Turns user input on the host screen on or off while the scanner works.
 */
fun interface UserInteractionDisabler {
    fun setUserInteractionEnabled(enabled: Boolean)
}
