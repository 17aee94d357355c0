/*
 * Fragment that inflates the catalog settings layout and shows its side-panel header, labelled
 * with the translated settings sub-header. The DaggerFragment base class injects the translator
 * when the fragment attaches, so the translator is already set when onCreateView reads it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Inject;

public class CatalogSettingContainerFragment extends DaggerFragment {
    public static final String TAG = "xcore_catalogsettingscontainer_fragment";

    @Inject
    XCoreTranslator xCoreTranslator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.catalog_settings_fragment, container, false);
        View headerView = v.findViewById(R.id.side_panel_header);

        // The header is made visible here, whatever visibility the layout itself gives it.
        headerView.setVisibility(View.VISIBLE);
        TextView sidePanelTitleTextView = headerView.findViewById(R.id.side_panel_header_label);
        // Uses the same translation key as the settings activity title, so the header and the
        // title read the same.
        sidePanelTitleTextView.setText(xCoreTranslator.translate("app_settings_section_view_sub_header"));
        return v;
    }

    public static CatalogSettingContainerFragment createInstance() {
        return new CatalogSettingContainerFragment();
    }
}
