/*
 * Binds product_variant_color_bubble, a FrameLayout with three plain Views for border, color
 * bubble and selected overlay. Three entry points inflate the layout: detached, optionally
 * attached, or always attached. All of them pass the new root to bind, which requires all three
 * ids.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ProductVariantColorBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are typed View, so any widget type under these ids passes the lookup.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View colorBubble;

  @NonNull
  public final View selectedOverlay;

  private ProductVariantColorBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull View border,
      @NonNull View colorBubble,
      @NonNull View selectedOverlay) {
    this.rootView = rootView;
    this.border = border;
    this.colorBubble = colorBubble;
    this.selectedOverlay = selectedOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductVariantColorBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductVariantColorBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching waits for the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_variant_color_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Gives the same result as the three-argument form with attachToParent true: the bubble is
   * always added to parent.
   */
  @NonNull
  public static ProductVariantColorBubbleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.product_variant_color_bubble, parent, false);
    // Attaches unconditionally, so a null parent throws here.
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ProductVariantColorBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run border, color_bubble, then selected_overlay, and the first null leaves the block
    // with its id kept for the message.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.color_bubble;
      View colorBubble = ViewBindings.findChildViewById(rootView, id);
      if (colorBubble == null) {
        break missingId;
      }

      id = R.id.selected_overlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      return new ProductVariantColorBubbleBinding((FrameLayout) rootView, border, colorBubble, selectedOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
