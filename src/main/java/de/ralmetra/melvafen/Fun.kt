/*
 * Converts a Melvafen SDK receipt into the app's own Receipt. The seller address is kept only when
 * street, postal code and city are all present. The receipt type comes from splitting the
 * DefaultLine entries by their return flag. The total uses the SDK currency code, falling back to
 * euro. The file name is a localized string built from the receipt date and the optional store
 * name, with PDFFileName used if building it throws.
 */
package de.ralmetra.melvafen

import android.content.Context

import de.melvafen.melvafen_android_sdk.base.models.receipt.lines.DefaultLine
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt as SdkReceipt
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.logging.Monitor

import java.math.BigDecimal
import java.util.Currency

import kotlinx.datetime.toKotlinLocalDate

import timber.log.Timber

/**
 * Converts this Melvafen SDK receipt data class to a receipts receipt data class.
 * @param context An Android [Context] used to fetch strings.
 */
fun SdkReceipt.toReceipt(context: Context): Receipt {
    val address = head.seller?.address

    val streetName = address?.street
    val postalCode = address?.postalCode
    val cityName = address?.city

    // Only DefaultLine entries decide the type, and a null lines list counts as empty.
    val defaultLines: List<DefaultLine> = data.lines?.filterIsInstance<DefaultLine>() ?: emptyList()
    val (returnLines, nonReturnLines) = defaultLines.partition { it.isReturn }

    // For example, one return line plus two sale lines gives PURCHASES_AND_RETURNS. With no
    // default lines at all, the else branch logs a warning and assumes ONLY_PURCHASES.
    val receiptType: Receipt.Type = when {
        returnLines.isNotEmpty() && nonReturnLines.isNotEmpty() -> Receipt.Type.PURCHASES_AND_RETURNS
        returnLines.isNotEmpty() && nonReturnLines.isEmpty() -> Receipt.Type.ONLY_RETURNS
        returnLines.isEmpty() && nonReturnLines.isNotEmpty() -> Receipt.Type.ONLY_PURCHASES
        else -> {
            Monitor.logWithDefaults(
                Monitor.Scope.Undefined,
                Monitor.Level.WARN,
                "Receipt does not contain any default lines, which are used to determine the correct receipt type."
            ) { "receiptId" to id }
            Receipt.Type.ONLY_PURCHASES
        }
    }

    // If any of the three parts is null, the whole address is dropped rather than kept partially.
    val address3 =
        if (streetName != null && postalCode != null && cityName != null) Receipt.Address(
            streetName,
            postalCode,
            cityName
        ) else null

    // The BigDecimal is parsed from the amount's string form, so it keeps the digits as printed.
    val priceBigDecimal = BigDecimal(data.fullAmountInclVat.toString())
    val currencyCode = data.currency
    // A null code means euro. An unknown code makes Currency.getInstance throw
    // IllegalArgumentException, which becomes null and then euro. Uppercasing lets "eur" resolve
    // as "EUR".
    val currency =
        if (currencyCode == null) MonetaryAmount.EURO_CURRENCY else try {
            Currency.getInstance(currencyCode.uppercase())
        } catch (e: IllegalArgumentException) {
            null
        }
            ?: MonetaryAmount.EURO_CURRENCY
    val priceMonetary = MonetaryAmount(priceBigDecimal, currency)
    // This value becomes the receipt's pdfFileName. It is built from the date, plus the store name
    // when present. If formatting throws, the SDK's PDFFileName supplies the name instead.
    val accessibilityTextTemplateId = try {
        val time = head.date
        val sellerName = head.seller?.name

        // Both templates take six date-time parts, and the store variant adds the seller name as a
        // seventh argument.
        if (sellerName == null) {
            Timber.w("Receipt '%s' has no store name.", id)

            context.getString(
                R.string.accessibility_text_receipt_dated_no_store,
                time.year,
                time.monthValue,
                time.dayOfMonth,
                time.hour,
                time.minute,
                time.second
            )
        } else {
            context.getString(
                R.string.accessibility_text_receipt_dated,
                time.year,
                time.monthValue,
                time.dayOfMonth,
                time.hour,
                time.minute,
                time.second,
                sellerName
            )
        }
    } catch (e: Exception) {
        Timber.w(
            e,
            "Failed to get PDF file name for receipt '%s'. Falling back to default name.",
            id
        )
        PDFFileName
    }

    // The date keeps only the calendar day and drops the time of day.
    return Receipt(
        id,
        date = head.date.toLocalDate().toKotlinLocalDate(),
        total = priceMonetary,
        pdfFileName = accessibilityTextTemplateId,
        type = receiptType,
        address = address3
    )
}
