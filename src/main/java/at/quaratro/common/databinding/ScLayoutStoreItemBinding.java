/*
 * Inflates or binds the store item layout and holds its root ConstraintLayout plus the children
 * root, name_text and price_text. The inflate overloads route the new view through bind, which
 * finds those children by ID in that order. A missing child raises a NullPointerException that
 * carries the missing ID's resource name.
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

public final class ScLayoutStoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by the ID root, separate from the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView priceText;

  private ScLayoutStoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.root = root;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by the addView below, not during inflation, and only when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.sc_layout_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutStoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.root;
      // id is updated before each search so that the error path reports the ID whose lookup
      // failed.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_text;
      // If the view with this ID is not an AppCompatTextView, the assignment throws
      // ClassCastException instead of taking the missing-ID path.
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // A bound view that is not a ConstraintLayout throws ClassCastException here.
      return new ScLayoutStoreItemBinding((ConstraintLayout) rootView, root, nameText, priceText);
    }
    // For example, when root is present and name_text is missing, the message names name_text and
    // price_text is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
