/*
 * Click listener that passes a_2.Default to the owner's c method on every click; mode 0 and all
 * other modes make the same call.
 */
package app.calromex

import android.view.View
import com.fentavio.peltedor.storylypresenter.product.productdetail.a_2
import com.fentavio.peltedor.storylypresenter.product.productdetail.i

class ProductDetailClickListener2(
    val owner: i,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                owner.c(a_2.Default)
            }
            
            else -> {
                owner.c(a_2.Default)
            }
        }
    }
}
