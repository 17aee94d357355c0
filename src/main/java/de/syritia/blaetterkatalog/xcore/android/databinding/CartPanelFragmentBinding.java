/*
 * Binds cart_panel_fragment, a RelativeLayout whose only required child is a
 * SwipeDisablingViewPager under cart_content. The inflate overloads inflate the layout without
 * attaching it, optionally add it to the given parent, and delegate to bind. bind looks up the
 * pager and throws a NullPointerException naming cart_content when it is absent.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.android.codebase.app.commonview.views.viewpager.SwipeDisablingViewPager;
import de.syritia.blaetterkatalog.xcore.android.R;

public final class CartPanelFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeDisablingViewPager cartContent;

  private CartPanelFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeDisablingViewPager cartContent) {
    this.rootView = rootView;
    this.cartContent = cartContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the RelativeLayout root rather than the parent, and
    // bind expects that root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.cart_panel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartPanelFragmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cart_content;
      // The generic lookup casts to SwipeDisablingViewPager at this assignment, so a view of
      // another class under cart_content throws ClassCastException instead of returning null.
      SwipeDisablingViewPager cartContent = ViewBindings.findChildViewById(rootView, id);
      if (cartContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the pager is found, so a root of another
      // type fails with ClassCastException here.
      return new CartPanelFragmentBinding((RelativeLayout) rootView, cartContent);
    }
    // This is reached only when the pager lookup returned null. id is always cart_content here,
    // since it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
