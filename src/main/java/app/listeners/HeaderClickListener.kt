/*
 * Forwards a header click to the owner's callbacks. Kind 1 calls onClosed, and every other kind
 * calls onShareRequest.
 */
package app.listeners

import android.view.View
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView

internal class HeaderClickListener(
    val owner: PeltedorHeaderView,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            owner.onShareRequest.invoke()
        } else if (kind == 1) {
            owner.onClosed.invoke()
        } else {
            owner.onShareRequest.invoke()
        }
    }
}
