/*
 * Wraps the sc_layout_category layout in a holder with a RecyclerView list and a Toolbar. inflate
 * builds the tree, and bind resolves categoryList and then categoryToolbar below the root. It
 * returns the holder, or throws NullPointerException naming the first id it could not find.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final Toolbar categoryToolbar;

  private ScLayoutCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView categoryList, @NonNull Toolbar categoryToolbar) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.categoryToolbar = categoryToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false returns the layout root instead of parent, so bind always sees this
   * layout's root; attaching is done by addView afterwards.
   */
  @NonNull
  public static ScLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.category_list;
      // The typed assignment throws ClassCastException if the view with this id is not a
      // RecyclerView.
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.category_toolbar;
      // The Toolbar here is the androidx.appcompat one; a platform Toolbar under this id would
      // fail the typed assignment.
      Toolbar categoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (categoryToolbar == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, else ClassCastException.
      return new ScLayoutCategoryBinding((ConstraintLayout) rootView, categoryList, categoryToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
