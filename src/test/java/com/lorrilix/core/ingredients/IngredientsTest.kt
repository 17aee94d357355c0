package com.lorrilix.core.ingredients

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.R
import com.google.gson.Gson
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.networking.cart.Ingredient
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.system.SingletonDependencies
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cart opens a bundle item's ingredients: one row per ingredient. */
@RunWith(RobolectricTestRunner::class)
class IngredientsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theIngredientsScreenListsEachIngredientOfACartItem() {
        // The app's start sets the SDK up (SGInitializer); the cart, which opens this screen, comes after it.
        EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).sgFacade().startStoreDetection(app)
        // A cart item's ingredients as the cart evaluation carries them.
        val ingredients = Gson().fromJson("""[{"description":"Bread roll","value":0.39,"discountedValue":0.39,"quantity":2},
            {"description":"Butter","value":1.49,"discountedValue":1.19,"quantity":1,
            "unityDescription":"250 g","pricePerUnit":"4.76 EUR/kg"}]""", Array<Ingredient>::class.java).toList()

        val intent = IntentProvider.ingredientsIntentFactory.createIntent(app, ingredients)
        val screen = Robolectric.buildActivity(IngredientsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.immovable_product_label)!!.text.toString() }
        assertEquals(listOf("Bread roll", "Butter"), rows)
        // a row shows its amount and, in a view of its own, its price per unit
        val butter = list.getChildAt(1)!!
        assertEquals("250 g", butter.findViewById<TextView>(R.id.product_amount)!!.text.toString())
        assertEquals("4.76 EUR/kg", butter.findViewById<TextView>(R.id.product_price_per_unit)!!.text.toString())
    }
}
