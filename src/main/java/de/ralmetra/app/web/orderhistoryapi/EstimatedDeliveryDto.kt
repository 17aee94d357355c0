/*
 * Serializable delivery window given as an earliest and a latest date.
 */
package de.ralmetra.app.web.orderhistoryapi

import de.ralmetra.app.web.JavaLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class EstimatedDeliveryDto(
    @Serializable(with = JavaLocalDateSerializer::class)
    val earliest: LocalDate,
    @Serializable(with = JavaLocalDateSerializer::class)
    val latest: LocalDate,
)
