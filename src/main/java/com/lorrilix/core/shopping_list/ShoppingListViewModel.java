/*
 * Derives the rows shown on the shopping list screen from three sources: the repository's list,
 * the current selection and the items waiting to be deleted. A change to any of them recomputes
 * the rows. Deletion happens in two steps. Marking moves the selection into the pending list,
 * which hides those rows at once and sends them to the snackbar. The deletion then either runs
 * against the repository or is undone by clearing the pending list. The screen state decides
 * whether a tap toggles selection or opens product details. One-shot navigation events go out
 * through ActionLiveData.
 */
package com.lorrilix.core.shopping_list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.lorrilix.core.db.greendao.ShoppingListItem;
import com.lorrilix.core.support.livedata.ActionLiveData;
import com.lorrilix.core.support.livedata.Triple;
import com.lorrilix.core.support.livedata.TripleTriggerLiveData;
import com.lorrilix.core.ui_datamodel.UIProduct;
import com.lorrilix.util.resource.Resource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShoppingListViewModel extends ViewModel {

    private ShoppingListRepository mShoppingListRepository = ShoppingListRepositoryProvider.getRepository();

    /**
     * Set to an empty list in the constructor and on every reset, and the tap handler relies on
     * that value being present.
     */
    private MutableLiveData<List<UIShoppingListItem>> mSelectedUIShoppingListItems = new MutableLiveData<>();
    /**
     * Has no value until items are first marked or the list is reset.
     */
    private MutableLiveData<List<UIShoppingListItem>> mShoppingListItemsPendingDeletion = new MutableLiveData<>();

    /**
     * The three sources are handed to the mapping as the first, second and third parts of a
     * Triple, in this order.
     */
    private TripleTriggerLiveData<List<ShoppingListItem>, List<UIShoppingListItem>, List<UIShoppingListItem>>
            shoppingListReloadTrigger = new TripleTriggerLiveData<>(
                    mShoppingListRepository.getLiveShoppingList(),
                    mSelectedUIShoppingListItems,
                    mShoppingListItemsPendingDeletion
    );
    private LiveData<List<UIShoppingListItem>> mUIShoppingListItems =
            Transformations.map(shoppingListReloadTrigger, this::mapTripleToShoppingItems);

    private ActionLiveData<List<UIShoppingListItem>> mSnackBarItems = new ActionLiveData<>();

    private MutableLiveData<ShoppingListState> mShoppingListState = new MutableLiveData<>();

    private final ActionLiveData<Resource<UIProduct>> mProductDetailsToShow = new ActionLiveData<>();

    private final ActionLiveData<Boolean> mShowSearch = new ActionLiveData<>();

    private final ActionLiveData<Boolean> mBackPressed = new ActionLiveData<>();

    public ShoppingListViewModel() {
        mShoppingListState.setValue(ShoppingListState.SHOPPING_LIST);
        mSelectedUIShoppingListItems.setValue(new ArrayList<>());
    }

    /**
     * Rows come back in repository order, with rows lacking a searchable record skipped. For
     * example, list A, B, C with selection [B] and pending [C] gives A unselected and B selected,
     * and C is dropped.
     */
    private List<UIShoppingListItem> computeShoppingItemsList(
            List<ShoppingListItem> shoppingListItemsList,
            List<UIShoppingListItem> selectedItemsList,
            List<UIShoppingListItem> itemsPendingDeletionList) {

        List<UIShoppingListItem> shoppingItems = new ArrayList<>();

        Set<String> selectedIds = new HashSet<>();

        if(selectedItemsList != null) {
            for(UIShoppingListItem item : selectedItemsList) {
                selectedIds.add(item.getProductId());
            }
        }

        if(shoppingListItemsList != null) {
            for(ShoppingListItem shopItem : shoppingListItemsList) {
                UIShoppingListItem uiShoppingListItem = mShoppingListRepository.getUIShoppingListItem(shopItem);
                if(uiShoppingListItem == null) {
                    continue;
                }
                // Selection is matched on the selected items' product ids against each entry's
                // searchable id. Every row object here is new, so its flag is set fresh each time.
                uiShoppingListItem.setSelected(selectedIds.contains(shopItem.getSearchableId()));
                shoppingItems.add(uiShoppingListItem);
            }
        }

        if(itemsPendingDeletionList != null) {
            // Works across old and new instances because UIShoppingListItem equality compares only
            // the id.
            shoppingItems.removeAll(itemsPendingDeletionList);
        }

        return shoppingItems;
    }
    /**
     * The raw Triple parts are cast back to the types in the order the trigger was built with.
     */
    private List mapTripleToShoppingItems(Triple trip) {
        return computeShoppingItemsList((List<ShoppingListItem>) trip.first,
                (List<UIShoppingListItem>) trip.second,
                (List<UIShoppingListItem>) trip.third
        );
    }
    public void editShoppingList() {
        // Sets the state only on a change, so observers get no repeated emission of the same
        // state.
        if(mShoppingListState.getValue() != ShoppingListState.EDIT_SHOPPING_LIST) {
            mShoppingListState.setValue(ShoppingListState.EDIT_SHOPPING_LIST);
        }
    }
    public void handleShoppingListItemTap(UIShoppingListItem tappedItem) {
        if(mShoppingListState.getValue() == ShoppingListState.EDIT_SHOPPING_LIST) {
            // select/deselect the current item
            List<UIShoppingListItem> selectedShoppingListItems
                    = mSelectedUIShoppingListItems.getValue();
            // Contains and remove use id equality, so a freshly computed row for an already
            // selected product deselects it. The same list is mutated and then set again so
            // observers and the trigger fire.
            if(selectedShoppingListItems.contains(tappedItem)) {
                selectedShoppingListItems.remove(tappedItem);
            } else {
                selectedShoppingListItems.add(tappedItem);
            }

            mSelectedUIShoppingListItems.setValue(selectedShoppingListItems);
        } else {
            // Outside edit mode a tap opens details, with the tapped item wrapped as a success
            // resource.
            mProductDetailsToShow.sendAction(Resource.success(tappedItem));
        }
    }
    public void markSelectedShoppingListItemsForDeletion() {
        if(mShoppingListState.getValue() != ShoppingListState.SHOPPING_LIST) {
            mShoppingListState.setValue(ShoppingListState.SHOPPING_LIST);
        }
        // A copy is stored, so clearing the selection on the next line leaves the pending list
        // intact.
        mShoppingListItemsPendingDeletion.setValue(
                new ArrayList<>(mSelectedUIShoppingListItems.getValue())
        );

        mSelectedUIShoppingListItems.setValue(new ArrayList<>());

        mSnackBarItems.sendAction(mShoppingListItemsPendingDeletion.getValue());
    }
    public void performDeletionOfMarkedShoppingListItems() {
        // Each removal goes through the repository, which refreshes its list and notifies its
        // listeners once per item.
        for(UIShoppingListItem itemToDelete : mShoppingListItemsPendingDeletion.getValue()) {
            mShoppingListRepository.removeFromShoppingList(itemToDelete.getProductId());
        }

        mShoppingListItemsPendingDeletion.setValue(new ArrayList<>());
    }

    public void setBackPressed() { mBackPressed.sendAction(true); }
    public void showSearch() { mShowSearch.sendAction(true); }
    public void showShoppingList() {
        mShoppingListState.setValue(ShoppingListState.SHOPPING_LIST);
        mSelectedUIShoppingListItems.setValue(new ArrayList<>());
        mShoppingListItemsPendingDeletion.setValue(new ArrayList<>());
    }
    /**
     * Undo needs no database work: deletion has not run yet, so clearing the pending list makes
     * the rows reappear.
     */
    public void undoDeletionOfSelectedShoppingListItems() {
        mSelectedUIShoppingListItems.setValue(new ArrayList<>());
        mShoppingListItemsPendingDeletion.setValue(new ArrayList<>());
    }

    public LiveData<Boolean> getBackPressed() { return mBackPressed; }

    public LiveData<Resource<UIProduct>> getProductDetailsToShow() { return mProductDetailsToShow; }

    public LiveData<List<UIShoppingListItem>> getSelectedUIShoppingListItems() {return mSelectedUIShoppingListItems;}

    public LiveData<ShoppingListState> getShoppingListState() { return mShoppingListState; }

    public ActionLiveData<Boolean> getShowSearch() { return mShowSearch; }

    public LiveData<List<UIShoppingListItem>> getSnackBarItems() {
        return mSnackBarItems;
    }

    public LiveData<List<UIShoppingListItem>> getUIShoppingListItems() { return mUIShoppingListItems; }
}
