package de.ralmetra.app.android.ui.product

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.models.product.ProductReviewsSorting
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.storeAccount
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.product.reviews.ProductReviewsFragment
import de.ralmetra.app.android.ui.product.reviews.ProductReviewsFragmentArgs
import de.ralmetra.app.android.ui.product.reviews.ProductReviewsUiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.system.composeNodes
import de.ralmetra.app.android.ui.system.replaceRemoteConfigStore
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.servers.app.AppServer

/**
 * Product reviews against the reviews stand-in: the details screen's reviews section shows the summary the review
 * service computes from the product's reviews; a tapped rating bar opens the reviews screen with that rating's reviews.
 */
@RunWith(RobolectricTestRunner::class)
class ProductReviewsTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() {
            server = AppServer(0).start().pointAppHere()
            // the screens read the config their start fetches: the store is this class's own, not one an earlier test left locked
            replaceRemoteConfigStore()
        }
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
        // the reviews' toolbar title names the product
        assertEquals("Reviews for Kamille Shampoo 300 ml", ProductReviewsFragmentArgs.fromBundle(reviews.requireArguments()).title)
        assertEquals(listOf("Sanft und mild"), state.reviewSearchResult.reviews.map { it.title })
        // its toolbar's arrow says Back and goes back to the details
        val toolbar = reviews.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        assertEquals("Back", toolbar.navigationContentDescription)
        ArrayList<View>().also { toolbar.findViewsWithText(it, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
        idleUntil { details.takeIf { details.parentFragmentManager.primaryNavigationFragment === it } }
    }

    /**
     * The reviews screen's sorting panel with the design system's dialog and bottom sheet: the relevance sorting's
     * explanation opens in a dialog that OK closes; the sorting button opens a sheet whose picked option orders the
     * reviews the service gives.
     */
    @Test
    fun theSortingSheetOrdersTheReviewsAndTheRelevanceIsExplainedInADialog() {
        storeAccount()
        internetOn()
        val details = openInMain<ProductDetailsFragment>(
            MainActivity.createIntentForTab(app, null, R.id.to_product_details).putExtras(bundleOf("ean" to "4066447000011")),
        )
        // the details' action to all of the product's reviews, offered with their summary (the reviews are on in the config)
        idleUntil { (ViewModelProvider(details)[ProductDetailsViewModel::class.java].state.value as? UiState.Success)?.data?.reviewsSummary }
        details.findNavController().navigate(ProductDetailsFragmentDirections.toProductReviews("Bewertungen", "4066447000011"))
        val reviews = idleUntil { details.parentFragmentManager.primaryNavigationFragment as? ProductReviewsFragment }
        fun shown() = (reviews.viewModel.uiState.value as? ProductReviewsUiState.Success)?.takeIf { it.reviewSearchResult.reviews.size == 3 }
        assertEquals(ProductReviewsSorting.MOST_RELEVANT, idleUntil { shown() }.sorting)

        fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        // (the screen's list composes what its window shows: it is scrolled on until the node comes)
        fun find(root: View, match: (SemanticsNode) -> Boolean) = idleUntil {
            val nodes = composeNodes(root, layout = true)
            nodes.lastOrNull(match) ?: null.also { nodes.firstOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f) }
        }
        fun tap(root: View, text: String) = find(root) { SemanticsActions.OnClick in it.config && text in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        fun shownDialog() = idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

        tap(reviews.requireView(), app.getString(R.string.product_reviews_info_title))
        val dialog = shownDialog()
        assertEquals(true, app.getString(R.string.product_reviews_info_content) in idleUntil { composeNodes(dialog.window!!.decorView, layout = true).flatMap(::texts).takeIf { it.isNotEmpty() } })
        tap(dialog.window!!.decorView, app.getString(android.R.string.ok))
        idleUntil { true.takeIf { !dialog.isShowing } }

        val button = find(reviews.requireView()) { it.config.getOrNull(SemanticsProperties.TestTag) == "change_sorting_button" }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        val sheet = shownDialog()
        tap(sheet.window!!.decorView, app.getString(R.string.product_reviews_sort_by_date))

        // the newest first
        val sorted = idleUntil { shown()?.takeIf { it.sorting == ProductReviewsSorting.LATEST } }
        assertEquals(listOf("Ganz okay", "Sanft und mild", "Gut für jeden Tag"), sorted.reviewSearchResult.reviews.map { it.title })
        // and the sheet closes once its closing animation is done
        idleUntil { true.takeIf { !sheet.isShowing } }
    }
}
