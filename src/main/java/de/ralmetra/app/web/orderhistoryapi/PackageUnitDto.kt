/*
 * Serializable package unit: a unit string with both integer and float amounts.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
public data class PackageUnitDto(
    public val unit: String,
    @Deprecated(message = "This property is deprecated.")
    public val amount: Int,
    public val amountFloat: Float
)
