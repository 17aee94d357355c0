/*
 * Gives typed access to the babywelt_fragment layout: a FrameLayout root holding a ViewStub, an
 * included loading layout, an ImageView logo, a RecyclerView and a Toolbar. Both inflate methods
 * inflate the layout and pass its root to bind, which is also the entry point for a tree inflated
 * elsewhere. bind resolves each child by id in a fixed order and returns a binding with all child
 * fields set, or throws. The included loading layout is resolved in two steps, first as a plain
 * View and then through LoadingViewDefaultBinding.bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class BabyweltFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub benefitsStub;

  @NonNull
  public final LoadingViewDefaultBinding includeLoading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private BabyweltFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub benefitsStub,
      @NonNull LoadingViewDefaultBinding includeLoading,
      @NonNull ImageView logo,
      @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.benefitsStub = benefitsStub;
    this.includeLoading = includeLoading;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyweltFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyweltFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.babywelt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyweltFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bind expects the stub still in the tree; ViewStub replaces itself with its layout when
      // inflated, so a tree bound after that point need not hold a ViewStub under this id.
      id = R.id.benefits_stub;
      ViewStub benefitsStub = ViewBindings.findChildViewById(rootView, id);
      if (benefitsStub == null) {
        break missingId;
      }

      id = R.id.include_loading;
      View includeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (includeLoadingView == null) {
        break missingId;
      }
      // Runs before logo, recyclerView and toolbar are searched; anything the nested bind throws
      // leaves this method at once and skips the remaining lookups.
      LoadingViewDefaultBinding includeLoading = LoadingViewDefaultBinding.bind(includeLoadingView);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a different root type passed to bind fails
      // here with ClassCastException, even after every lookup has succeeded.
      return new BabyweltFragmentBinding((FrameLayout) rootView, benefitsStub, includeLoading, logo, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
