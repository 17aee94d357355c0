package app.presenter

import com.fentavio.peltedor.storylypresenter.p1

/**
 * Kind 0 only clears the pending j; any other kind may mark the touch as a long press.
 */
class StoryGestureTask(
    val handler: p1,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                handler.j = null
            }
            else -> {
                // Only a touch that has not been classified yet turns into a long press.
                if (handler.i == null) {
                    handler.i = p1.a_2.LongPress
                    handler.c_3?.invoke()
                }
            }
        }
    }
}
