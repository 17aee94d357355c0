/*
 * The contract for turning a stock DTO into the app's StockOnlineInfo model.
 */
package de.ralmetra.app.android.domain.product

import de.ralmetra.app.android.models.product.StockOnlineInfo
import de.ralmetra.app.web.product.model.BestandDto

interface StockOnlineInfoFactory {

    fun createStockOnlineInfo(entity: BestandDto): StockOnlineInfo
}
