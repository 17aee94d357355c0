/*
 * Keeps the active shopping list from the database in a LiveData and routes every add and remove
 * through the database, so each change reloads the list and then tells the registered listeners.
 * Nothing is loaded until core setup reports finished. At that point the list is read once and a
 * cart listener is registered. From then on, any product added to the cart that is also on the
 * shopping list is removed from the list. Listener callbacks receive a UIShoppingListItem built
 * from the product's stored searchable record. When no record exists, no callback is made. Because
 * the list is published with setValue, adds, removes and refreshes must run on the main thread.
 */
package com.lorrilix.core.shopping_list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorrilix.core.LorrilixCoreSetup;
import com.lorrilix.core.cart.CartRepository;
import com.lorrilix.core.cart.CartRepositoryProvider;
import com.lorrilix.core.db.DBManager;
import com.lorrilix.core.db.greendao.SearchableItem;
import com.lorrilix.core.db.greendao.ShoppingListItem;
import com.lorrilix.core.support.preference.LorrilixSettings;
import com.lorrilix.core.ui_datamodel.TheftProtectionDevice;
import com.lorrilix.core.ui_datamodel.UIProduct;
import com.lorrilix.util.util.ContextProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

public class ShoppingListRepository {

    /**
     * Holds the sorted items of the active list. It has no value until setup finishes and the
     * first refresh runs.
     */
    private MutableLiveData<List<ShoppingListItem>> mShoppingList = new MutableLiveData<>();

    /**
     * Stored in a set, so registering the same listener twice still gives one callback per change.
     */
    private Set<Listener> mShoppingListListeners = new HashSet<>();

    /**
     * Guards against the setup LiveData emitting true more than once, which would reload again and
     * register a second cart listener.
     */
    private boolean isSetUp = false;


    public interface Listener {
        void onProductAddedToShoppingList(@NonNull UIShoppingListItem addedProduct);

        void onProductRemovedFromShoppingList(@NonNull UIShoppingListItem productNumber);
    }

    
    public ShoppingListRepository() {
        // Observed with the process lifecycle owner, so the observation lives as long as the app
        // process and not any single screen.
        LorrilixCoreSetup.isFinished().observe(ProcessLifecycleOwner.get(), this::handleSetupFinished);
    }

    /**
     * Copies the stored fields one to one. The backend theft-protection string is converted to its
     * enum, and every result starts with no add-to-cart action and not selected.
     */
    @Nullable
    private UIShoppingListItem createUIShoppingListItemFromSearchable(@Nullable SearchableItem sItem) {
        if(sItem == null) {
            return null;
        }

        return new UIShoppingListItem(
                sItem.getId(),
                sItem.getTitle(),
                sItem.getMainImage(),
                sItem.getProductNumber(),
                sItem.getPrice(),
                sItem.getBasePrice(),
                sItem.getIsSpecialOffer(),
                sItem.getAgeRestricted(),
                TheftProtectionDevice.fromBackendIdentifier(sItem.getTheftProtectionDeviceString()),
                sItem.getCacheable(),
                sItem.getMaxQuantity(),
                sItem.getCanManuallyIncreaseQuantity(),
                null,
                false
        );
    }
    private void handleSetupFinished(Boolean setupFinished) {
        if(setupFinished && !isSetUp) {
            isSetUp = true;

            refreshShoppingList();

            // Removing here goes through removeFromShoppingList, so shopping list listeners are
            // told about the removal as well.
            CartRepositoryProvider.getRepository().addListener(new CartRepository.CartRepositoryListener() {
                @Override
                public void onItemAddedToCart(@NonNull UIProduct product, int quantity) {
                    if(isOnShoppingList(product.getProductId())) {
                        removeFromShoppingList(product.getProductId());
                    }
                }

                @Override
                public void onItemRemovedFromCart(@NonNull UIProduct product, int quantity) {

                }
            });
        }
    }
    /**
     * A null item means the product had no searchable record, and then no listener hears about the
     * change.
     */
    private void notifyListeners(@Nullable UIShoppingListItem item, boolean added) {
        if(item == null)  {
            return;
        }
        for(Listener listener : mShoppingListListeners) {
            if(added) {
                listener.onProductAddedToShoppingList(item);
            }
            else {
                listener.onProductRemovedFromShoppingList(item);
            }
        }
    }

    private void refreshShoppingList() {
        // Replaces the whole list with a fresh sorted read from the database rather than patching
        // the current value.
        mShoppingList.setValue(DBManager.getInstance().getActiveShoppingList().getSortedItems());
    }

    public void addListener(@NonNull Listener listener) {
        mShoppingListListeners.add(listener);
    }

    public void addToShoppingList(@NonNull SearchableItem sItem) {
        // The database is written first and the LiveData refreshed next, so listeners notified
        // afterwards see the updated list.
        DBManager.getInstance().addSearchableToCurrentShoppingList(sItem);
        refreshShoppingList();
        notifyListeners(getUIShoppingListItem(sItem.getId()), true);
    }

    public void clearContent() {
        // Empties only the in-memory list. The database is untouched, so the next refresh brings
        // the entries back.
        mShoppingList.setValue(new ArrayList<>());
    }

    
    @Nullable
    public SearchableItem getSearchableItem(@NonNull String productNumber) {
        return  DBManager.getInstance().getSearchable(productNumber);
    }

    @Nullable
    public UIShoppingListItem getUIShoppingListItem(@NonNull String productNumber) {
        SearchableItem sItem = getSearchableItem(productNumber);
        if(sItem == null) {
            return null;
        }
        return createUIShoppingListItemFromSearchable(sItem);
    }

    public boolean isOnShoppingList(@Nullable String productNumber) {
        return DBManager.getInstance().isProductOnActiveShoppingList(productNumber);
    }

    public Boolean isShoppingListAvailable() {
        return LorrilixSettings.from(ContextProvider.context).isShoppingListAvailable();
    }

    public boolean removeFromShoppingList(@NonNull String productId) {

        // Looked up before the database removal, so the notification does not depend on what the
        // database still holds afterwards.
        UIShoppingListItem uiShoppingListItem = getUIShoppingListItem(productId);

        boolean wasItemRemoved = DBManager.getInstance().removeFromActiveShoppingList(productId);
        // Refreshes even when nothing was removed; listeners are notified only when the database
        // reports a removal.
        refreshShoppingList();
        if(wasItemRemoved) {
            notifyListeners(uiShoppingListItem, false);
        }
        return wasItemRemoved;
    }

    @Nullable
    public UIShoppingListItem getUIShoppingListItem(@Nonnull ShoppingListItem item) {
        // Resolves a list entry through its searchable id; an entry whose record is missing yields
        // null.
        return createUIShoppingListItemFromSearchable(getSearchableItem(item.getSearchableId()));
    }

    public void addToShoppingList(@NonNull UIProduct product) {
        DBManager.getInstance().addToShoppingList(product);
        refreshShoppingList();
        notifyListeners(getUIShoppingListItem(product.getProductId()), true);
    }

    @NonNull
    public LiveData<List<ShoppingListItem>> getLiveShoppingList() {
        return mShoppingList;
    }
}
