/*
 * Inflates or binds the receipt promotion item layout and holds its root ConstraintLayout plus the
 * children with IDs root, title_text and value_text. Both inflate overloads end in bind, which
 * looks each child up by ID beneath the given view and throws if any is absent. A binding that is
 * returned therefore has every field set, and a layout that lacks a view fails at bind time rather
 * than later.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutReceiptPromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the ID root beneath the bound view, so it is a separate field from the view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  private ScLayoutReceiptPromotionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.root = root;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutReceiptPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutReceiptPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the later addView alone decides whether the view joins the
    // parent.
    View root = inflater.inflate(R.layout.sc_layout_receipt_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutReceiptPromotionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps out of this block to the shared error path below, and id still
    // holds the ID that was being looked up at that moment.
    missingId: {
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss, so later IDs are not checked once
      // one is missing.
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new ScLayoutReceiptPromotionItemBinding((ConstraintLayout) rootView, root, titleText, valueText);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, with root
    // present but title_text absent, the message names title_text and value_text is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
