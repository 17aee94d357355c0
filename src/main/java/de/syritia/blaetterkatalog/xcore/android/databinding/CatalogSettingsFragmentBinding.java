/*
 * Binds the catalog_settings_fragment layout, whose LinearLayout root holds an included side panel
 * header. bind finds that header view by ID and wraps it in its own SidePanelHeaderBinding, so
 * callers reach the header's views through the nested binding rather than through this class.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class CatalogSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SidePanelHeaderBinding sidePanelHeader;

  private CatalogSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SidePanelHeaderBinding sidePanelHeader) {
    this.rootView = rootView;
    this.sidePanelHeader = sidePanelHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent, if given, only shapes the layout
    // parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.catalog_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required here. If it is absent, the break leaves id at
      // R.id.side_panel_header and the exception names it.
      id = R.id.side_panel_header;
      View sidePanelHeader = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelHeader == null) {
        break missingId;
      }
      // The nested binding receives the found header view as its root, not rootView.
      SidePanelHeaderBinding binding_sidePanelHeader = SidePanelHeaderBinding.bind(sidePanelHeader);

      return new CatalogSettingsFragmentBinding((LinearLayout) rootView, binding_sidePanelHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
