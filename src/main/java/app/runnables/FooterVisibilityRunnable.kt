/*
 * Updates a footer holder's visibility state and view when run. Kind 0 records NotShowing, kind 1
 * hides the view with GONE, and other kinds record NotHiding and then make the view visible.
 */
package app.runnables

import android.view.View
import com.fentavio.peltedor.storylypresenter.storylyfooter.PeltedorFooterView.BaseFooterViewHolder
import com.fentavio.peltedor.storylypresenter.storylyfooter.PeltedorFooterView.FooterVisibility

class FooterVisibilityRunnable(
    val owner: BaseFooterViewHolder,
    val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            owner.visibility = FooterVisibility.NotShowing
        } else if (kind == 1) {
            owner.view.visibility = View.GONE
        } else {
            owner.visibility = FooterVisibility.NotHiding
            owner.view.visibility = View.VISIBLE
        }
    }
}
