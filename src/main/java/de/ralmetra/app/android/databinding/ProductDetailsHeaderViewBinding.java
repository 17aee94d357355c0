/*
 * Binds product_details_header_view, a FrameLayout holding four TextViews for brand, name, legal
 * info and subtitle. Either inflate overload builds the layout and passes it to bind. bind
 * resolves the four ids in that order and returns a binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ProductDetailsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView brandView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView legalInfoView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Reached only from bind, so all five arguments are known to be non-null.
   */
  private ProductDetailsHeaderViewBinding(@NonNull FrameLayout rootView, @NonNull TextView brandView, @NonNull TextView nameView, @NonNull TextView legalInfoView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.brandView = brandView;
    this.nameView = nameView;
    this.legalInfoView = legalInfoView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // attach, when asked for, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.product_details_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the error
    // path, with id set to the view that was not found.
    missingId: {
      id = R.id.brand_view;
      TextView brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.legal_info_view;
      TextView legalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (legalInfoView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ProductDetailsHeaderViewBinding((FrameLayout) rootView, brandView, nameView, legalInfoView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
