/*
 * Binds the adults-only warning layout, a LinearLayout root holding one warning text. Both inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind. bind
 * finds warning_text or throws a NullPointerException naming that ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class ProductDetailsAdultsOnlyWarningViewBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView warningText;

  public ProductDetailsAdultsOnlyWarningViewBinding(
      @NonNull final LinearLayout rootLayout, @NonNull final TextView warningText) {
    this.rootLayout = rootLayout;
    this.warningText = warningText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProductDetailsAdultsOnlyWarningViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsAdultsOnlyWarningViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the call returns the layout root itself; parent, when non-null, only
    // shapes its layout params. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.product_details_adults_only_warning_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsAdultsOnlyWarningViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing warning_text breaks out of this block to the error path below, with id still
    // R.id.warning_text.
    missingId: {
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a LinearLayout.
      return new ProductDetailsAdultsOnlyWarningViewBinding((LinearLayout) rootView, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
