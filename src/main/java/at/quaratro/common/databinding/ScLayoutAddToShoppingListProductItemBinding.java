package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorrilix.core.views.list_items.AddToShoppingListLayout;

/**
 * View binding whose root and only bound child are both typed as AddToShoppingListLayout; getRoot
 * returns rootView, never shoppingListLayout.
 */
public final class ScLayoutAddToShoppingListProductItemBinding implements ViewBinding {

    public final AddToShoppingListLayout rootView;

    public final AddToShoppingListLayout shoppingListLayout;

    public ScLayoutAddToShoppingListProductItemBinding(
        AddToShoppingListLayout rootView,
        AddToShoppingListLayout shoppingListLayout
    ) {
        this.rootView = rootView;
        this.shoppingListLayout = shoppingListLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
