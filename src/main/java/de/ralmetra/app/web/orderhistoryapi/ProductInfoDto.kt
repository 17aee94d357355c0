/*
 * Holds one product's details for an order-history entry as a serializable data class.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization requires the fields that have no default and sets the
 * omitted optional ones to null.
 */
@Serializable
data class ProductInfoDto(
    val image: ImageDto? = null,
    val brand: String? = null,
    val name: String,
    val ean: String,
    val dan: String,
    val legalNotes: List<LegalNoteDto>,
    val basePricePackagingDetails: BasePricePackagingDetailsDto,
    val articlePrice: MoneyDto? = null,
    val energyEfficiency: EnergyEfficiencyDto? = null,
    val additionalText: String? = null,
)
