/*
 * Holds empty item lambdas and no-op callbacks for a product slider as shared instances inside
 * nested objects, so each use can refer to one existing value. None of these values carries state,
 * and none reacts to its arguments.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel

internal object ComposableSingletons {
    internal object ProductSliderKt {
        /**
         * Slider item content that ignores its item scope, index, composer and flag arguments and
         * emits nothing.
         */
        @JvmField
        val wrappedSliderContent: ComposableLambdaImpl =
            ComposableLambdaKt.c(
                1294482947,
                { _: LazyItemScope, _: Int, _: Composer, _: Int -> },
                false
            )

        /**
         * Same empty shape as wrappedSliderContent, but created under a different key.
         */
        @JvmField
        val sliderContent: ComposableLambdaImpl =
            ComposableLambdaKt.c(
                -816446182,
                { _: LazyItemScope, _: Int, _: Composer, _: Int -> },
                false
            )

        // No-op callbacks used by the wrapped slider content.
        private val wrappedFlagHandler: (ProductEan, ProductFlag) -> Unit = { _, _ -> }

        private val wrappedActionHandler: () -> Unit = {}

        // No-op callbacks used by the slider content.
        private val eanHandler: (ProductEan) -> Unit = { }

        private val indexedProductHandler: (ProductOverview, Int) -> Unit = { _, _ -> }

        private val productHandler: (ProductOverview) -> Unit = { }

        private val secondProductHandler: (ProductOverview) -> Unit = { }

        /**
         * Takes a variant, which may be null, and a product list, and discards both.
         */
        private val variantHandler: (VariantModel?, List<ProductOverview>) -> Unit = { _, _ -> }

        private val couponStateHandler: (CouponDisruptorState) -> Unit = { }

        /**
         * Same signature as wrappedFlagHandler, but a separate instance.
         */
        private val flagHandler: (ProductEan, ProductFlag) -> Unit = { _, _ -> }

        private val actionHandler: () -> Unit = {}
    }
}
