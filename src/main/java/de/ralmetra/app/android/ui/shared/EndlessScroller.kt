package de.ralmetra.app.android.ui.shared

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScroller(
    private val overscanCount: Int,
    private val layoutManager: GridLayoutManager,
    private val onLoadMore: () -> AfterLoadStarted
) : RecyclerView.OnScrollListener() {

    /**
     * How to continue after [onLoadMore] has been called.
     */
    enum class AfterLoadStarted {
        /**
         * Allow a new call of [onLoadMore] ASAP.
         */
        IMMEDIATE_UNPAUSE,

        /**
         * Pause [EndlessScroller].
         * It must be unpaused for new calls of [onLoadMore] to happen.
         */
        PAUSE,

        /**
         * Additional data is not expected.
         * Pause [EndlessScroller] NOT to enable it to continue later.
         */
        END_REACHED
    }

    init {
        require(overscanCount >= 0) { "Overscan count must be greater than or equal to zero." }
    }

    var loading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls count, and nothing starts while a load is pending.
        if (dy <= 0 || loading) {
            return
        }
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // Loads near the end, e.g. first visible 10 plus 8 visible gives 18, which is at least 20
        // total minus 2 overscan.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - overscanCount) {
            // Set before onLoadMore runs, so a re-entrant scroll sees a pending load.
            loading = true
            when (this@EndlessScroller.onLoadMore()) {
                AfterLoadStarted.END_REACHED -> Unit
                AfterLoadStarted.IMMEDIATE_UNPAUSE -> {
                    loading = false
                }

                // PAUSE and END_REACHED both leave loading true. Only setting it to false from
                // outside resumes the checks.
                AfterLoadStarted.PAUSE -> Unit
            }
        }
    }

}
