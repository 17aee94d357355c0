/*
 * Models which coupon hint to show for one product EAN as four parcelable states, so the value can
 * be saved and restored. The companion create picks the state from the product's coupon list, and
 * every state keeps the EAN it was built from.
 */
package de.ralmetra.app.android.ui.product

import android.os.Parcelable
import de.ralmetra.app.android.models.coupon.CouponVO
import de.ralmetra.app.android.models.product.ProductEan
import kotlinx.parcelize.Parcelize

@Parcelize
sealed interface CouponDisruptorState : Parcelable {

  val productEan: ProductEan

  @Parcelize
  data class Absent(override val productEan: ProductEan) : CouponDisruptorState

  @Parcelize
  data class CouponsPresent(override val productEan: ProductEan) : CouponDisruptorState

  @Parcelize
  data class SingleCouponPresent(
    override val productEan: ProductEan,
    val coupon: CouponVO
  ) : CouponDisruptorState

  @Parcelize
  data class CouponActivated(override val productEan: ProductEan, val coupon: CouponVO) :
    CouponDisruptorState

  companion object {

    // An activated coupon wins over the plain count of available coupons.
    fun create(
      couponsForProduct: List<CouponVO>?,
      productEan: ProductEan
    ) = when {
      couponsForProduct.isNullOrEmpty() -> Absent(productEan)
      // When several coupons are in the wallet, the first in list order is kept. For example, [a,
      // b(in wallet), c(in wallet)] gives CouponActivated(b).
      couponsForProduct.any { it.inWalletLocal } -> CouponActivated(
        productEan,
        couponsForProduct.first { it.inWalletLocal }
      )
      couponsForProduct.size == 1 -> SingleCouponPresent(
        productEan,
        couponsForProduct.first()
      )
      else -> CouponsPresent(productEan)
    }
  }
}
