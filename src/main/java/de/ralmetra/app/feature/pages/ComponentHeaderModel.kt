/*
 * Optional headline, flagline and text action shown above a component.
 */
package de.ralmetra.app.feature.pages

data class ComponentHeaderModel(
    val headline: String?,
    val flagline: String?,
    val action: TextAction?
)
