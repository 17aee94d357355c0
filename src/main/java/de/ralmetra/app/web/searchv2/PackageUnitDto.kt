/*
 * Pairs a unit name with a BigDecimal amount, which BigDecimalSerializer reads and writes for
 * kotlinx.serialization.
 */
package de.ralmetra.app.web.searchv2

import de.ralmetra.app.web.BigDecimalSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
data class PackageUnitDto(
    val unit: String,
    @Serializable(with = BigDecimalSerializer::class)
    val amount: BigDecimal
)
