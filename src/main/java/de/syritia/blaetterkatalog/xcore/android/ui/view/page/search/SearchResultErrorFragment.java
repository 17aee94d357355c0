/*
 * Shows the empty-search-result message: it inflates its layout and fills the no-results text with
 * the translation of "search_msg_emptyResult". The translator is injected by the DaggerFragment
 * base when the fragment attaches, before onCreateView uses it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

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

public class SearchResultErrorFragment extends DaggerFragment {

    /**
     * The empty public constructor lets the framework recreate the fragment.
     */
    public SearchResultErrorFragment() {
    }

    @Inject
    XCoreTranslator xCoreTranslator;

    /**
     * Sets the text only when the view exists and the no-results id resolves to a TextView;
     * otherwise the layout is left as inflated.
     */
    private void updateLocalizedErrorText(View view) {
        if(view != null) {
            if ( view.findViewById(R.id.search_result_no_results) instanceof TextView) {
                ((TextView) view.findViewById(R.id.search_result_no_results)).setText(xCoreTranslator.translate("search_msg_emptyResult"));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_result_error_fragment, container, false);
        updateLocalizedErrorText(view);
        return view;
    }
}
