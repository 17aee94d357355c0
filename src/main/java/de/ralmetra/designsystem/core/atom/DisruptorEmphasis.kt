package de.ralmetra.designsystem.core.atom

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * How strongly a disruptor label stands out: High on the primary colour, Medium on the secondary,
 * Low on the muted surface.
 */
enum class DisruptorEmphasis {
    High,
    Medium,
    Low,
    ;

    @Composable
    fun containerColor(): Color = when (this) {
        High -> MaterialTheme.colorScheme.primary
        Medium -> MaterialTheme.colorScheme.secondary
        Low -> MaterialTheme.colorScheme.surfaceVariant
    }

    @Composable
    fun contentColor(): Color = when (this) {
        High -> MaterialTheme.colorScheme.onPrimary
        Medium -> MaterialTheme.colorScheme.onSecondary
        Low -> MaterialTheme.colorScheme.onSurfaceVariant
    }
}
