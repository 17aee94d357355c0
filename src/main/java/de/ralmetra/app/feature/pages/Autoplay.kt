/*
 * Settings for advancing on its own: a delay in milliseconds, plus optional play and pause labels.
 */
package de.ralmetra.app.feature.pages

data class Autoplay(
    val delayMs: Long,
    val playLabel: String?,
    val pauseLabel: String?,
)
