/*
 * Binds fragment_cart, which has nine required children under a FrameLayout root: the checkout
 * button, a StatefulContentLayout, two RecyclerViews, a sticky footer, a CartSummaryRow, the
 * shipping text, a toolbar wrapped in AppclusiveToolbarBinding and a separate plain toolbar view.
 * inflate creates the view tree, and bind resolves each child in a fixed order, stopping at the
 * first absent one with an exception that names it. The fields are public and final, so callers
 * read them directly once bind has returned.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.cart.CartSummaryRow;
import de.ralmetra.app.android.ui.shared.StatefulContentLayout;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cartButtonCheckout;

  @NonNull
  public final StatefulContentLayout cartContentLayout;

  /**
   * cartList and recyclerView are two distinct RecyclerViews, looked up under cart_list and
   * recycler_view respectively.
   */
  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final View cartStickyFooter;

  @NonNull
  public final CartSummaryRow cartSummary;

  /**
   * A nested binding for the included toolbar layout; the raw view found under cart_toolbar is not
   * kept.
   */
  @NonNull
  public final AppclusiveToolbarBinding cartToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shippingInformationText;

  /**
   * Unlike cartToolbar, this is the plain view with id toolbar and is not wrapped in a binding.
   */
  @NonNull
  public final View toolbar;

  private FragmentCartBinding(@NonNull FrameLayout rootView,
      @NonNull Button cartButtonCheckout,
      @NonNull StatefulContentLayout cartContentLayout,
      @NonNull RecyclerView cartList,
      @NonNull View cartStickyFooter,
      @NonNull CartSummaryRow cartSummary,
      @NonNull AppclusiveToolbarBinding cartToolbar,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView shippingInformationText,
      @NonNull View toolbar) {
    this.rootView = rootView;
    this.cartButtonCheckout = cartButtonCheckout;
    this.cartContentLayout = cartContentLayout;
    this.cartList = cartList;
    this.cartStickyFooter = cartStickyFooter;
    this.cartSummary = cartSummary;
    this.cartToolbar = cartToolbar;
    this.recyclerView = recyclerView;
    this.shippingInformationText = shippingInformationText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through the addView below and
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a null result breaks out with id naming that view; for
    // example, with cart_summary absent, the checkout button, content layout, list and footer are
    // found and the exception names cart_summary.
    missingId: {
      id = R.id.cart_button_checkout;
      Button cartButtonCheckout = ViewBindings.findChildViewById(rootView, id);
      if (cartButtonCheckout == null) {
        break missingId;
      }

      id = R.id.cart_content_layout;
      StatefulContentLayout cartContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartContentLayout == null) {
        break missingId;
      }

      id = R.id.cart_list;
      RecyclerView cartList = ViewBindings.findChildViewById(rootView, id);
      if (cartList == null) {
        break missingId;
      }

      id = R.id.cart_sticky_footer;
      View cartStickyFooter = ViewBindings.findChildViewById(rootView, id);
      if (cartStickyFooter == null) {
        break missingId;
      }

      id = R.id.cart_summary;
      CartSummaryRow cartSummary = ViewBindings.findChildViewById(rootView, id);
      if (cartSummary == null) {
        break missingId;
      }

      id = R.id.cart_toolbar;
      View cartToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (cartToolbarView == null) {
        break missingId;
      }
      // Wrapped right after its null check, before recycler_view and the remaining ids are looked
      // up.
      AppclusiveToolbarBinding cartToolbar = AppclusiveToolbarBinding.bind(cartToolbarView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shipping_information_text;
      TextView shippingInformationText = ViewBindings.findChildViewById(rootView, id);
      if (shippingInformationText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCartBinding((FrameLayout) rootView, cartButtonCheckout, cartContentLayout, cartList, cartStickyFooter, cartSummary, cartToolbar, recyclerView, shippingInformationText, toolbar);
    }
    // Builds the message from the resource name of the missing id and then throws
    // NullPointerException, so no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
