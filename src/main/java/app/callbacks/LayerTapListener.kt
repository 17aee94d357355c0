/*
 * Handles taps on a layer. Mode 0 fires onUserInteractionStarted and then onUserTapPoint. Other
 * modes fire those two only while target.D is false, then report a ProductTagClicked reaction for
 * the layer item and pass the target and item to a_2.a_3.a.
 */
package app.callbacks

import android.view.View
import com.fentavio.peltedor.analytics.a_2
import com.fentavio.peltedor.storylypresenter.storylylayer.f3

class LayerTapListener(val target: f3, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                target.onUserInteractionStarted.invoke()
                target.onUserTapPoint.invoke()
            }
            else -> {
                // When D is true the two interaction callbacks are skipped, but the reaction
                // report and the call below still run.
                if (!target.D) {
                    target.onUserInteractionStarted.invoke()
                    target.onUserTapPoint.invoke()
                }
                target.onUserReaction.o(
                    a_2.ProductTagClicked,
                    target.peltedorLayerItem,
                    null,
                    null,
                    null
                )
                com.fentavio.peltedor.storylypresenter.storylylayer.a_2.a_3.a(target, target.peltedorLayerItem, null, 6)
            }
        }
    }
}
