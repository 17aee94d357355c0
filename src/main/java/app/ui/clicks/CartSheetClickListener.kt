package app.ui.clicks

import android.view.View
import com.fentavio.peltedor.storylypresenter.cart.sheet.b_2
import com.fentavio.peltedor.storylypresenter.cart.sheet.d

/**
 * Click listener for the cart sheet. Every kind sends the default action to the sheet.
 */
class CartSheetClickListener(
    val owner: d,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 0 and every other value run the same call, so the kind passed in never changes what
        // a click does.
        when (kind) {
            0 -> owner.b(b_2.Default)
            else -> owner.b(b_2.Default)
        }
    }
}
