/*
 * Binds the form_panel_fragment layout, whose LinearLayout root is also its only exposed view,
 * formPanelFragmentLayout. bind does no lookups: it checks the argument for null, casts it, and
 * stores it in both fields.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class FormPanelFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formPanelFragmentLayout;

  private FormPanelFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formPanelFragmentLayout) {
    this.rootView = rootView;
    this.formPanelFragmentLayout = formPanelFragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. The addView below attaches it only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.form_panel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormPanelFragmentBinding bind(@NonNull View rootView) {
    // The cast alone accepts null, so this check is what turns a null root into an immediate
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout formPanelFragmentLayout = (LinearLayout) rootView;

    return new FormPanelFragmentBinding((LinearLayout) rootView, formPanelFragmentLayout);
  }
}
