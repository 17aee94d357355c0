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

/**
 * actionId 0 renders the content directly; any other id renders the same content inside RsmTheme.
 */
internal class PurchasesContent(private val fragment: PurchasesFragment, private val startReversed: Boolean, private val actionId: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() { when(actionId) {
        0 -> {
            // With enabled set to false, this handler does not intercept back presses.
            BackHandler(enabled = false) { fragment.navigateToMore() }

            when (fragment.featureState.value) {
                PurchasesFeatureState.ONLY_RECEIPTS -> fragment.renderReceiptsList()
                PurchasesFeatureState.ONLY_ONLINE -> fragment.renderOrderHistory()
                PurchasesFeatureState.BOTH -> {
                    val pagerState = rememberPagerState(
                        initialPage = if (startReversed) 0 else 1,
                    ) {
                        2
                    }
                    val currentPage = pagerState.currentPage
                    // Keyed on currentPage, so the menu state is refreshed after every page
                    // change.
                    LaunchedEffect(currentPage) { fragment.setMenuState(pagerState) }
                    val selectedState = fragment.purchasesViewModel.expandedFlow.collectAsStateWithLifecycle()
                    // A true value from expandedFlow forces the pager to page 1; false leaves the
                    // current page unchanged.
                    LaunchedEffect(selectedState.value) { if (selectedState.value) pagerState.requestScrollToPage(1) }
                    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { fragment.renderAsPager() }
                }
                // Keyed on Unit, so the snackbar is shown once per entry into composition, not on
                // every recomposition.
                PurchasesFeatureState.DISABLED -> LaunchedEffect(Unit) { fragment.showDisabledFeatureSnackbar() }
            }
        }
        else -> RsmTheme(fragment.timeProvider) { PurchasesContent(fragment, startReversed, 0).invoke() }
    }}
}
