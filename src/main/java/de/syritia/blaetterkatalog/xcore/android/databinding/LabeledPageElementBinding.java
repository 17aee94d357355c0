/*
 * Binds the labeled_page_element layout: a FrameLayout root holding a TextView label and an
 * ImageView thumbnail. The inflate overloads build the tree and pass it to bind, which looks up
 * both children by ID and returns a binding only if both exist.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class LabeledPageElementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pageLabel;

  @NonNull
  public final ImageView pageThumbnail;

  private LabeledPageElementBinding(@NonNull FrameLayout rootView, @NonNull TextView pageLabel,
      @NonNull ImageView pageThumbnail) {
    this.rootView = rootView;
    this.pageLabel = pageLabel;
    this.pageThumbnail = pageThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledPageElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabeledPageElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation never adds the view to parent. The check below adds it
    // only on request.
    View root = inflater.inflate(R.layout.labeled_page_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabeledPageElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it pointing at the view that was not
      // found.
      id = R.id.page_label;
      TextView pageLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageLabel == null) {
        break missingId;
      }

      id = R.id.page_thumbnail;
      ImageView pageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (pageThumbnail == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after both children were found. It throws
      // ClassCastException if the root has another type.
      return new LabeledPageElementBinding((FrameLayout) rootView, pageLabel, pageThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
