/*
 * Wraps a cart form step layout: a title, a container LinearLayout, and back and continue buttons.
 * The root LinearLayout is exposed a second time as cartFormRoot. inflate creates the layout
 * detached, optionally adds it to parent, and then binds it. bind looks up the children in a fixed
 * order, takes cartFormRoot from the root itself, and throws on the first child it cannot find.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class ViewCartFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cartFormBtnBack;

  @NonNull
  public final Button cartFormBtnContinue;

  @NonNull
  public final LinearLayout cartFormContainer;

  /**
   * The same object as rootView. It is obtained by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout cartFormRoot;

  @NonNull
  public final TextView cartFormTitle;

  private ViewCartFormBinding(@NonNull LinearLayout rootView, @NonNull Button cartFormBtnBack,
      @NonNull Button cartFormBtnContinue, @NonNull LinearLayout cartFormContainer,
      @NonNull LinearLayout cartFormRoot, @NonNull TextView cartFormTitle) {
    this.rootView = rootView;
    this.cartFormBtnBack = cartFormBtnBack;
    this.cartFormBtnContinue = cartFormBtnContinue;
    this.cartFormContainer = cartFormContainer;
    this.cartFormRoot = cartFormRoot;
    this.cartFormTitle = cartFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches the view, the returned value is always the layout root,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.view_cart_form, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartFormBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id holding the first view that was not found.
    int id;
    // The failure message names the first missing view in this sequence. For example, if
    // cart_form_container and cart_form_title are both absent, it reports cart_form_container.
    missingId: {
      id = R.id.cart_form_btn_back;
      Button cartFormBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (cartFormBtnBack == null) {
        break missingId;
      }

      id = R.id.cart_form_btn_continue;
      Button cartFormBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (cartFormBtnContinue == null) {
        break missingId;
      }

      id = R.id.cart_form_container;
      LinearLayout cartFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartFormContainer == null) {
        break missingId;
      }

      // This cast sits between lookups but assigns no id. A root that is not a LinearLayout throws
      // a ClassCastException here, after the first three lookups have succeeded.
      LinearLayout cartFormRoot = (LinearLayout) rootView;

      id = R.id.cart_form_title;
      TextView cartFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartFormTitle == null) {
        break missingId;
      }

      // rootView is cast again, so the first and fifth constructor arguments are the same view.
      return new ViewCartFormBinding((LinearLayout) rootView, cartFormBtnBack, cartFormBtnContinue,
          cartFormContainer, cartFormRoot, cartFormTitle);
    }
    // id holds the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
