/*
 * A Runnable that applies one of two layout adjustments, chosen by kind. Kind 1 limits a dialog's
 * view height and sets its gravity from position. Any other kind sets a gallery list's height from
 * a callback given position.
 */
package androidx.profileinstaller

import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import de.ralmetra.app.android.ui.shared.view.Gallery

class a_2 : Runnable {
    val kind: Int
    val owner: Any
    val argument: Any?
    val position: Int

    /**
     * owner is taken as a KeyEvent.Callback and cast to the concrete type only in run, so an owner
     * that does not match its kind fails when the task runs.
     */
    constructor(owner: KeyEvent.Callback, argument: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.argument = argument
        this.position = position
    }

    override fun run() {
        when (kind) {
            // Kind 0 was profileinstaller's DeviceProfileWriter result callback, which that
            // library holds.
            1 -> {
                val screenSize = (owner as AlertDialog).context.resources.displayMetrics.heightPixels
                // Caps the view at 80% of the screen height.
                val maxHeight = (screenSize / 1.25).toInt()
                val view = argument as View
                // A view at or below the limit keeps its layout params unchanged, including its
                // gravity.
                if (view.height > maxHeight) {
                    val layoutParams =
                        (view.layoutParams as FrameLayout.LayoutParams).apply {
                            height = maxHeight
                            gravity = position
                        }
                    view.layoutParams = layoutParams
                }
            }

            else -> {
                val gallery = owner as Gallery<*>
                val heightForPosition = argument as Function1<Int, Int>
                val listView = gallery.list
                val listParams = listView.layoutParams

                // A list without layout params stops here with the same message a failed non-null
                // cast gives.
                if (listParams == null) {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                }

                listParams.height = heightForPosition.invoke(position)

                // setLayoutParams afterwards also requests a layout, so the new height is applied
                // either way.
                gallery.list.requestLayout()

                listView.layoutParams = listParams
            }
        }
    }
}
