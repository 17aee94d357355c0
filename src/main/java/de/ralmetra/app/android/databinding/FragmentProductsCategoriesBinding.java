/*
 * Wraps the fragment_products_categories layout in a holder of a button, a card, a placeholder
 * view and a RecyclerView under a FrameLayout root. inflate defers to bind. bind resolves the four
 * ids in order and either builds the holder or throws a NullPointerException naming the first
 * missing one.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentProductsCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Typed as plain View, so any view class at R.id.placeholder is accepted and only its presence
   * is checked.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProductsCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull Button button,
      @NonNull MaterialCardView cardView,
      @NonNull View placeholder,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below. A non-null parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.fragment_products_categories, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to its resource, so the code after the block
    // knows which lookup failed.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentProductsCategoriesBinding((FrameLayout) rootView, button, cardView, placeholder, recyclerView);
    }
    // For example, a layout lacking card_view stops at the second lookup, leaving id as
    // R.id.card_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
