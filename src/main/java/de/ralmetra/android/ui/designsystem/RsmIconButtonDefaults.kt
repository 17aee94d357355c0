/*
 * Size constants for icon buttons: a 44dp button with 4dp rounded corners, and a 16dp icon size.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object RsmIconButtonDefaults {
    val shape: RoundedCornerShape = RoundedCornerShape(4.dp)
    val size: Dp = 44.dp
    val iconSize: Dp = 16.dp
}
