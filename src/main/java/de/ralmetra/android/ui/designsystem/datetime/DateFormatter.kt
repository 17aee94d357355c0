/*
 * Composable wrappers take the Android context from LocalContext and pass it to the formatDate and
 * formatRange extensions, so composition code can format dates without passing a context.
 */
package de.ralmetra.android.ui.designsystem.datetime

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import de.ralmetra.android.ui.datetime.RsmDateFormat
import de.ralmetra.android.ui.datetime.formatDate
import de.ralmetra.android.ui.datetime.formatRange
import kotlinx.datetime.LocalDate

@Composable
fun formatDate(date: LocalDate, format: RsmDateFormat = RsmDateFormat.NUMERIC): String {
    val context = LocalContext.current
    return date.formatDate(context, format)
}

@Composable
fun formatDateRange(startDate: LocalDate, endDate: LocalDate, format: RsmDateFormat): String {
    val context = LocalContext.current
    // Passed as one closed range that includes both dates.
    return (startDate..endDate).formatRange(context, format)
}
