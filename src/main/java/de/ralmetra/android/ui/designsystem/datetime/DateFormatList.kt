/*
 * Lists each RsmDateFormat entry by name, followed by one sample date and two sample ranges, all
 * produced through formatDate and formatDateRange with that entry.
 */
package de.ralmetra.android.ui.designsystem.datetime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.datetime.RsmDateFormat
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

@Composable
private fun DateFormatList() {
    // A fixed date makes the output depend only on the format; the ranges end one month and one
    // year later, at 1970-02-01 and 1971-01-01.
    val exampleDate = LocalDate(1970, 1, 1)
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Entries follow declaration order, giving four text lines per format.
        RsmDateFormat.entries.forEach {
            Text(text = it.name, modifier = Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodyLarge)
            Text(text = formatDate(exampleDate, it))
            Text(
                text = formatDateRange(exampleDate, exampleDate.plus(1, DateTimeUnit.MONTH), it),
            )
            Text(
                text = formatDateRange(exampleDate, exampleDate.plus(1, DateTimeUnit.YEAR), it),
            )
        }
    }
}
