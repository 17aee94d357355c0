/*
 * Binds the sg_main_activity layout, whose root is a CoordinatorLayout, to typed fields for its
 * header, cart button, info and shopping-list containers, loading indicator, shopping list view
 * and info text. One child, placeholder_view, is not exposed as a view. bind wraps it in its own
 * PlaceholderViewBinding, so callers reach its children through that nested binding. inflate
 * delegates to bind after inflating. bind either returns a fully populated instance or throws for
 * the first missing ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrilix.core.cart.CartButton;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shopping.ShoppingListView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class SgMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View btnClose;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final FrameLayout containerInfo;

  @NonNull
  public final FrameLayout containerShoppingList;

  /**
   * Holds a nested binding object, not a View. The placeholder's own view is reachable through
   * that binding.
   */
  @NonNull
  public final PlaceholderViewBinding placeholderView;

  @NonNull
  public final View shoppingListLoadingIndicator;

  @NonNull
  public final ShoppingListView shoppingListView;

  @NonNull
  public final TextView txtInfo;

  /**
   * Receives the already built PlaceholderViewBinding. The raw placeholder view is never stored in
   * this class.
   */
  private SgMainActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull View btnClose,
      @NonNull CartButton cartButton, @NonNull ConstraintLayout containerHeader,
      @NonNull FrameLayout containerInfo, @NonNull FrameLayout containerShoppingList,
      @NonNull PlaceholderViewBinding placeholderView, @NonNull View shoppingListLoadingIndicator,
      @NonNull ShoppingListView shoppingListView, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cartButton = cartButton;
    this.containerHeader = containerHeader;
    this.containerInfo = containerInfo;
    this.containerShoppingList = containerShoppingList;
    this.placeholderView = placeholderView;
    this.shoppingListLoadingIndicator = shoppingListLoadingIndicator;
    this.shoppingListView = shoppingListView;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the following addView needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.sg_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup and is read only after a break, so it names whichever
    // lookup found nothing first.
    missingId: {
      id = R.id.btn_close;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cart_button;
      CartButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.container_header;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.container_info;
      FrameLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_shopping_list;
      FrameLayout containerShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (containerShoppingList == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      // Looked up as a plain View because it is only used as the argument to the nested binding's
      // bind on the next step.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives an existing view. The later
      // lookups run only after it returns.
      PlaceholderViewBinding binding_placeholderView = PlaceholderViewBinding.bind(placeholderView);

      id = R.id.shopping_list_loading_indicator;
      View shoppingListLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.shopping_list_view;
      ShoppingListView shoppingListView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListView == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The nested binding, not the raw placeholder view, goes into the constructor slot for
      // placeholderView.
      return new SgMainActivityBinding((CoordinatorLayout) rootView, btnClose, cartButton,
          containerHeader, containerInfo, containerShoppingList, binding_placeholderView,
          shoppingListLoadingIndicator, shoppingListView, txtInfo);
    }
    // Reached only through a break. The resource name of the pending id makes the exception say
    // which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
