/*
 * Draws the purchases screen as a composable selected by actionId. Id 0 draws the content
 * directly, and any other id wraps that same id-0 content in RsmTheme with the fragment's
 * timeProvider. The fragment's featureState chooses what is shown: the receipts list, the order
 * history, a two-page pager, or a snackbar when the feature is disabled. In the pager case, the
 * current page and the view model's storeReceiptsSelectedState keep each other in step.
 */
package de.ralmetra.app.android.ui.purchases

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ralmetra.app.android.ui.more.PurchasesFeatureState
import de.ralmetra.designsystem.RsmTheme

internal class PurchasesContent(private val fragment: PurchasesFragment, private val startReversed: Boolean, private val actionId: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() { when(actionId) {
        0 -> {
            BackHandler(enabled = false) { fragment.navigateToMore() }

            // The four branches cover every PurchasesFeatureState value.
            when (fragment.featureState) {
                PurchasesFeatureState.ONLY_RECEIPTS -> fragment.renderReceiptsList()
                PurchasesFeatureState.ONLY_ONLINE -> fragment.renderOrderHistory()
                PurchasesFeatureState.BOTH -> {
                    // Page count is fixed at 2: page 0 is receipts and page 1 is order history, so
                    // startReversed = true opens on receipts.
                    val pagerState = rememberPagerState(
                        initialPage = if (startReversed) 0 else 1,
                    ) {
                        2
                    }
                    val currentPage = pagerState.currentPage
                    // Keyed on currentPage, so the tab selection follows every page change.
                    LaunchedEffect(currentPage) { fragment.purchasesViewModel.storeReceiptsSelectedState.value = currentPage == 0 }
                    // The two effects form a loop that settles. Swiping to page 1 writes false,
                    // and the collected false then requests page 1, which is already current.
                    val selectedState = fragment.purchasesViewModel.storeReceiptsSelectedState.collectAsStateWithLifecycle()
                    // Store receipts selected (tab 0) shows page 0, otherwise page 1.
                    LaunchedEffect(selectedState.value) { pagerState.requestScrollToPage(if (selectedState.value) 0 else 1) }
                    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                        if (page == 0) fragment.renderReceiptsList() else fragment.renderOrderHistory()
                    }
                }
                // Keyed on Unit, so the snackbar is shown once when this branch enters
                // composition, not on every recomposition.
                PurchasesFeatureState.DISABLED -> LaunchedEffect(Unit) { fragment.showDisabledFeatureSnackbar() }
            }
        }
        else -> RsmTheme(fragment.timeProvider) { PurchasesContent(fragment, startReversed, 0).invoke() }
    }}
}
