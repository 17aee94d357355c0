package de.ralmetra.designsystem.core.atom

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ralmetra.android.ui.designsystem.icons.heartFilled
import de.ralmetra.android.ui.designsystem.icons.heartOutline
import androidx.compose.ui.unit.Dp

class AnimatedHeartIcon(val iconSize: Dp) {
    @Composable
    fun AnimatedContentScope.Content(value: Boolean) {
        val imageVector = if (value) heartFilled else heartOutline
        val hearedColor =
            if (value) MaterialTheme.colorScheme.primary else LocalContentColor.current

        // With a null contentDescription, accessibility services skip the icon, so any label must
        // come from the parent.
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = hearedColor,
        )
    }
}
