/*
 * Runs a task for an x target: mode 0 passes it to the static x.r, while mode 1 and every other
 * mode invoke the target's onLayerLoadFail callback.
 */
package app.callbacks

import com.fentavio.peltedor.storylypresenter.storylylayer.x

class LayerTaskRunnable(val target: x, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                x.r(target)
            }
            1 -> {
                target.onLayerLoadFail.invoke()
            }
            else -> {
                target.onLayerLoadFail.invoke()
            }
        }
    }
}
