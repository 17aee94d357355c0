/*
 * Runs one of two calls when posted: mode 0 passes the target to the static l3.r, and any other
 * mode calls target.s().
 */
package app.callbacks

import com.fentavio.peltedor.storylypresenter.storylylayer.l3

class LayerActionRunnable(val target: l3, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                l3.r(target)
            }

            else -> {
                target.s()
            }
        }
    }
}
