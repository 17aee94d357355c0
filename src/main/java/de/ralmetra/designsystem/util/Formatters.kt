/*
 * Turns money amounts and order addresses into display text for composables. The number formatter
 * is read from a composition local, so a caller can provide a different one for a subtree.
 * Addresses become styled text with an optional bold title line.
 */
package de.ralmetra.designsystem.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import de.ralmetra.app.android.models.orderhistory.Address
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.app.android.models.shared.isZero
import de.ralmetra.designsystem.R
import java.math.RoundingMode

/**
 * Because this is a static local, providing a new formatter recomposes the whole subtree below it,
 * not only the composables that read it.
 */
val LocalMonetaryAmountFormatter = staticCompositionLocalOf { MonetaryAmountFormatter() }

@Composable
fun formatMonetaryAmount(amount: MonetaryAmount, withSpace: Boolean = false): String =
    with(LocalMonetaryAmountFormatter.current) {
        // The value is rounded HALF_DOWN to the formatter's maximum fraction digits before
        // formatting. With two digits, 1.005 gives 1.00 and 1.006 gives 1.01. The currency symbol
        // always comes after the number.
        plainFormat.format(amount.value.setScale(plainFormat.maximumFractionDigits, RoundingMode.HALF_DOWN)) +
                (if (withSpace) " " else "") +
                amount.currency.getSymbol(locale)
    }

@Composable
fun formatPriceOrFree(amount: MonetaryAmount, freeIfZero: Boolean): String =
    if (freeIfZero && amount.isZero) {
        stringResource(R.string.checkout_summary_free)
    } else {
        LocalMonetaryAmountFormatter.current.formatWithSymbol(amount)
    }

@Composable
fun formatAddress(address: Address, title: String?): AnnotatedString = buildAnnotatedString {
    // A non-null title gets its own bold line. A null title adds nothing.
    title?.let {
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(title)
            appendLine()
        }
    }

    with(address) {
        val extraPart = extra
        val recipientPart = recipient
        val streetPart = street
        // A blank street number is dropped. Otherwise it is joined with a leading space, so
        // Hauptstr and 5 give Hauptstr 5.
        val streetNumberPart = streetNumber.takeIf { !it.isBlank() }?.let { " $it" }.orEmpty()
        val zipPart = zip
        val cityPart = city

        // The template is chosen only by whether extra is null. An empty but non-null extra still
        // uses the template with the extra part.
        if (extraPart == null) {
            append(
                stringResource(
                    R.string.address_name_line,
                    recipientPart,
                    "$streetPart$streetNumberPart",
                    zipPart, cityPart
                )
            )
        } else {
            append(
                stringResource(
                    R.string.address_name_extra_street_zip_line,
                    recipientPart,
                    extraPart,
                    "$streetPart$streetNumberPart",
                    zipPart, cityPart
                )
            )
        }
    }
}
