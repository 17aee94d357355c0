package app.callbacks

import com.fentavio.peltedor.storylypresenter.storylylayer.v

class ViewLoadFailRunnable(val target: v, val mode: Int) : Runnable {
    override fun run() {
        // Every mode value reports the same load failure on target.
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
