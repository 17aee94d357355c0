/*
 * Maps the DTO's placement id, type and positions by position into the domain RetailMediaOptions
 * constructor.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.pagewsapi.RetailMediaOptionsDto
import de.ralmetra.app.feature.search.RetailMediaOptions

internal fun RetailMediaOptionsDto.toRetailMediaOptions(): RetailMediaOptions {
    return RetailMediaOptions(
        this.placementId,
        this.type,
        this.positions,
    )
}
