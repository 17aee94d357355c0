/*
 * Writes the pager's current page into the view model flag: page 0 sets true and any other page
 * sets false.
 */
package de.ralmetra.app.android.ui.purchases

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
suspend fun PurchasesFragment.updateReceiptsSelection(pagerState: PagerState) {
    purchasesViewModel.storeReceiptsSelectedState.value = (pagerState.currentPage == 0)
}
