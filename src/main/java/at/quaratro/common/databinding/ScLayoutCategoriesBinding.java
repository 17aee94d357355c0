/*
 * Inflates the sc_layout_categories layout straight into a required parent and binds against that
 * parent, so the holder's root is the parent view and categoriesLayout is found among its
 * children.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutCategoriesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat categoriesLayout;

  private ScLayoutCategoriesBinding(@NonNull View rootView, @NonNull LinearLayoutCompat categoriesLayout) {
    this.rootView = rootView;
    this.categoriesLayout = categoriesLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCategoriesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked before inflating so a null parent fails with a named NullPointerException instead of
    // the layout being inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it. bind then searches
    // all of parent's children, so a matching id already in parent, earlier in child order, is
    // found first.
    inflater.inflate(R.layout.sc_layout_categories, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.categories_layout;
      LinearLayoutCompat categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      return new ScLayoutCategoriesBinding(rootView, categoriesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
