/*
 * Binds the coupons filter dialog layout: a ButtonPairView, a RecyclerView and a plain view under
 * the ID sorting. Either inflate path ends in bind, which looks up the three views in that order.
 * If every lookup succeeds, bind wraps the FrameLayout root and the three views in one immutable
 * object. If any view is absent, bind throws before an object exists, so a caller never sees a
 * partly filled binding.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.ButtonPairView;

public final class FragmentCouponsFilterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's own ButtonPairView, so the view under R.id.button_pair must be that class
   * or a subclass. Otherwise the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final ButtonPairView buttonPair;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View sorting;

  private FragmentCouponsFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonPairView buttonPair, @NonNull RecyclerView recyclerView,
      @NonNull View sorting) {
    this.rootView = rootView;
    this.buttonPair = buttonPair;
    this.recyclerView = recyclerView;
    this.sorting = sorting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. With attachToParent true it is added
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_coupons_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // With several views missing, only the first in lookup order is named: button_pair, then
    // recycler_view, then sorting.
    missingId: {
      id = R.id.button_pair;
      ButtonPairView buttonPair = ViewBindings.findChildViewById(rootView, id);
      if (buttonPair == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sorting;
      View sorting = ViewBindings.findChildViewById(rootView, id);
      if (sorting == null) {
        break missingId;
      }

      return new FragmentCouponsFilterDialogBinding((FrameLayout) rootView, buttonPair, recyclerView, sorting);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
