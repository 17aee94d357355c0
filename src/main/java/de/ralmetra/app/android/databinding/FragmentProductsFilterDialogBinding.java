/*
 * Wraps the fragment_products_filter_dialog layout in a holder of a loading-layout binding, a
 * title and a header view under a FrameLayout root. inflate defers to bind. bind looks up the
 * three ids in order, wraps the loading layout as soon as its root is found, and throws a
 * NullPointerException naming the first missing id.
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
import de.ralmetra.app.android.ui.shared.view.BottomSheetHeader;

public final class FragmentProductsFilterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  @NonNull
  public final TextView title;

  /**
   * Typed BottomSheetHeader although its id is toolbar. A view of another class there fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final BottomSheetHeader toolbar;

  private FragmentProductsFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingViewDefaultBinding loadingView,
      @NonNull TextView title,
      @NonNull BottomSheetHeader toolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_products_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The wrapper is built before title and toolbar are checked.
      LoadingViewDefaultBinding binding_loadingView = LoadingViewDefaultBinding.bind(loadingView);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BottomSheetHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentProductsFilterDialogBinding((FrameLayout) rootView, binding_loadingView, title, toolbar);
    }
    // For example, if only toolbar is missing, id is R.id.toolbar here and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
