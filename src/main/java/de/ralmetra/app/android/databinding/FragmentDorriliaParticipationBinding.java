/*
 * Binds the Dorrilia participation layout: a FrameLayout root with a ViewStub named container, a
 * loading view wrapped in a LoadingViewDefaultBinding, and a ViewStub named placeholder. bind
 * looks these up in that order and builds the nested loading binding as soon as its view is found.
 * The caller gets the stubs themselves and decides which one to inflate. Every field is final and
 * set once by the private constructor.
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

public final class FragmentDorriliaParticipationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the stub, not the content it inflates. After inflation the stub leaves the hierarchy,
   * but this field still refers to it.
   */
  @NonNull
  public final ViewStub container;

  /**
   * A nested binding made from the view with R.id.loading.
   */
  @NonNull
  public final LoadingViewDefaultBinding loading;

  @NonNull
  public final ViewStub placeholder;

  private FragmentDorriliaParticipationBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub container,
      @NonNull LoadingViewDefaultBinding loading,
      @NonNull ViewStub placeholder) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorriliaParticipationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorriliaParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached during inflation and is added by hand afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dorrilia_participation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorriliaParticipationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so the error path names the first missing view. For
    // example, if loading and placeholder are both absent, only loading is reported.
    missingId: {
      id = R.id.container;
      ViewStub container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Built before placeholder is checked. If placeholder is missing, this object is discarded
      // and bind throws.
      LoadingViewDefaultBinding loading = LoadingViewDefaultBinding.bind(loadingView);

      id = R.id.placeholder;
      ViewStub placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new FragmentDorriliaParticipationBinding((FrameLayout) rootView, container, loading, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
