/*
 * Binds the sc_layout_receipt_header_item layout to a holder with headerTextView and rootTextView.
 * inflate creates the tree, and bind finds both below the root ConstraintLayout, throwing
 * NullPointerException with the first missing id's name.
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

public final class ScLayoutReceiptHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerTextView;

  /**
   * Typed as a plain View, so any view under root_text_view is accepted, and being found below the
   * root it is not rootView itself.
   */
  @NonNull
  public final View rootTextView;

  private ScLayoutReceiptHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView headerTextView, @NonNull View rootTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.rootTextView = rootTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutReceiptHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false returns the layout root for bind; addView attaches it only on request and
   * requires a non-null parent.
   */
  @NonNull
  public static ScLayoutReceiptHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_receipt_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutReceiptHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // header_text_view is checked first; when it is missing, root_text_view is never looked up.
      id = R.id.header_text_view;
      AppCompatTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.root_text_view;
      View rootTextView = ViewBindings.findChildViewById(rootView, id);
      if (rootTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ScLayoutReceiptHeaderItemBinding((ConstraintLayout) rootView, headerTextView, rootTextView);
    }
    // id holds the step that broke out, resolved here to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
