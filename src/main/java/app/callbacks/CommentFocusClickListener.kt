/*
 * Handles a click in one of two ways, chosen by mode. Mode 0 passes the target to j.y. Any other
 * mode calls target.w(false) and then reports a CommentInputFocusClear reaction for the target's
 * peltedorLayerItem through onUserReaction.
 */
package app.callbacks

import android.view.View
import com.fentavio.peltedor.analytics.a_2
import com.fentavio.peltedor.storylypresenter.storylylayer.j

class CommentFocusClickListener(val target: j, val mode: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                j.y(target)
            }
            else -> {
                target.w(false)
                // The report is sent only after w(false) has returned; the last three arguments
                // are null.
                target.onUserReaction.o(
                    a_2.CommentInputFocusClear,
                    target.peltedorLayerItem,
                    null,
                    null,
                    null
                )
            }
        }
    }
}
