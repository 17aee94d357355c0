package com.fentavio.peltedor.config

import androidx.annotation.Keep
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.util.formatter.ValueFormatter

/**
 * Product configuration: the shopping cart, the fallback product feed and how prices are shown.
 *
 * @property feed products by story group name, used to fill automated shoppable groups
 * @property priceFormatter formats a price with its currency
 */
@Keep
class PeltedorProductConfig private constructor(
    internal val isFallbackEnabled: Boolean,
    internal val isCartEnabled: Boolean,
    internal val feed: Map<String, List<STRProductItem>>?,
    internal val priceFormatter: ValueFormatter?
) {
    @Keep
    class Builder {
        private var isFallbackEnabled: Boolean = false
        private var isCartEnabled: Boolean = false
        private var feed: Map<String, List<STRProductItem>>? = null
        private var priceFormatter: ValueFormatter? = null

        fun setFallbackAvailability(isEnabled: Boolean): Builder = apply { isFallbackEnabled = isEnabled }

        fun setCartEnabled(isEnabled: Boolean): Builder = apply { isCartEnabled = isEnabled }

        fun setProductFeed(feed: Map<String, List<STRProductItem>>?): Builder = apply { this.feed = feed }

        fun setPriceFormatter(formatter: ValueFormatter?): Builder = apply { priceFormatter = formatter }

        fun build(): PeltedorProductConfig =
            PeltedorProductConfig(isFallbackEnabled, isCartEnabled, feed, priceFormatter)
    }
}
