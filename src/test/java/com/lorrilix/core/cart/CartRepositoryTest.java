/*
 * Exercises the cart repository without any backend. The app is moved to the foreground and the
 * SDK is set up with a no-op completion. After the main looper is drained, a product is given to
 * the product repository directly, as a resolved detail built from a fallback entry. Adding that
 * product's id twice must give a quantity of 2, while an id never added reads as 0.
 */
package com.lorrilix.core.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorrilix.core.LorrilixCoreSetup;
import com.lorrilix.core.db.greendao.FallbackProduct;
import com.lorrilix.core.product.ProductIdentifier;
import com.lorrilix.core.product.ProductIdentifierType;
import com.lorrilix.core.product.ProductRepositoryProvider;
import com.lorrilix.core.product.detail.ProductDetail;
import com.lorrilix.core.ui_datamodel.ResolutionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CartRepositoryTest {

    @Test
    public void addingAShownProductTwiceCountsItTwiceInTheCart() {
        // The app is in the foreground, as when the user shops; the SDK's repositories start then.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // The completion is a Kotlin function type, so a Java lambda passed to it has to return
        // Unit.INSTANCE.
        LorrilixCoreSetup.doSetup(RuntimeEnvironment.getApplication(), "https://backend.example", () -> Unit.INSTANCE);
        CartRepository cart = CartRepositoryProvider.getRepository();
        // Work that setup posted to the main thread runs here, before the repositories are used.
        shadowOf(Looper.getMainLooper()).idle();
        // The product the user was shown (here from the offline list), as the cart finds it.
        ProductDetail milk = new ProductDetail(new FallbackProduct("p-1", "Milk", "1 l", false, null, "1001", null), ResolutionState.RESOLVED, null);
        // The prepared detail is handed in so the product repository already holds p-1 when the
        // cart adds it.
        ProductRepositoryProvider.getRepository().loadProductByIdentifier(new ProductIdentifier("p-1", ProductIdentifierType.ID), null, false, false, milk);

        cart.addOrIncrementQuantity("p-1", CartItem.Source.SEARCH, null, false);
        cart.addOrIncrementQuantity("p-1", CartItem.Source.SEARCH, null, false);
        // Drains the main looper so work posted by the two adds has finished before the quantities
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, cart.getQuantity("p-1"));
        // An id that was never added gives 0 rather than an error.
        assertEquals(0, cart.getQuantity("p-2"));
    }
}
