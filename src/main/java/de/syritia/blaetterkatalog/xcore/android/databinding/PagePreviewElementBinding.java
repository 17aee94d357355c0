/*
 * Wraps the page_preview_element layout, a FrameLayout root holding a page container, a text label
 * and a thumbnail image, in one object with typed final fields. The inflate overloads expand the
 * layout and hand the root to bind. bind resolves the three child views by id and fails with the
 * name of the first missing one, so a returned binding always has all of its fields set.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class PagePreviewElementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final TextView pageLabel;

  @NonNull
  public final ImageView pageThumbnail;

  /**
   * Only bind calls this constructor, after it has checked that every view is present.
   */
  private PagePreviewElementBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout pageContainer, @NonNull TextView pageLabel,
      @NonNull ImageView pageThumbnail) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
    this.pageLabel = pageLabel;
    this.pageThumbnail = pageThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePreviewElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which receives addView after inflation.
   */
  @NonNull
  public static PagePreviewElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's own root, which is what bind must receive; parent
    // is used only for layout parameters until it is added below.
    View root = inflater.inflate(R.layout.page_preview_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePreviewElementBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The lookups run in the order container, label, thumbnail; for example, with only
    // page_thumbnail missing, the first two succeed and the exception names page_thumbnail.
    missingId: {
      id = R.id.page_container;
      LinearLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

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

      // The root must be a FrameLayout for this cast to succeed.
      return new PagePreviewElementBinding((FrameLayout) rootView, pageContainer, pageLabel,
          pageThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
