package com.lorrilix.core.cart.promotions

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.R
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.networking.base.response.PromotionResponse
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cart's savings, which its footer opens when the evaluation carries promotions: one row per promotion, then their total. */
@RunWith(RobolectricTestRunner::class)
class CartPromotionsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theSavingsScreenListsEachPromotionAndTheirTotal() {
        // The app's start sets the SDK up (SGInitializer); the cart, which opens this screen, comes after it.
        EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).sgFacade().startStoreDetection(app)
        val promotions = listOf(PromotionResponse("5.00 off a purchase of 30.00 or more", -5.0, "voucher-5-off-30"),
            PromotionResponse("10 % off everything", -3.1, "voucher-10"))

        val intent = IntentProvider.cartPromotionsIntentFactory.createIntent(app, promotions)
        val screen = Robolectric.buildActivity(CartPromotionsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("5.00 off a purchase of 30.00 or more", "-5.00 €", "10 % off everything", "-3.10 €", "-8.10 €"),
            texts(list))
    }
}
