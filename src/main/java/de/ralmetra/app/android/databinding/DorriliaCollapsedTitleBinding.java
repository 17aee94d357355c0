/*
 * Wraps the dorrilia_collapsed_title layout, whose root is a FrameLayout, and holds its required
 * title TextView. Besides the inflate overloads, bind is also called by DorriliaContentBinding on
 * an already inflated view, so a missing title there fails the enclosing bind too.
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

public final class DorriliaCollapsedTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private DorriliaCollapsedTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaCollapsedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent, so it has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaCollapsedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params without attaching. The conditional addView below
    // attaches, and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dorrilia_collapsed_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaCollapsedTitleBinding bind(@NonNull View rootView) {
    int id;
    // With title as the only lookup, any break leaves id at title, which is what the exception
    // reports.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout follows the successful lookup. A root of another type throws
      // ClassCastException here.
      return new DorriliaCollapsedTitleBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
