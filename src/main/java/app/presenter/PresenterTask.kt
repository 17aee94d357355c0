/*
 * Runs one of three fixed actions on a shared presenter, picked by kind, so one Runnable type can
 * be posted for each action.
 */
package app.presenter

import com.fentavio.peltedor.storylypresenter.c

class PresenterTask(
    val presenter: c,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Any kind other than 0 or 1 falls to the last branch, which calls J on the selected group
        // as kind 0 does, but without calling Q first.
        when (kind) {
            0 -> {
                presenter.Q()
                presenter.O(presenter.selectedPeltedorGroupIndex)?.J()
            }
            1 -> {
                presenter.layoutManager = null
                presenter.peltedorGroupItems = ArrayList()
            }
            else -> {
                presenter.O(presenter.selectedPeltedorGroupIndex)?.J()
            }
        }
    }
}
