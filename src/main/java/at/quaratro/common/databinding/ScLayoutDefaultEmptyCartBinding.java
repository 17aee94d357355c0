/*
 * Inflates the sc_layout_default_empty_cart layout directly into a required parent and binds
 * against that parent. getRoot therefore returns the parent, and the two buttons, the image view
 * and the view held in the inflate field are found among its children.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutDefaultEmptyCartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton acBackToScanBtn;

  @NonNull
  public final AppCompatImageView emptyCartImageView;

  /**
   * A field and a static method both named inflate coexist, since Java keeps field and method
   * names apart.
   */
  @NonNull
  public final View inflate;

  private ScLayoutDefaultEmptyCartBinding(@NonNull View rootView, @NonNull AppCompatButton actionButton, @NonNull AppCompatButton acBackToScanBtn, @NonNull AppCompatImageView emptyCartImageView, @NonNull View inflate) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.acBackToScanBtn = acBackToScanBtn;
    this.emptyCartImageView = emptyCartImageView;
    this.inflate = inflate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutDefaultEmptyCartBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, so nothing is inflated when the call is going to
    // fail.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it. Calling it twice on
    // one parent adds a second copy, and bind then finds the first child in order that holds each
    // id.
    inflater.inflate(R.layout.sc_layout_default_empty_cart, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutDefaultEmptyCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run action_button, ac_back_to_scan_btn, empty_cart_image_view, inflate; the first
    // missing one ends the block and is the one named.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ac_back_to_scan_btn;
      AppCompatButton acBackToScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (acBackToScanBtn == null) {
        break missingId;
      }

      id = R.id.empty_cart_image_view;
      AppCompatImageView emptyCartImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartImageView == null) {
        break missingId;
      }

      id = R.id.inflate;
      View inflate = ViewBindings.findChildViewById(rootView, id);
      if (inflate == null) {
        break missingId;
      }

      return new ScLayoutDefaultEmptyCartBinding(rootView, actionButton, acBackToScanBtn, emptyCartImageView, inflate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
