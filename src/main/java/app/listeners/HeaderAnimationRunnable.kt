/*
 * Sets the header container's visibility when run. Kind 0 shows it, kind 1 leaves it unchanged,
 * and any other kind removes it from layout with GONE.
 */
package app.listeners

import android.view.View
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.HeaderControls

internal class HeaderAnimationRunnable(
    val owner: HeaderControls,
    val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            owner.binding.layoutPeltedorHeader.container.visibility = View.VISIBLE
        } else if (kind == 1) {
        } else {
            owner.binding.layoutPeltedorHeader.container.visibility = View.GONE
        }
    }
}
