/*
 * Inflates promotion_list_item_category, a FrameLayout root around one included content view, and
 * exposes that content through a PromotionListItemContentBinding. inflate resolves the single id
 * and binds the include. It throws a NullPointerException naming the id if the include is absent.
 * getRoot and getRootLayout return the same root.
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

public final class PromotionListItemCategoryBinding implements ViewBinding {
  @NonNull

  private final FrameLayout rootView;

  @NonNull
  public final PromotionListItemContentBinding content;

  @NonNull
  public static PromotionListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached. When attachToParent is true, it is
    // added right after, which requires a non-null parent.
    View rootView = inflater.inflate(R.layout.promotion_list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, a failure here always reports promotion_list_item_category_content.
    missingId: {
      id = R.id.promotion_list_item_category_content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind comes from that call and happens before the
      // constructor runs.
      PromotionListItemContentBinding binding_content = PromotionListItemContentBinding.bind(content);

      // The cast expects a FrameLayout root and throws a ClassCastException otherwise.
      return new PromotionListItemCategoryBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private PromotionListItemCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull PromotionListItemContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
