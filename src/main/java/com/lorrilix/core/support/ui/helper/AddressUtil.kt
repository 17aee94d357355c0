package com.lorrilix.core.support.ui.helper

/**
 * Formats address parts for display.
 */
object AddressUtil {
    /** Joins the given parts with ", ", leaving out missing or blank ones. */
    @JvmStatic
    fun getSiteAddress(vararg parts: String?): String =
        parts.filterNot { it.isNullOrBlank() }.joinToString(", ") { it!!.trim() }
}
