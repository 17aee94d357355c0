/*
 * Binds the Dorrilia screen layout, whose FrameLayout root holds two ViewStubs and a loading view
 * wrapped in a LoadingViewDefaultBinding. bind finds content_stub, fallback_stub and
 * loading_binding in that order and builds the nested loading binding from the last. It stores all
 * three in final fields. The stubs are kept as stubs, so their content appears only when the
 * caller inflates one of them.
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

public final class FragmentDorriliaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An inflated ViewStub takes itself out of the hierarchy, so this field keeps pointing at the
   * stub rather than at the content that replaces it.
   */
  @NonNull
  public final ViewStub contentStub;

  @NonNull
  public final ViewStub fallbackStub;

  @NonNull
  public final LoadingViewDefaultBinding loadingBinding;

  private FragmentDorriliaBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub contentStub,
      @NonNull ViewStub fallbackStub,
      @NonNull LoadingViewDefaultBinding loadingBinding) {
    this.rootView = rootView;
    this.contentStub = contentStub;
    this.fallbackStub = fallbackStub;
    this.loadingBinding = loadingBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorriliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorriliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. Attaching afterwards with addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_dorrilia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorriliaBinding bind(@NonNull View rootView) {
    int id;
    // Both stubs must still be in the hierarchy when bind runs, because an inflated stub is no
    // longer there to be found.
    missingId: {
      id = R.id.content_stub;
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      id = R.id.fallback_stub;
      ViewStub fallbackStub = ViewBindings.findChildViewById(rootView, id);
      if (fallbackStub == null) {
        break missingId;
      }

      id = R.id.loading_binding;
      View loadingBindingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingBindingView == null) {
        break missingId;
      }
      // Built only after the loading view is found, and passed on as a binding object rather than
      // a raw View.
      LoadingViewDefaultBinding loadingBinding = LoadingViewDefaultBinding.bind(loadingBindingView);

      return new FragmentDorriliaBinding((FrameLayout) rootView, contentStub, fallbackStub, loadingBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
