/*
 * Binds the count text, name text and separator of one products-filter category layout. Inflating
 * and passing an existing root both end in bind, which looks up count, name and separator in that
 * order. bind throws a NullPointerException with the resource name of the first missing id and
 * casts the root to FrameLayout once all three are present.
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

public final class ComponentProductsFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView name;

  @NonNull
  public final View separator;

  private ComponentProductsFilterCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView count,
      @NonNull TextView name,
      @NonNull View separator) {
    this.rootView = rootView;
    this.count = count;
    this.name = name;
    this.separator = separator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductsFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductsFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, so a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.component_products_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductsFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ComponentProductsFilterCategoryBinding((FrameLayout) rootView, count, name, separator);
    }
    // Example: if count and name resolve but separator does not, id is R.id.separator at the
    // break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
