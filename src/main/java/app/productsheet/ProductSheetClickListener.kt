/*
 * Hides a product sheet on click after first storing which a_2 value applies. Kind 1 stores
 * WithGoToCart and every other kind stores Default. Each branch then sets d's state to
 * STATE_HIDDEN, and when d is null only e changes.
 */
package app.productsheet

import android.view.View
import com.fentavio.peltedor.storylypresenter.product.a_2
import com.fentavio.peltedor.storylypresenter.product.b_2
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ProductSheetClickListener(
    val productSheet: b_2,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                productSheet.e = a_2.Default
                productSheet.d?.state =
                    BottomSheetBehavior.STATE_HIDDEN
            }

            1 -> {
                productSheet.e = a_2.WithGoToCart
                productSheet.d?.state =
                    BottomSheetBehavior.STATE_HIDDEN
            }

            else -> {
                // This branch is identical to kind 0, and any caseId other than 0 or 1 lands here.
                productSheet.e = a_2.Default
                productSheet.d?.state =
                    BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
