/*
 * Binds the sg_product_scan_overlay layout, a FrameLayout root holding a product layout and three
 * warning text views. Both inflate variants inflate this layout and pass the result to bind. bind
 * finds the four children by ID in order and then constructs the binding. If any is absent, it
 * throws instead, naming the first missing ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.lorrilix.core.views.list_items.DefaultAddToCartProductLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class SgProductScanOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the library's DefaultAddToCartProductLayout, so its own methods are available without
   * a cast.
   */
  @NonNull
  public final DefaultAddToCartProductLayout productLayout;

  /**
   * warningLabel, warningText and warningTextView are three distinct TextViews bound from three
   * different IDs.
   */
  @NonNull
  public final TextView warningLabel;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTextView;

  private SgProductScanOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull DefaultAddToCartProductLayout productLayout,
      @NonNull TextView warningLabel,
      @NonNull TextView warningText,
      @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.productLayout = productLayout;
    this.warningLabel = warningLabel;
    this.warningText = warningText;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgProductScanOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgProductScanOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as attachToRoot, the inflater returns the layout root itself rather than parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.sg_product_scan_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgProductScanOverlayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit for all four checks. Falling out of it always means
    // some lookup returned null.
    missingId: {
      id = R.id.product_layout;
      DefaultAddToCartProductLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.warning_label;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warning_text_view;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // Constructed only when all four children were found. The cast requires the inflated or
      // supplied root to be a FrameLayout.
      return new SgProductScanOverlayBinding((FrameLayout) rootView, productLayout, warningLabel, warningText, warningTextView);
    }
    // If only warning_text_view is missing, the first three checks pass. id then holds
    // warning_text_view when this line builds the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
