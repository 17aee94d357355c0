/*
 * Binds the lottery participation screen, which holds two ViewStubs and an included loading
 * layout. bind requires all three children, wraps the loading include in a
 * LoadingViewDefaultBinding, and throws naming the first id it does not find. inflate builds the
 * tree and calls bind.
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

public final class FragmentLotteryParticipationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so this field keeps pointing at
   * the stub rather than the content it produces; keep the view returned by its inflate to reach
   * that content.
   */
  @NonNull
  public final ViewStub contentStub;

  @NonNull
  public final LoadingViewDefaultBinding loading;

  @NonNull
  public final ViewStub placeholderStub;

  private FragmentLotteryParticipationBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub contentStub,
      @NonNull LoadingViewDefaultBinding loading,
      @NonNull ViewStub placeholderStub) {
    this.rootView = rootView;
    this.contentStub = contentStub;
    this.loading = loading;
    this.placeholderStub = placeholderStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryParticipationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only sets the root's layout params; attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_lottery_participation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryParticipationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_stub;
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The include's root is null-checked before it is passed to LoadingViewDefaultBinding.bind,
      // so that call never receives null from here.
      LoadingViewDefaultBinding loading = LoadingViewDefaultBinding.bind(loadingView);

      id = R.id.placeholder_stub;
      ViewStub placeholderStub = ViewBindings.findChildViewById(rootView, id);
      if (placeholderStub == null) {
        break missingId;
      }

      return new FragmentLotteryParticipationBinding((FrameLayout) rootView, contentStub, loading, placeholderStub);
    }
    // Example: if content_stub is found but loading is absent, id is R.id.loading and the
    // exception names that id; placeholder_stub is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
