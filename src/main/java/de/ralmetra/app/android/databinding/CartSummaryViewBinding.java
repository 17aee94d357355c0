/*
 * Binds the fourteen child views of the cart summary layout, among them four CartSummaryRow views,
 * a button with its container, and the promotion fees and wmc code rows. Callers either inflate
 * the layout, optionally attaching it to a parent, or hand an existing root to bind. bind resolves
 * the children in the same order as the fields and stops at the first missing one, throwing a
 * NullPointerException that names that id's resource. Only when all fourteen lookups succeed is
 * the root cast to FrameLayout and the binding built.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.cart.CartSummaryRow;

public final class CartSummaryViewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; a root of any other class
   * makes bind throw ClassCastException, but only after every child lookup has passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Held as a plain View, like rowBinding and separator, so only View methods are available on it
   * without a cast of the caller's own.
   */
  @NonNull
  public final View checkoutButtonContainer;

  @NonNull
  public final ImageView discountButtonIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView promotionFeesAction;

  @NonNull
  public final ImageView promotionFeesChevron;

  @NonNull
  public final FrameLayout promotionFeesRow;

  @NonNull
  public final View rowBinding;

  @NonNull
  public final View separator;

  @NonNull
  public final CartSummaryRow shippingCostRow;

  @NonNull
  public final CartSummaryRow subtotalRow;

  @NonNull
  public final CartSummaryRow surchargeCostRow;

  @NonNull
  public final CartSummaryRow totalPriceRow;

  @NonNull
  public final FrameLayout wmcCodeRow;

  private CartSummaryViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button button,
      @NonNull View checkoutButtonContainer,
      @NonNull ImageView discountButtonIcon,
      @NonNull TextView infoText,
      @NonNull TextView promotionFeesAction,
      @NonNull ImageView promotionFeesChevron,
      @NonNull FrameLayout promotionFeesRow,
      @NonNull View rowBinding,
      @NonNull View separator,
      @NonNull CartSummaryRow shippingCostRow,
      @NonNull CartSummaryRow subtotalRow,
      @NonNull CartSummaryRow surchargeCostRow,
      @NonNull CartSummaryRow totalPriceRow,
      @NonNull FrameLayout wmcCodeRow) {
    this.rootView = rootView;
    this.button = button;
    this.checkoutButtonContainer = checkoutButtonContainer;
    this.discountButtonIcon = discountButtonIcon;
    this.infoText = infoText;
    this.promotionFeesAction = promotionFeesAction;
    this.promotionFeesChevron = promotionFeesChevron;
    this.promotionFeesRow = promotionFeesRow;
    this.rowBinding = rowBinding;
    this.separator = separator;
    this.shippingCostRow = shippingCostRow;
    this.subtotalRow = subtotalRow;
    this.surchargeCostRow = surchargeCostRow;
    this.totalPriceRow = totalPriceRow;
    this.wmcCodeRow = wmcCodeRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; addView runs only
    // for a true flag, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSummaryViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Unlike the three-argument form, this overload always adds the root to parent, so parent must
    // be non-null; the result matches calling inflate with attachToParent true.
    View root = inflater.inflate(R.layout.cart_summary_view, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static CartSummaryViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup returned null, for use in the error message.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkout_button_container;
      View checkoutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonContainer == null) {
        break missingId;
      }

      id = R.id.discount_button_icon;
      ImageView discountButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountButtonIcon == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.promotion_fees_action;
      TextView promotionFeesAction = ViewBindings.findChildViewById(rootView, id);
      if (promotionFeesAction == null) {
        break missingId;
      }

      id = R.id.promotion_fees_chevron;
      ImageView promotionFeesChevron = ViewBindings.findChildViewById(rootView, id);
      if (promotionFeesChevron == null) {
        break missingId;
      }

      id = R.id.promotion_fees_row;
      FrameLayout promotionFeesRow = ViewBindings.findChildViewById(rootView, id);
      if (promotionFeesRow == null) {
        break missingId;
      }

      id = R.id.row_binding;
      View rowBinding = ViewBindings.findChildViewById(rootView, id);
      if (rowBinding == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shipping_cost_row;
      CartSummaryRow shippingCostRow = ViewBindings.findChildViewById(rootView, id);
      if (shippingCostRow == null) {
        break missingId;
      }

      id = R.id.subtotal_row;
      CartSummaryRow subtotalRow = ViewBindings.findChildViewById(rootView, id);
      if (subtotalRow == null) {
        break missingId;
      }

      id = R.id.surcharge_cost_row;
      CartSummaryRow surchargeCostRow = ViewBindings.findChildViewById(rootView, id);
      if (surchargeCostRow == null) {
        break missingId;
      }

      id = R.id.total_price_row;
      CartSummaryRow totalPriceRow = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceRow == null) {
        break missingId;
      }

      id = R.id.wmc_code_row;
      FrameLayout wmcCodeRow = ViewBindings.findChildViewById(rootView, id);
      if (wmcCodeRow == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup has passed, so a missing child is reported
      // before a wrong root type would be.
      return new CartSummaryViewBinding((FrameLayout) rootView, button, checkoutButtonContainer, discountButtonIcon, infoText, promotionFeesAction, promotionFeesChevron, promotionFeesRow, rowBinding, separator, shippingCostRow, subtotalRow, surchargeCostRow, totalPriceRow, wmcCodeRow);
    }
    // getResourceName turns the numeric id into its full package:type/name form. For example, if
    // every lookup from button through rowBinding succeeds but separator is missing, id was last
    // set to R.id.separator, so the message ends in id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
