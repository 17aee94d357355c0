package de.ralmetra.app.android.ui.product

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.storeAccount
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.product.reviews.ProductReviewsFragment
import de.ralmetra.app.android.ui.product.reviews.ProductReviewsUiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/**
 * Product reviews against the reviews stand-in: the details screen's reviews section shows the summary the review
 * service computes from the product's reviews; a tapped rating bar opens the reviews screen with that rating's reviews.
 */
@RunWith(RobolectricTestRunner::class)
class ProductReviewsTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The reviews are on in the config the start fetches; a config an earlier test left would spare that fetch. */
    @Before @After
    fun forgetFetchedConfig() = forgetFetchedRemoteConfig()

    private fun nodes(view: View): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let(::listOf)
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    @Test
    fun aRatingBarOfTheDetailsOpensTheReviewsOfThatRating() {
        storeAccount()
        internetOn()
        val details = openInMain<ProductDetailsFragment>(
            MainActivity.createIntentForTab(app, null, R.id.to_product_details).putExtras(bundleOf("ean" to "4066447000011")),
        )
        val viewModel = ViewModelProvider(details)[ProductDetailsViewModel::class.java]
        val summary = idleUntil { (viewModel.state.value as? UiState.Success)?.data?.reviewsSummary }
        assertEquals(listOf<Any>(4.0f, 3, 1), listOf(summary.averageRating, summary.totalRatings, summary.totalFiveStarRatings))

        val fiveStars = idleUntil {
            nodes(details.requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "star_rating_5" && SemanticsActions.OnClick in it.config }
        }
        fiveStars.config[SemanticsActions.OnClick].action!!.invoke()
        val reviews = idleUntil { details.parentFragmentManager.primaryNavigationFragment as? ProductReviewsFragment }

        val state = idleUntil { reviews.viewModel.uiState.value as? ProductReviewsUiState.Success }
        assertEquals(ProductRatingFilter.FIVE_STARS, state.ratingFilter)
        assertEquals(listOf("Sanft und mild"), state.reviewSearchResult.reviews.map { it.title })
    }
}
