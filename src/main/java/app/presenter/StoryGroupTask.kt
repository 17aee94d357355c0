/*
 * Runs one presenter action picked by kind. Kind 1 passes the presenter to the static K, and any
 * kind above 2 calls I, then onPullDown(false).
 */
package app.presenter

import com.fentavio.peltedor.storylypresenter.m

class StoryGroupTask(
    val presenter: m,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                presenter.C()
            }
            1 -> m.K(presenter)
            2 -> {
                presenter.v()
            }
            else -> {
                presenter.I()
                presenter.onPullDown(false)
            }
        }
    }
}
