package app.presenter

import android.view.View
import android.widget.RelativeLayout
import com.fentavio.peltedor.storylypresenter.m

/**
 * Any kind other than 0 acts as the mirrored variant.
 */
class ToggleClickListener(
    val layout: RelativeLayout,
    val presenter: m,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The two kinds are mirrored, so the choice swaps with the layout check.
        when (kind) {
            0 -> {
                // When the layout check holds, kind 0 calls z, and otherwise it calls o with true.
                if (com.fentavio.peltedor.util.m.a(layout)) { presenter.z() } else { presenter.o(true) }
            }
            else -> {
                if (com.fentavio.peltedor.util.m.a(layout)) { presenter.o(true) } else { presenter.z() }
            }
        }
    }
}
