/*
 * Supplies a composable that renders a full-width product slider filled with two sample products,
 * each carrying a coupon disruptor and a shown price model. The data is built inline on each
 * composition and passed straight to ProductSlider, and no state is kept between calls. Every
 * callback ignores its arguments, so clicks, visibility tracking and navigation do nothing. The
 * empty-data state is off, so the two products themselves are what get drawn.
 */
package de.ralmetra.app.android.ui.product

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.product.ProductShippingModel
import de.ralmetra.app.android.models.shared.MonetaryAmount
import kotlinx.collections.immutable.persistentSetOf
import java.math.BigDecimal

/**
 * As an object, it creates the composable lambda once and shares it by reference, and callers read
 * instance rather than building their own. Both sample products set price to null and carry their
 * amount in ProductPriceModel.Shown. Both also use OnlyAvailableInStores, with empty variant and
 * hint-text lists and null voucher and coupon-category fields.
 */
internal object ProductSliderContent2 {
  /**
   * The unnamed null between showEmptyDataState and onTrackableBecameVisible is positional, so it
   * fills the parameter declared next. The two products differ in rating: count 0 at 0f against 43
   * ratings at 4.4f. They also differ in disruptors: the first lists a coupon and then a Neu text
   * badge, the second only the coupon, and each coupon's EAN matches its product's id. Amounts go
   * through a Double's toString, so BigDecimal receives exactly 3.99 and 7.99 rather than the long
   * binary expansion BigDecimal(3.99) would hold. The discount strings repeat those amounts in
   * comma-decimal form.
   */
  val instance: @Composable () -> Unit = {
      ProductSlider(
          title = "Passende Produkte",
          disruptorThreshold = 28,
          products = listOf(
              ProductOverview(
                  id = "4748126712731",
                  name = "Set Lifter Gloss 002 ICE + Lipliner 10 Nude Whisper",
                  brand = "Maybelline New York",
                  quantity = "1 Stück",
                  details = null,
                  image = null,
                  rating = Product.Rating(count = 0, rating = 0f),
                  disruptors = listOf(
                      ProductOverview.Disruptor.Coupon(
                          title = "Coupon vorhanden",
                          state = CouponDisruptorState.CouponsPresent(
                              ean = ProductEan("4748126712731")
                          )
                      ),
                      ProductOverview.Disruptor.Text(title = "Neu")
                  ),
                  price = null,
                  availableVariants = emptyList(),
                  isGiftCardEnabled = false,
                  cartModel = ProductAddToCartModel.OnlyAvailableInStores,
                  cartModelHintDialogText = emptyList(),
                  vouchersAreEnabled = null,
                  couponCategories = null,
                  priceModel = ProductPriceModel.Shown(
                      priceUvp = null,
                      priceAdjusted = null,
                      priceCrossedOut = null,
                      priceForXItems = Uri.parse("https://duckduckgo.com/?q=duis"),
                      priceTier = Uri.parse("https://duckduckgo.com/?q=quod"),
                      discount = "3,99 €",
                      price = MonetaryAmount.amount(BigDecimal(3.99.toString())),
                      shipping = ProductShippingModel.Standard,
                      unitPrice = null,
                      unitPriceBelowBestPrice = false
                  )
              ),
              ProductOverview(
                  id = "4748126712732",
                  name = "Lifter Gloss Nr. 025 Taffy",
                  brand = "Maybelline New York",
                  quantity = "5,4 ml",
                  details = null,
                  image = null,
                  rating = Product.Rating(count = 43, rating = 4.4f),
                  disruptors = listOf(
                      ProductOverview.Disruptor.Coupon(
                          title = "Coupon vorhanden",
                          state = CouponDisruptorState.CouponsPresent(
                              ean = ProductEan("4748126712732")
                          )
                      )
                  ),
                  price = null,
                  availableVariants = emptyList(),
                  isGiftCardEnabled = false,
                  cartModel = ProductAddToCartModel.OnlyAvailableInStores,
                  cartModelHintDialogText = emptyList(),
                  vouchersAreEnabled = null,
                  couponCategories = null,
                  priceModel = ProductPriceModel.Shown(
                      priceUvp = null,
                      priceAdjusted = null,
                      priceCrossedOut = null,
                      priceForXItems = Uri.parse("https://duckduckgo.com/?q=duis"),
                      priceTier = Uri.parse("https://duckduckgo.com/?q=quod"),
                      discount = "7,99 €",
                      price = MonetaryAmount.amount(BigDecimal(7.99.toString())),
                      shipping = ProductShippingModel.Standard,
                      unitPrice = null,
                      unitPriceBelowBestPrice = false
                  )
              )
          ),
          trackableProductsSource = persistentSetOf(),
          showEmptyDataState = false,
          null,
          onTrackableBecameVisible = {},
          onProductClick = { _, _ -> },
          onFavouritesClick = {},
          onAddToCartClick = {},
          onVariantClick = { _, _ -> },
          onCouponClick = {},
          onNavigateToAllProductsScreen = {},
          onNavigateToCoupons = {},
          modifier = Modifier.fillMaxWidth()
      )
  }
}
