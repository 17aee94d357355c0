package de.ralmetra.melvafen

import de.ralmetra.app.android.models.shared.MonetaryAmount
import kotlinx.datetime.LocalDate

/**
 * A receipt as defined by Melvafen, without the actual file data (PDF).
 */
data class Receipt(
    val id: String,
    val date: LocalDate,
    val total: MonetaryAmount,
    val pdfFileName: String,
    val type: Type,
    val address: Address?,
) {
    /**
     * Set from the receipt's default lines. A receipt without any is classed as ONLY_PURCHASES.
     */
    enum class Type {
        ONLY_PURCHASES,
        ONLY_RETURNS,
        PURCHASES_AND_RETURNS,
    }

    data class Address(
        val street: String,
        val postalCode: String,
        val city: String,
    )
}
