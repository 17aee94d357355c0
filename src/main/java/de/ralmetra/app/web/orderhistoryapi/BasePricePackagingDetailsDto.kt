/*
 * Serializable package unit whose base price info decodes as null when absent.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
data class BasePricePackagingDetailsDto(
    val packageUnit: PackageUnitDto,
    val basePriceInfo: BasePriceInfoDto? = null,
)
