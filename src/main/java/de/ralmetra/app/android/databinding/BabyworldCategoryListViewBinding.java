/*
 * Provides typed references into the babyworld_category_list_view layout: a FrameLayout root
 * containing a LinearLayout item, an icon and a label. Callers inflate through either inflate
 * overload or hand an existing root to bind. Both routes end in bind, which checks that all three
 * children exist before building the binding. The returned object only points at those views and
 * keeps no other state.
 */
package de.ralmetra.app.android.databinding;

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
import de.ralmetra.app.android.R;

public final class BabyworldCategoryListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  /**
   * bind finds this view, the icon and the label by searching from the root view, so how they nest
   * inside the layout does not affect the lookups.
   */
  @NonNull
  public final LinearLayout categoryItem;

  @NonNull
  public final TextView categoryLabel;

  private BabyworldCategoryListViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryIcon,
      @NonNull LinearLayout categoryItem,
      @NonNull TextView categoryLabel) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryItem = categoryItem;
    this.categoryLabel = categoryLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyworldCategoryListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into layout params, so whoever
    // adds this view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyworldCategoryListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.babyworld_category_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyworldCategoryListViewBinding bind(@NonNull View rootView) {
    int id;
    // If category_icon is missing, the block breaks with id still equal to R.id.category_icon, and
    // category_item and category_label are never searched.
    missingId: {
      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_item;
      LinearLayout categoryItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryItem == null) {
        break missingId;
      }

      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so each constructor argument is
      // non-null.
      return new BabyworldCategoryListViewBinding((FrameLayout) rootView, categoryIcon, categoryItem, categoryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
