/*
 * Binds the form_edit_drop_down layout: a LinearLayout root that also serves as formEntryLayout,
 * plus a Spinner and a TextView found by ID. inflate creates the tree and passes it to bind, which
 * fills the final fields or throws, naming the first child it could not find.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class FormEditDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root; there is no separate lookup for it.
   */
  @NonNull
  public final LinearLayout formEntryLayout;

  @NonNull
  public final Spinner formEntrySpinner;

  @NonNull
  public final TextView formEntryText;

  private FormEditDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formEntryLayout, @NonNull Spinner formEntrySpinner,
      @NonNull TextView formEntryText) {
    this.rootView = rootView;
    this.formEntryLayout = formEntryLayout;
    this.formEntrySpinner = formEntrySpinner;
    this.formEntryText = formEntryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormEditDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormEditDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_edit_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormEditDropDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException before any missing child could be reported.
      LinearLayout formEntryLayout = (LinearLayout) rootView;

      id = R.id.form_entry_spinner;
      Spinner formEntrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (formEntrySpinner == null) {
        break missingId;
      }

      // Reaching here means the spinner was found. If the text view is missing, id now holds
      // R.id.form_entry_text and the message names form_entry_text, not the spinner.
      id = R.id.form_entry_text;
      TextView formEntryText = ViewBindings.findChildViewById(rootView, id);
      if (formEntryText == null) {
        break missingId;
      }

      return new FormEditDropDownBinding((LinearLayout) rootView, formEntryLayout, formEntrySpinner,
          formEntryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
