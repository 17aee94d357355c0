package de.syritia.blaetterkatalog.xcore.android.api.handler;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFormItem;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartItem;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;

/**
 * The viewer's shopping cart: the customer form, the stored cart items and the add-to-cart window.
 * CartHandlerImpl is the implementation.
 */
public interface CartHandler {

    /** Hands the fragment manager in which the add-to-cart window is shown. */
    interface FragmentManagerProvider {
        FragmentManager provideFragmentManager();
    }

    /** Told when the cart is to be opened. */
    interface CartClickedHandler {
        void onCartClicked();
    }

    void setUpdateCartBadgeListener(CartFragment.OnCartBadgeUpdateListener updateCartBadgeListener);

    void setFragmentManagerProvider(FragmentManagerProvider fragmentManagerProvider);

    void setCartClickedHandler(CartClickedHandler cartClickedHandler);

    void setAdd2CartTarget(String add2CartTarget);

    String getAdd2CartTarget();

    ArrayList<CartFormItem> getFormEntries();

    String getLabelAddToCart();

    String getLabelCancel();

    String getLabelAdd();

    String getCartListTitle();

    void handleAdd2Cart(String artno, StringMap additionalDataMap, boolean longPress);

    void addFormEntries();

    ArrayList<CartItem> getCartItems();

    void editAmount(int amount, String articleNumber);

    CartItem getCartItem(String articleNumber);

    void removeItemFromCart(String articleNumber);

    void clearCartItems();

    ArrayList<CartItem> getCartItemsWithTestCartItems();

    void openCart();

    String getCartUrl(ArrayList<CartFormItem> formEntries, ArrayList<CartItem> cartItems);

    void updateOrPersistCartItem(CartItem cartItem);

    void updateItemFromCart(CartItem cartItem);
}
