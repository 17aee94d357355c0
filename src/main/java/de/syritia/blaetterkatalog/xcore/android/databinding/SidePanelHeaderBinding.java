/*
 * Binds the side_panel_header layout: a LinearLayout root holding one required TextView label.
 * Both inflate methods inflate without attaching, add the root to the parent if asked, and then
 * call bind. bind fails with NullPointerException naming the label's id when the label is absent.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class SidePanelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sidePanelHeaderLabel;

  private SidePanelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sidePanelHeaderLabel) {
    this.rootView = rootView;
    this.sidePanelHeaderLabel = sidePanelHeaderLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SidePanelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SidePanelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the header's own root; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.side_panel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SidePanelHeaderBinding bind(@NonNull View rootView) {
    // With a single child there is no need for a labeled block; the failure is thrown right where
    // the lookup returns null.
    int id = R.id.side_panel_header_label;
    TextView sidePanelHeaderLabel = ViewBindings.findChildViewById(rootView, id);
    if (sidePanelHeaderLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
    // here.
    return new SidePanelHeaderBinding((LinearLayout) rootView, sidePanelHeaderLabel);
  }
}
