/*
 * Robolectric test of the product details screen's variant selection. A server is started once
 * before the class and stopped after it. The test opens the details for one EAN and waits for the
 * view model's Success state. It then taps the variant selector, reads the two rows of the variant
 * selection sheet, taps the second and expects the details to show that variant's name.
 */
package de.ralmetra.app.android.ui.product

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.storeAccount
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.system.idleWithClockUntil
import de.ralmetra.app.android.ui.system.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/**
 * Variant selection against the commerce stand-in: the details screen's variant selector opens the selection sheet
 * with the product's colour variants; the variant picked there is the product the details screen then shows.
 */
@RunWith(RobolectricTestRunner::class)
class ProductVariantSelectionTest {

    companion object {
        lateinit var server: AppServer
        /**
         * JUnit calls BeforeClass and AfterClass only on static methods, hence JvmStatic in the
         * companion; the one server serves every test in the class.
         */
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun theVariantPickedInTheSheetIsTheProductShown() {
        storeAccount()
        internetOn()
        val details = openInMain<ProductDetailsFragment>(
            MainActivity.createIntentForTab(app, null, R.id.to_product_details).putExtras(bundleOf("ean" to "4066447000066")),
        )
        val viewModel = ViewModelProvider(details)[ProductDetailsViewModel::class.java]
        // Yields the product name only while the state is Success and null otherwise, which is
        // what lets idleUntil wait on it.
        fun shown() = (viewModel.state.value as? UiState.Success)?.data?.name
        idleUntil { shown() }
        // The selector only counts once its inner selector_view is shown; until then idleUntil
        // keeps waiting.
        val selector = idleUntil { details.view?.findViewById<View>(R.id.variant_selector)?.takeIf { it.findViewById<View>(R.id.selector_view)!!.isShown } }
        // the selector's title counts the product's variants
        assertEquals("2 variants", selector.findViewById<TextView>(R.id.title_view)!!.text.toString())
        selector.findViewById<View>(R.id.selector_view)!!.performClick()

        // The sheet is looked up among the details fragment's sibling fragments and is taken only
        // once its view exists.
        val sheet = idleUntil { details.parentFragmentManager.fragments.filterIsInstance<ProductVariantSelectionFragment>().firstOrNull()?.view }
        val list = sheet.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits until exactly two rows are laid out, one per variant.
        val rows = idleUntil { (0 until list.childCount).map(list::getChildAt).takeIf { it.size == 2 } }
        assertEquals(listOf("Kirschrot", "Nachtblau"), rows.map { texts(it).single() })
        rows[1].performClick()

        // Waits for a name other than the first variant's, so the Success state left from before
        // the tap can't pass the check.
        assertEquals("Nagellack Nachtblau 10 ml", idleWithClockUntil { shown()?.takeIf { it != "Nagellack Kirschrot 10 ml" } })
    }
}
