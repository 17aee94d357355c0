package de.ralmetra.toolbox.shed

import timber.log.Timber

/**
 * A Timber tree that drops all log output.
 */
class ShedNopTree : Timber.Tree() {

    /**
     * Every priority, tag, message and throwable is ignored, so planting this tree emits nothing.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

    }
}
