/*
 * Serializable pairing of a PackageUnitDto with a BasePriceInfoDto that input may omit, leaving it
 * null.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.Serializable

@Serializable
data class BasePricePackagingDetailsDto(
    val packagingUnit: PackageUnitDto,
    val basePriceInfo: BasePriceInfoDto? = null,
)
