/*
 * Holds typed references to the four required child views of the component_upsert_store_button
 * layout once that layout sits inside a parent the caller supplies. inflate adds the layout's
 * views straight into parent and then binds with parent itself as the root. As a result, getRoot
 * and rootLayout both return that parent, not a new view. bind resolves each child by ID in a
 * fixed order and throws at the first one that is absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ComponentUpsertStoreButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final View ivEdit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStoreName;

  private ComponentUpsertStoreButtonBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull View ivEdit, @NonNull TextView title, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    // rootLayout is not a separate view. It is the same object as rootView, exposed publicly under
    // a second name.
    this.rootLayout = rootView;
    this.description = description;
    this.ivEdit = ivEdit;
    this.title = title;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentUpsertStoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This form adds views into parent, so it cannot work without one. A null parent is rejected
    // here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater.inflate with a non-null root attaches the new views to that root and returns
    // it. That is why the result is dropped and parent is what gets bound.
    inflater.inflate(R.layout.component_upsert_store_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentUpsertStoreButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so breaking out of this labelled block leaves it holding the
    // ID that was not found. For example, if description is found but iv_edit is not, the message
    // names iv_edit, and title is never searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      View ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ComponentUpsertStoreButtonBinding(rootView, description, ivEdit, title, tvStoreName);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
