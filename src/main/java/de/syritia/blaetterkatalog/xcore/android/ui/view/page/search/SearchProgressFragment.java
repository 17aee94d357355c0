/*
 * A fragment that only inflates the search progress layout; SearchController places it in the
 * search container while a query runs.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.syritia.blaetterkatalog.xcore.android.R;

public class SearchProgressFragment extends Fragment {

    /**
     * The empty public constructor lets the framework recreate the fragment.
     */
    public SearchProgressFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_progress_fragment, container, false);
    }
}
