/*
 * Invokes the target's onLayerLoadFail callback when run; both mode branches make the same call,
 * so mode does not change the outcome.
 */
package app.callbacks

import com.fentavio.peltedor.storylypresenter.storylylayer.d3

class LayerLoadFailRunnable(val target: d3, val mode: Int) : Runnable {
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
