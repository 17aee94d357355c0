/*
 * Draws a heart icon that follows a Boolean: when true it is filled and tinted with the theme's
 * primary color, and when false it is outlined and tinted with the current content color. Content
 * is an extension on AnimatedContentScope, so it is called from inside an AnimatedContent block,
 * which swaps the icon as the value changes.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ralmetra.android.ui.designsystem.icons.HeartFilled
import de.ralmetra.android.ui.designsystem.icons.HeartOutline
import de.ralmetra.android.ui.designsystem.icons.RsmIcons
import androidx.compose.ui.unit.Dp

class AnimatedHeartIcon(val iconSize: Dp) {
    @Composable
    fun AnimatedContentScope.Content(value: Boolean) {
        val imageVector = if (value) RsmIcons.HeartFilled else RsmIcons.HeartOutline
        val hearedColor =
            if (value) MaterialTheme.colorScheme.primary else LocalContentColor.current

        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = hearedColor,
        )
    }
}
