/*
 * Invokes the layer view's onLayerLoadFail callback when run; mode picks between two branches that
 * both make that same call.
 */
package app.callbacks

import com.fentavio.peltedor.storylypresenter.storylylayer.PeltedorLayerView

internal class ViewLoadFailRunnable(val target: PeltedorLayerView, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                target.onLayerLoadFail.invoke()
            }
            else -> {
                target.onLayerLoadFail.invoke()
            }
        }
    }
}
