/*
 * Wraps the fragment_products_filter_root layout in a holder of a button pair, a card and a
 * RecyclerView under a FrameLayout root. inflate defers to bind. bind resolves the three ids in
 * order and either builds the holder or throws a NullPointerException naming the first missing
 * one.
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
import com.google.android.material.card.MaterialCardView;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.ButtonPairView;

public final class FragmentProductsFilterRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonPairView buttonPair;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FragmentProductsFilterRootBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonPairView buttonPair,
      @NonNull MaterialCardView cardView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonPair = buttonPair;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsFilterRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsFilterRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below. A non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_products_filter_root, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsFilterRootBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and leaves id on the lookup that failed.
    missingId: {
      id = R.id.button_pair;
      ButtonPairView buttonPair = ViewBindings.findChildViewById(rootView, id);
      if (buttonPair == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout, even when every child
      // was found.
      return new FragmentProductsFilterRootBinding((FrameLayout) rootView, buttonPair, cardView, recyclerView);
    }
    // For example, with button_pair missing the walk stops at the first lookup and id is
    // R.id.button_pair for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
