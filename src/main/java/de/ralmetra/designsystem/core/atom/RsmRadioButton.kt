/*
 * Shows a radio button with a text label in one row, and the whole row is clickable. The row and
 * the RadioButton share one interaction source and one onClick, so a tap anywhere on the row fires
 * onClick once and drives the radio's pressed state.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.util.rsmClickable
import de.ralmetra.designsystem.util.testTag

@Composable
fun RsmRadioButton(
  text: String,
  selected: Boolean,
  testTag: String,
  modifier: Modifier = Modifier,
  style: TextStyle = MaterialTheme.typography.bodyLarge,
  source: MutableInteractionSource = remember { MutableInteractionSource() },
  onClick: () -> Unit,
) {
  // rsmClickable puts the click handling and the caller's testTag on the whole row, not just the
  // circle.
  Row(
    modifier = modifier.rsmClickable(testTag = testTag, interactionSource = source, onClick = onClick),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    RadioButton(
      selected = selected,
      onClick = onClick,
      modifier = Modifier.testTag("${testTag}_selector"),
      interactionSource = source,
    )
    Text(
      text = text,
      style = style,
    )
  }
}
