/*
 * Wraps the dorrilia_claim_loading layout, whose root is a FrameLayout, and holds one required
 * child: a LoadingView. Both inflate overloads build the root and pass it to bind, which finds
 * that child by ID or throws naming it.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class DorriliaClaimLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingIndicator;

  private DorriliaClaimLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingIndicator) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaClaimLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaClaimLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params only. The addView below attaches it
    // when attachToParent is true, and throws if parent is null in that case.
    View root = inflater.inflate(R.layout.dorrilia_claim_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaClaimLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id at loading_indicator, so that is the only ID
    // this method can report missing.
    missingId: {
      id = R.id.loading_indicator;
      LoadingView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast to FrameLayout follows the lookup. A root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new DorriliaClaimLoadingBinding((FrameLayout) rootView, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
