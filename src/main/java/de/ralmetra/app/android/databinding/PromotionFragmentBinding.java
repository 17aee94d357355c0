/*
 * Inflates promotion_fragment and binds three ViewStubs and a nested loading view under a
 * FrameLayout root. inflate resolves the stub, the loading container, the second stub and the
 * third stub, in that order. It throws a NullPointerException naming the first one missing.
 * getRoot and getRootLayout return the same root.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class PromotionFragmentBinding implements ViewBinding {
  @NonNull

  private final FrameLayout rootView;

  @NonNull
  public final ViewStub stub;

  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ViewStub thirdStub;

  @NonNull
  public static PromotionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.promotion_fragment, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added before the lookups
    // run, so it stays attached even if one of them fails.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.promotion_fragment_stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // The loading include is found under R.id.loading_view_container, not R.id.loading_view, and
      // then wrapped in a LoadingViewDefaultBinding.
      id = R.id.loading_view_container;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewDefaultBinding binding_loadingView = LoadingViewDefaultBinding.bind(loadingView);

      id = R.id.second_stub;
      ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      id = R.id.third_stub;
      ViewStub thirdStub = ViewBindings.findChildViewById(rootView, id);
      if (thirdStub == null) {
        break missingId;
      }

      // Casting the root here fails with a ClassCastException before the constructor runs if the
      // root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new PromotionFragmentBinding((FrameLayout) rootView, stub, binding_loadingView,
          secondStub, thirdStub, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private PromotionFragmentBinding(@NonNull FrameLayout rootView, @NonNull ViewStub stub,
      @NonNull LoadingViewDefaultBinding loadingView, @NonNull ViewStub secondStub,
      @NonNull ViewStub thirdStub, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.stub = stub;
    this.loadingView = loadingView;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
