/*
 * Binds the form_entry_edit layout: an EditText and a TextView found by ID under a LinearLayout
 * root, with the root itself also stored as formEntryLayout. bind reports the first missing child
 * by its resource name, and the inflate overloads build the tree and pass it there.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class FormEntryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText formEntryEdit;

  /**
   * Refers to the root view itself, so getRoot and this field return the same object.
   */
  @NonNull
  public final LinearLayout formEntryLayout;

  @NonNull
  public final TextView formEntryText;

  private FormEntryEditBinding(@NonNull LinearLayout rootView, @NonNull EditText formEntryEdit,
      @NonNull LinearLayout formEntryLayout, @NonNull TextView formEntryText) {
    this.rootView = rootView;
    this.formEntryEdit = formEntryEdit;
    this.formEntryLayout = formEntryLayout;
    this.formEntryText = formEntryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormEntryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormEntryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_entry_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormEntryEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.form_entry_edit;
      EditText formEntryEdit = ViewBindings.findChildViewById(rootView, id);
      if (formEntryEdit == null) {
        break missingId;
      }

      // This cast happens only after form_entry_edit was found. A missing EditText is therefore
      // reported before a wrong root type could raise ClassCastException.
      LinearLayout formEntryLayout = (LinearLayout) rootView;

      id = R.id.form_entry_text;
      TextView formEntryText = ViewBindings.findChildViewById(rootView, id);
      if (formEntryText == null) {
        break missingId;
      }

      return new FormEntryEditBinding((LinearLayout) rootView, formEntryEdit, formEntryLayout,
          formEntryText);
    }
    // For example, with form_entry_edit present and form_entry_text absent, id was last set to
    // R.id.form_entry_text, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
