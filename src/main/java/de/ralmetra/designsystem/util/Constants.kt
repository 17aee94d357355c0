/*
 * Holds a shared animation duration of 300 milliseconds and a private zero-padding value.
 */
package de.ralmetra.designsystem.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.milliseconds

val animationDuration = 300.milliseconds

private val paddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
