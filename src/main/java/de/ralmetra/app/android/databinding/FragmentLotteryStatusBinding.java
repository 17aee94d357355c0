/*
 * Binds the lottery status screen: two ViewStubs and an included loading layout found under
 * R.id.loading_binding. bind checks the three children in field order, wraps the include in a
 * LoadingViewDefaultBinding, and throws naming the first missing id. inflate builds the tree and
 * calls bind.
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

public final class FragmentLotteryStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub contentStub;

  /**
   * The include is looked up by R.id.loading_binding, unlike the participation binding's
   * R.id.loading, so this layout must give its include that id.
   */
  @NonNull
  public final LoadingViewDefaultBinding loadingBinding;

  /**
   * Like contentStub, this stays the stub object after the stub is inflated and leaves the
   * hierarchy.
   */
  @NonNull
  public final ViewStub placeholderStub;

  private FragmentLotteryStatusBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub contentStub,
      @NonNull LoadingViewDefaultBinding loadingBinding,
      @NonNull ViewStub placeholderStub) {
    this.rootView = rootView;
    this.contentStub = contentStub;
    this.loadingBinding = loadingBinding;
    this.placeholderStub = placeholderStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching needs a non-null parent, otherwise addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lottery_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so a break carries the failing id out of the
    // block.
    missingId: {
      id = R.id.content_stub;
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      id = R.id.loading_binding;
      View loadingBindingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingBindingView == null) {
        break missingId;
      }
      LoadingViewDefaultBinding loadingBinding = LoadingViewDefaultBinding.bind(loadingBindingView);

      id = R.id.placeholder_stub;
      ViewStub placeholderStub = ViewBindings.findChildViewById(rootView, id);
      if (placeholderStub == null) {
        break missingId;
      }

      return new FragmentLotteryStatusBinding((FrameLayout) rootView, contentStub, loadingBinding, placeholderStub);
    }
    // Example: with content_stub present and loading_binding missing, id is R.id.loading_binding
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
