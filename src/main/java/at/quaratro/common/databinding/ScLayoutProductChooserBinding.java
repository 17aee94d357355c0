/*
 * Binds the product chooser layout, exposing the add-to-cart image button, the close image, an
 * inner ConstraintLayout and a RecyclerView as typed final fields. inflate builds the root and
 * passes it to bind, which looks up the four ids in order and either calls the private constructor
 * or throws a NullPointerException naming the first id not found.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutProductChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton addToCartButton;

  @NonNull
  public final AppCompatImageView buttonClose;

  /**
   * An inner ConstraintLayout, separate from the one getRoot() returns even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout contentContainerLayout;

  /**
   * Stored as found; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView productsRecycler;

  private ScLayoutProductChooserBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton addToCartButton, @NonNull AppCompatImageView buttonClose, @NonNull ConstraintLayout contentContainerLayout, @NonNull RecyclerView productsRecycler) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.buttonClose = buttonClose;
    this.contentContainerLayout = contentContainerLayout;
    this.productsRecycler = productsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutProductChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose XML layout attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutProductChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_product_chooser, parent, false);
    // attachToParent true needs a non-null parent, because the view is added with addView only
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutProductChooserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first miss, so when both button_close and products_recycler are absent,
    // only button_close is reported.
    missingId: {
      id = R.id.add_to_cart_button;
      AppCompatImageButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.content_container_layout;
      ConstraintLayout contentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLayout == null) {
        break missingId;
      }

      id = R.id.products_recycler;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ScLayoutProductChooserBinding((ConstraintLayout) rootView, addToCartButton, buttonClose, contentContainerLayout, productsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
