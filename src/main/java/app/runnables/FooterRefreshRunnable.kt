/*
 * Calls refresh() on the footer view holder when run, whatever the kind value.
 */
package app.runnables

import com.fentavio.peltedor.storylypresenter.storylyfooter.PeltedorFooterView.FooterViewHolder

internal class FooterRefreshRunnable(
    val owner: FooterViewHolder,
    val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            owner.refresh()
        } else {
            owner.refresh()
        }
    }
}
