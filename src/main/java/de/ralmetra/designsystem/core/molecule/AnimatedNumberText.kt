/*
 * Shows an integer as centered semi-bold text; the AnimatedContentScope receiver only restricts it
 * to being called inside animated content.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun AnimatedContentScope.AnimatedNumberText(number: Int) {
    Text(
        text = "$number",
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    )
}
