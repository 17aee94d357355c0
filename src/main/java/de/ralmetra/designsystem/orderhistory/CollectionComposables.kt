package de.ralmetra.designsystem.orderhistory

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Text pieces shown inside the order history's collapsible cards.
 */
object CollectionComposables {

    @Composable
    fun TextComponent(text: AnnotatedString) {
        Text(text = text)
    }
}
