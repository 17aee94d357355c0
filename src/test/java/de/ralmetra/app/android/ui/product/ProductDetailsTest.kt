package de.ralmetra.app.android.ui.product

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.home.storeAccount
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.web.account.model.UserProfileDto
import de.ralmetra.app.web.store.model.StoreDto
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/**
 * Product details job against the commerce stand-in: the details screen, as the app's to_product_details action
 * opens it for an EAN, shows the product the product API describes; an EAN it doesn't know ends in the error state.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private var fragment: ProductDetailsFragment? = null

    private fun open(ean: String, signIn: () -> Unit = { storeAccount() }): ProductDetailsViewModel {
        signIn()
        // a customer (not a guest) whose store is 1001, as the profile sync stores it
        runBlocking {
            deps().profileDataStorage().syncWithDatabase(
                UserProfileDto(accountType = "B", amountSaved = 0f, redeemedCoupons = 0, firstName = "Ada",
                    store = StoreDto(city = "Karlsruhe", storeId = "1001", street = "Kaiserstraße 101", zipCode = "76133")),
            )
        }
        internetOn()
        val fragment = openInMain<ProductDetailsFragment>(
            MainActivity.createIntentForTab(app, null, R.id.to_product_details).putExtras(bundleOf("ean" to ean)),
        )
        this.fragment = fragment
        return ViewModelProvider(fragment)[ProductDetailsViewModel::class.java]
    }

    @Test
    fun detailsShowTheProductTheProductApiDescribes() {
        val viewModel = open("4066447000011")

        val model = idleUntil { (viewModel.state.value as? UiState.Success)?.data }

        assertEquals(listOf<Any>("Kamille Shampoo 300 ml", "Lindweg", Product.Rating.Rateable(4.5f, 12)), listOf(model.name, model.brandModel.name, model.rating))
        // the price and the online stock come from the product API's price and stock: the price and the cart control show
        assertEquals("1.95 €", (model.productPriceModel as ProductPriceModel.Shown).price)
        assertEquals(true, model.productAddToCartModel is ProductAddToCartModel.Purchasable)
    }

    @Test
    fun anEanTheProductApiDoesNotKnowEndsInTheErrorState() {
        val viewModel = open("4000000000000")

        assertEquals(ProductDetailsViewModel.Error.Unknown, idleUntil { (viewModel.state.value as? UiState.Error)?.reason })
    }

    @Test
    fun theShoppingListButtonPutsTheProductOnTheListAndTakesItOff() {
        val viewModel = open("4066447000011") { signInAs4711() } // an account of the stand-in, whose shopping list the app keeps
        fun onList() = (viewModel.state.value as? UiState.Success)?.data?.isOnShoppingList
        idleUntil { onList() }
        val button = fragment!!.requireView().findViewById<android.widget.Button>(R.id.shopping_list_button)!!
        assertEquals(false to app.getString(R.string.pdp_shopping_list_button_add_title), onList() to button.text.toString())

        button.performClick()
        idleUntil { onList()?.takeIf { it } }
        assertEquals(app.getString(R.string.pdp_shopping_list_button_remove_title), idleUntil { button.text.toString().takeIf { onList() == true } })
        assertEquals(true, "4066447000011" in eansOnTheList())

        viewModel.toggleOnShoppingList() // the button's listener again (a second tap within 500 ms is throttled)
        idleUntil { onList()?.takeIf { !it } }
        assertEquals(false, "4066447000011" in eansOnTheList())
    }

    private fun eansOnTheList(): List<String?> {
        val list = deps().shoppingManager().getOrCreateShoppingList().blockingGet()
        return runBlocking { deps().shoppingDataStorage().loadPositions(list.id) }.map { it.ean }
    }
}
