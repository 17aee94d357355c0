/*
 * Binds cart_dialog, a LinearLayout holding a title, a description, an article number text, a
 * divider, and cancel, cart and detail buttons. The inflate overloads inflate the layout
 * unattached, add it to a parent on request, and pass the root to bind. bind checks the seven
 * children one by one in the order listed and stops at the first that is absent, reporting its id.
 * All views are then handed to the private constructor together.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class CartDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartDialogArticleNumber;

  @NonNull
  public final Button cartDialogButtonCancel;

  @NonNull
  public final Button cartDialogButtonCart;

  @NonNull
  public final Button cartDialogButtonDetail;

  @NonNull
  public final TextView cartDialogDescription;

  /**
   * The divider is typed as plain View, so only its presence under cart_dialog_divider is required
   * and any view class is accepted.
   */
  @NonNull
  public final View cartDialogDivider;

  @NonNull
  public final TextView cartDialogTitle;

  private CartDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cartDialogArticleNumber, @NonNull Button cartDialogButtonCancel,
      @NonNull Button cartDialogButtonCart, @NonNull Button cartDialogButtonDetail,
      @NonNull TextView cartDialogDescription, @NonNull View cartDialogDivider,
      @NonNull TextView cartDialogTitle) {
    this.rootView = rootView;
    this.cartDialogArticleNumber = cartDialogArticleNumber;
    this.cartDialogButtonCancel = cartDialogButtonCancel;
    this.cartDialogButtonCart = cartDialogButtonCart;
    this.cartDialogButtonDetail = cartDialogButtonDetail;
    this.cartDialogDescription = cartDialogDescription;
    this.cartDialogDivider = cartDialogDivider;
    this.cartDialogTitle = cartDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the dialog's LinearLayout, not the parent, and that
    // view is what bind walks.
    View root = inflater.inflate(R.layout.cart_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws here before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so when the block is left, id names exactly
      // the child that was missing.
      id = R.id.cart_dialog_article_number;
      TextView cartDialogArticleNumber = ViewBindings.findChildViewById(rootView, id);
      if (cartDialogArticleNumber == null) {
        break missingId;
      }

      id = R.id.cart_dialog_button_cancel;
      Button cartDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (cartDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.cart_dialog_button_cart;
      Button cartDialogButtonCart = ViewBindings.findChildViewById(rootView, id);
      if (cartDialogButtonCart == null) {
        break missingId;
      }

      id = R.id.cart_dialog_button_detail;
      Button cartDialogButtonDetail = ViewBindings.findChildViewById(rootView, id);
      if (cartDialogButtonDetail == null) {
        break missingId;
      }

      id = R.id.cart_dialog_description;
      TextView cartDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (cartDialogDescription == null) {
        break missingId;
      }

      id = R.id.cart_dialog_divider;
      // The divider lookup keeps the generic type at View, so no cast can fail for it.
      View cartDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (cartDialogDivider == null) {
        break missingId;
      }

      id = R.id.cart_dialog_title;
      // This is the last check. When it passes, all seven fields are non-null, which matches the
      // @NonNull annotations on the fields.
      TextView cartDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all lookups have passed.
      return new CartDialogBinding((LinearLayout) rootView, cartDialogArticleNumber,
          cartDialogButtonCancel, cartDialogButtonCart, cartDialogButtonDetail, cartDialogDescription,
          cartDialogDivider, cartDialogTitle);
    }
    // This is reached only through a break. id holds the failing lookup, and getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
