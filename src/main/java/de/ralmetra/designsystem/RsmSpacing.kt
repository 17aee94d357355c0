package de.ralmetra.designsystem

import androidx.compose.ui.unit.dp

/**
 * Spacing steps of the design system, used between stacked pieces of a card.
 */
object RsmSpacing {
    val Small = 8.dp
}
