/*
 * Moves the pager to the page the selection flag asks for. It jumps without animation and skips
 * the call when that page is already showing, and it must run inside a coroutine.
 */
package de.ralmetra.app.android.ui.purchases

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalFoundationApi::class)
suspend fun PurchasesFragment.scrollToExpandedPage(
    pagerState: PagerState,
    storeReceiptsSelected: MutableState<Boolean>,
) {
    // Page 0 holds the store receipts.
    val index = if (storeReceiptsSelected.value) 0 else 1
    if (index != pagerState.currentPage) {
        pagerState.scrollToPage(index)
    }
}
