/*
 * Gives typed access to the nine views of the sc_layout_cart_quantity layout: add, remove, plus
 * and minus image buttons, a QuantityTextSwitcher inside a FrameLayout container, a background and
 * two separators. Unlike the detached inflate pattern, the only inflate here attaches the layout
 * directly to a required parent and binds against that parent, so getRoot returns the parent that
 * was passed in. bind can also wrap any existing view that contains all nine ids. Lookups run in a
 * fixed order, and the first id that is absent stops the search and is named in the thrown
 * exception.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.quantity.QuantityTextSwitcher;

public final class ScLayoutCartQuantityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View leftSeparator;

  @NonNull
  public final AppCompatImageButton quantityAddButton;

  @NonNull
  public final View quantityBackground;

  @NonNull
  public final FrameLayout quantityContainer;

  @NonNull
  public final AppCompatImageButton quantityMinusButton;

  @NonNull
  public final AppCompatImageButton quantityPlusButton;

  @NonNull
  public final AppCompatImageButton quantityRemoveButton;

  @NonNull
  public final QuantityTextSwitcher quantityTextSwitcher;

  @NonNull
  public final View rightSeparator;

  private ScLayoutCartQuantityBinding(@NonNull View rootView, @NonNull View leftSeparator, @NonNull AppCompatImageButton quantityAddButton, @NonNull View quantityBackground, @NonNull FrameLayout quantityContainer, @NonNull AppCompatImageButton quantityMinusButton, @NonNull AppCompatImageButton quantityPlusButton, @NonNull AppCompatImageButton quantityRemoveButton, @NonNull QuantityTextSwitcher quantityTextSwitcher, @NonNull View rightSeparator) {
    this.rootView = rootView;
    this.leftSeparator = leftSeparator;
    this.quantityAddButton = quantityAddButton;
    this.quantityBackground = quantityBackground;
    this.quantityContainer = quantityContainer;
    this.quantityMinusButton = quantityMinusButton;
    this.quantityPlusButton = quantityPlusButton;
    this.quantityRemoveButton = quantityRemoveButton;
    this.quantityTextSwitcher = quantityTextSwitcher;
    this.rightSeparator = rightSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCartQuantityBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This overload always attaches, so a null parent is rejected here with the message "parent"
    // before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation means the layout's views end up as children of parent, not under
    // a separate root returned by this call.
    inflater.inflate(R.layout.sc_layout_cart_quantity, parent);
    // Binding against parent is what lets the lookups find the views just added; rootView is
    // therefore typed as plain View, and no ConstraintLayout cast is applied.
    return bind(parent);
  }

  @NonNull
  public static ScLayoutCartQuantityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With nine required ids, the id left in id tells which one broke the chain; for example, a
    // layout with no quantity_minus_button passes the first four checks and stops there, leaving
    // the plus, remove, text switcher and right separator ids unsearched.
    missingId: {
      id = R.id.left_separator;
      View leftSeparator = ViewBindings.findChildViewById(rootView, id);
      if (leftSeparator == null) {
        break missingId;
      }

      id = R.id.quantity_add_button;
      AppCompatImageButton quantityAddButton = ViewBindings.findChildViewById(rootView, id);
      if (quantityAddButton == null) {
        break missingId;
      }

      id = R.id.quantity_background;
      View quantityBackground = ViewBindings.findChildViewById(rootView, id);
      if (quantityBackground == null) {
        break missingId;
      }

      id = R.id.quantity_container;
      // The generic lookup is cast to FrameLayout when assigned, so a view with this id of another
      // type throws ClassCastException instead of breaking to the missing-id path.
      FrameLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.quantity_minus_button;
      AppCompatImageButton quantityMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (quantityMinusButton == null) {
        break missingId;
      }

      id = R.id.quantity_plus_button;
      AppCompatImageButton quantityPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (quantityPlusButton == null) {
        break missingId;
      }

      id = R.id.quantity_remove_button;
      AppCompatImageButton quantityRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (quantityRemoveButton == null) {
        break missingId;
      }

      id = R.id.quantity_text_switcher;
      QuantityTextSwitcher quantityTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextSwitcher == null) {
        break missingId;
      }

      id = R.id.right_separator;
      View rightSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rightSeparator == null) {
        break missingId;
      }

      // Only a view that passes all nine null checks reaches the constructor, so each public field
      // is non-null for the binding's lifetime.
      return new ScLayoutCartQuantityBinding(rootView, leftSeparator, quantityAddButton, quantityBackground, quantityContainer, quantityMinusButton, quantityPlusButton, quantityRemoveButton, quantityTextSwitcher, rightSeparator);
    }
    // getResourceName resolves the last stored id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
