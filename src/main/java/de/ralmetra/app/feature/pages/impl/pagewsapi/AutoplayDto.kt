/*
 * Serializable autoplay settings: a delay in milliseconds plus optional play and pause labels.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class AutoplayDto (

    val delayMs: kotlin.Int,

    val playLabel: kotlin.String? = null,

    val pauseLabel: kotlin.String? = null

)
