/*
 * Handles three clicks on a product detail view, chosen by caseId. Kind 0 calls b_2.j with
 * c.Loading and then invokes onBuyNowClick. Kind 1 decrements quantity, and every other kind
 * increments it.
 */
package app.calromex

import android.view.View
import com.fentavio.peltedor.storylypresenter.product.productdetail.b_2
import com.fentavio.peltedor.storylypresenter.product.productdetail.c

class ProductDetailClickListener(
    val productDetail: b_2,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                b_2.j(productDetail, c.Loading)
                productDetail.onBuyNowClick.invoke()
            }

            1 -> productDetail.quantity = productDetail.quantity - 1

            else -> productDetail.quantity = productDetail.quantity + 1
        }
    }
}
