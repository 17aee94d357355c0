/*
 * Serializable data holder for a cart product's basic details: identifiers, brand, order quantity
 * limits, stock, delivery window, alcohol content and legal notes. Every property is nullable and
 * defaults to null, so decoding accepts input that omits any field.
 */
package de.ralmetra.app.web.cart.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BasicProductInfoDto(
    val ean: String? = null,
    val dan: String? = null,

    val verpackungseinheit: String? = null,
    val formattedBrandName: String? = null,
    val productDeliveryMode: ProductDeliveryModeDto? = null,
    val marke: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val orderIncrement: Int? = null,
    val mindestBestellmenge: Int? = null,
    val maximaleBestellmenge: Int? = null,
    val filialversandfaehig: Boolean? = null,
    val stock: StockDto? = null,
    val fruehesterLiefertermin: @Contextual Date? = null,
    val spaetesterLiefertermin: @Contextual Date? = null,
    val alkoholgehalt: String? = null,
    @SerialName("zusatztext") val additionalText: String? = null,

    val legalNotes: List<LegalNoteDto>? = null,
)
