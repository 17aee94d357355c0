/*
 * Wraps the sg_cart_footer_layout tree in typed fields for the keep-scanning button, the footer
 * container, the pay button, the savings view and the total view. The inflate overloads inflate
 * that layout and pass its root to bind. bind resolves the five IDs one after another and either
 * builds the binding or throws, naming the first ID it could not find.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lorrilix.core.cart.footer.DiscountSummaryView;
import com.lorrilix.core.cart.footer.PayButton;
import com.lorrilix.core.cart.footer.TotalPriceView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class SgCartFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View btnKeepScanning;

  @NonNull
  public final FrameLayout footerContainer;

  /**
   * Declared with library view types, not plain View, so callers can use PayButton,
   * DiscountSummaryView and TotalPriceView methods without casting.
   */
  @NonNull
  public final PayButton payButton;

  @NonNull
  public final DiscountSummaryView savingsLayout;

  @NonNull
  public final TotalPriceView totalLayout;

  private SgCartFooterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View btnKeepScanning,
      @NonNull FrameLayout footerContainer,
      @NonNull PayButton payButton,
      @NonNull DiscountSummaryView savingsLayout,
      @NonNull TotalPriceView totalLayout) {
    this.rootView = rootView;
    this.btnKeepScanning = btnKeepScanning;
    this.footerContainer = footerContainer;
    this.payButton = payButton;
    this.savingsLayout = savingsLayout;
    this.totalLayout = totalLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgCartFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgCartFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. The optional addView afterwards is the only place it joins
    // parent, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.sg_cart_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgCartFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and goes straight to the throw
    // below, with id still naming the lookup that failed.
    missingId: {
      id = R.id.btn_keep_scanning;
      View btnKeepScanning = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepScanning == null) {
        break missingId;
      }

      id = R.id.footer_container;
      // The lookup is generic, so the declared type sets the cast. A view with this ID that is not
      // a FrameLayout fails here with ClassCastException instead of returning null.
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.pay_button;
      PayButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.savings_layout;
      DiscountSummaryView savingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingsLayout == null) {
        break missingId;
      }

      id = R.id.total_layout;
      TotalPriceView totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // Requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException at this cast.
      return new SgCartFooterLayoutBinding((FrameLayout) rootView, btnKeepScanning, footerContainer, payButton, savingsLayout, totalLayout);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
