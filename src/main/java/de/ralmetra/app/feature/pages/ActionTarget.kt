/*
 * Describes where a tap leads: a target string, an optional label, and a Type that decides how
 * target is read.
 */
package de.ralmetra.app.feature.pages

data class ActionTarget(
    val target: String,
    val label: String?,
    val type: Type,
) {
    enum class Type {
        INTERNAL,
        EXTERNAL,
        PRODUCT,
        EXTERNAL_IN_APP,
        ANCHOR,
        COUPON,
        DEEPLINK,
        CATALOGUE,
        CATEGORY,
    }
}
