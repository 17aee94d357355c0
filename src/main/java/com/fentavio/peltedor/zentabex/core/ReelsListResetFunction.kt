/*
 * Asks the reels list recycler view, if it is present, to report its impressions.
 */
package com.fentavio.peltedor.zentabex.core

class ReelsListResetFunction(private val view: STRZentaBexView) : () -> Unit {
    override operator fun invoke() {
        view._reelsListRecyclerView?.notifyImpressions()
    }
}
