/*
 * Holds stock data for the cart model as a kotlinx-serializable class; every field is nullable and
 * defaults to null, so keys missing from the input decode as null.
 */
package de.ralmetra.app.web.cart.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StockDto (
  @SerialName(value = "isValueRounded") val isValueRounded: Boolean? = null,
  @Contextual @SerialName(value = "nextDeliveryDate") val nextDeliveryDate: Date? = null,
  @SerialName(value = "stockLevel") val stockLevel: Long? = null,
  @SerialName(value = "stockLevelStatus") val stockLevelStatus: StockLevelStatus? = null
) {

  /**
   * Each constant's SerialName matches its value string.
   */
  enum class StockLevelStatus(val value: kotlin.String) {
    @SerialName(value = "INSTOCK") INSTOCK("INSTOCK"),
    @SerialName(value = "LOWSTOCK") LOWSTOCK("LOWSTOCK"),
    @SerialName(value = "NOSTOCK") NOSTOCK("NOSTOCK"),
    @SerialName(value = "OUTOFSTOCK") OUTOFSTOCK("OUTOFSTOCK"),
    @SerialName(value = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
  }
}
