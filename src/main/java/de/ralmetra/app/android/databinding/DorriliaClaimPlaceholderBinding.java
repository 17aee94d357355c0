/*
 * Wraps the dorrilia_claim_placeholder layout, whose root is a FrameLayout, and keeps a typed
 * reference to its one required child, a RelativeLayout named container. inflate creates the root,
 * optionally attaches it, then calls bind, which resolves container by ID or throws naming it.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class DorriliaClaimPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  private DorriliaClaimPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaClaimPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaClaimPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The conditional addView attaches afterwards, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dorrilia_claim_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaClaimPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is checked, so when the block breaks, the exception always names container.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The FrameLayout cast happens after container is found. Passing a root of another type
      // throws ClassCastException at this line.
      return new DorriliaClaimPlaceholderBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
