/*
 * Wraps the cart list step layout: a title, a RecyclerView for the items, a text view for the
 * empty case, and buttons for back, continue, edit and remove all, all under a LinearLayout root.
 * inflate creates the layout detached, adds it to parent only if asked, and then binds it. bind
 * searches below the root for all seven views in a fixed order, stopping at the first missing one.
 * Callers use the public fields once bind has returned.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class ViewCartListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cartBtnBack;

  @NonNull
  public final Button cartBtnContinue;

  @NonNull
  public final Button cartBtnEdit;

  @NonNull
  public final Button cartBtnRemoveAll;

  /**
   * Required just like the recycler, so both must exist in the layout even though a caller may
   * show only one of them at a time.
   */
  @NonNull
  public final TextView cartListEmptyView;

  /**
   * The androidx RecyclerView type, so the layout must use that class, or a subclass of it, for
   * this id.
   */
  @NonNull
  public final RecyclerView cartListRecycler;

  @NonNull
  public final TextView cartListTitle;

  private ViewCartListBinding(@NonNull LinearLayout rootView, @NonNull Button cartBtnBack,
      @NonNull Button cartBtnContinue, @NonNull Button cartBtnEdit,
      @NonNull Button cartBtnRemoveAll, @NonNull TextView cartListEmptyView,
      @NonNull RecyclerView cartListRecycler, @NonNull TextView cartListTitle) {
    this.rootView = rootView;
    this.cartBtnBack = cartBtnBack;
    this.cartBtnContinue = cartBtnContinue;
    this.cartBtnEdit = cartBtnEdit;
    this.cartBtnRemoveAll = cartBtnRemoveAll;
    this.cartListEmptyView = cartListEmptyView;
    this.cartListRecycler = cartListRecycler;
    this.cartListTitle = cartListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater returns the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.view_cart_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartListBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id holding the first view that was not found.
    int id;
    // The seven lookups run in this order. For example, if cart_btn_edit and cart_list_title are
    // both missing, the exception names cart_btn_edit, because the lookups stop at the third
    // failure point and the title is never searched.
    missingId: {
      id = R.id.cart_btn_back;
      Button cartBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (cartBtnBack == null) {
        break missingId;
      }

      id = R.id.cart_btn_continue;
      Button cartBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (cartBtnContinue == null) {
        break missingId;
      }

      id = R.id.cart_btn_edit;
      Button cartBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (cartBtnEdit == null) {
        break missingId;
      }

      id = R.id.cart_btn_remove_all;
      Button cartBtnRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (cartBtnRemoveAll == null) {
        break missingId;
      }

      id = R.id.cart_list_empty_view;
      TextView cartListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (cartListEmptyView == null) {
        break missingId;
      }

      id = R.id.cart_list_recycler;
      RecyclerView cartListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartListRecycler == null) {
        break missingId;
      }

      id = R.id.cart_list_title;
      TextView cartListTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartListTitle == null) {
        break missingId;
      }

      // Reached only with all seven views found. The cast still requires the root to be a
      // LinearLayout and throws a ClassCastException otherwise.
      return new ViewCartListBinding((LinearLayout) rootView, cartBtnBack, cartBtnContinue,
          cartBtnEdit, cartBtnRemoveAll, cartListEmptyView, cartListRecycler, cartListTitle);
    }
    // The resource name comes from the root's own resources, so id must belong to them, or
    // getResourceName throws Resources.NotFoundException in place of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
