/*
 * Link-style action that pairs its visible text with an ActionTarget.
 */
package de.ralmetra.app.feature.pages

data class TextAction(
    val text: String,
    val target: ActionTarget
)
