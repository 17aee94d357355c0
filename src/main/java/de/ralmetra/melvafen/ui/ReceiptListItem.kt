/*
 * Renders one receipt as an optionally clickable card row. The date, formatted numerically with
 * weekday using the composition's Context, fills the left side, and the formatted total sits at
 * the end. The card gets a test tag built from the receipt id unless the caller supplies one.
 */
package de.ralmetra.melvafen.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.melvafen.Receipt
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.android.ui.datetime.RsmDateFormat
import de.ralmetra.android.ui.datetime.formatDate
import de.ralmetra.designsystem.util.formatMonetaryAmount

@Composable
public fun ReceiptListItem(
  receipt: Receipt,
  modifier: Modifier = Modifier,
  testTag: String = "receipt_${receipt.id}",
  onClick: (() -> Unit)? = null,
  contentPadding: PaddingValues = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
) {
  RsmCard(
      modifier = modifier.testTag(testTag),
      onClick = onClick,
      elevation = RsmCardDefaults.cardElevation(2.dp, 8.dp),
  ) {
    Row(Modifier.padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically) {
      androidx.compose.material3.Text(
          style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
          text = receipt.date.formatDate(LocalContext.current, RsmDateFormat.NUMERIC_WITH_WEEKDAY),
          modifier = Modifier.weight(1f))
      Column {
        androidx.compose.material3.Text(
            style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
            text = formatMonetaryAmount(receipt.total))
      }
    }
  }
}
