/*
 * Shows a shopping-list icon that cross-fades between two vector icons when its selected flag
 * changes. The selected icon is tinted with the theme's primary colour and the other uses the
 * content colour.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.icons.ShoppingList
import de.ralmetra.android.ui.designsystem.icons.ShopppingListPlus
import de.ralmetra.android.ui.designsystem.RsmIconButtonDefaults

/**
 * iconSize is a plain Float that is later read as dp. The default takes the raw number from
 * RsmIconButtonDefaults.iconSize.
 */
@Composable
fun ShoppingListIcon(
  isSelected: Boolean = false,
  iconSize: Float = RsmIconButtonDefaults.iconSize.value,
) {
  // On each toggle the outgoing icon fades out over 90 ms. The incoming icon waits 90 ms and then
  // fades in over 220 ms, so the two barely overlap.
  AnimatedContent(
    targetState = isSelected,
    transitionSpec = {
      fadeIn(animationSpec = tween(220, delayMillis = 90)).togetherWith(
        fadeOut(animationSpec = tween(90)),
      )
    },
    label = "ShoppingListIconAnimation",
  ) { isSelectedItem ->
    if (isSelectedItem) {
      // Branches on the lambda's isSelectedItem, not the outer isSelected, so the outgoing content
      // keeps drawing its old icon while it fades.
      ShoppingListIconContent(true, iconSize)
    } else {
      ShoppingListIconContent(false, iconSize)
    }
  }
}

/**
 * The list icon in the primary colour once the item is on the shopping list, else the add-to-list
 * icon in the content colour.
 */
@Composable
private fun ShoppingListIconContent(isSelected: Boolean, iconSize: Float) {
  Icon(
    imageVector = if (isSelected) ShoppingList else ShopppingListPlus,
    contentDescription = null,
    modifier = Modifier.size(iconSize.dp),
    tint = if (isSelected) MaterialTheme.colorScheme.primary else LocalContentColor.current,
  )
}
