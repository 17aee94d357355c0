/*
 * Shows one search's results: a catalog headline, a summary line with hit and page counts, and a
 * vertical list of result items. createInstance packs catalog name, hit total and result list into
 * the arguments bundle, and onCreate unpacks them into fields. onCreateView reads those fields,
 * which is why it depends on onCreate having run first. A tap on a list item goes from the
 * adapter's ResultListener to the injected OnSearchResultSelectedListener. onDestroyView detaches
 * the adapter again.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchResultFragment extends DaggerFragment {
    private static final String KEY_CATALOG_NAME = "catalogName";
    private static final String KEY_SEARCH_RESULTS = "keySearchResults";
    private static final String KEY_TOTAL_HITS = "keyTotalHits";

    @Inject
    OnSearchResultSelectedListener listener;

    @Inject
    XCoreTranslator xCoreTranslator;

    /**
     * These three are filled from the arguments in onCreate and stay null or 0 when the fragment
     * has no arguments.
     */
    private String catalogName;
    private List<SearchResultListItem> searchResultList;
    private int totalHits;

    /**
     * Everything goes into the arguments bundle, so the values survive fragment recreation and are
     * read back in onCreate. putParcelableArrayList requires an ArrayList of Parcelable items,
     * hence the ArrayList parameter type.
     */
    public static SearchResultFragment createInstance(String catalogName, int totalHits, ArrayList<SearchResultListItem> searchResults) {
        SearchResultFragment instance = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATALOG_NAME, catalogName);
        bundle.putParcelableArrayList(KEY_SEARCH_RESULTS, searchResults);
        bundle.putInt(KEY_TOTAL_HITS, totalHits);
        instance.setArguments(bundle);
        return instance;
    }

    private void initListView(RecyclerView recyclerView) {
        // A null or empty list leaves the RecyclerView without layout manager or adapter, so it
        // shows nothing, while the summary line still reads zero pages.
        if (null != searchResultList && searchResultList.size() > 0) {
            // Fixed size tells RecyclerView that adapter changes never alter its own dimensions,
            // so they don't trigger a relayout of the list view itself.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            layoutManager.setAutoMeasureEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new SearchResultAdapter(searchResultList, new SearchResultAdapter.ResultListener() {
                @Override
                public void onSelect(SearchResultListItem item) {
                    // The injected listener may be null, and a tap is then ignored.
                    if (listener != null) {
                        listener.onSearchResultSelected(item);
                    }
                }
            },
                    xCoreTranslator));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt falls back to 0 and getString and getParcelableArrayList to null when a key is
        // missing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.catalogName = bundle.getString(KEY_CATALOG_NAME);
            this.searchResultList = bundle.getParcelableArrayList(KEY_SEARCH_RESULTS);
            this.totalHits = bundle.getInt(KEY_TOTAL_HITS);
        }
        this.xCoreTranslator.translate("search_panel_title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.search_result_fragment, container, false);

        TextView catalogText = fragmentView.findViewById(R.id.search_result_headline);
        catalogText.setText(catalogName);

        TextView hits = fragmentView.findViewById(R.id.search_result_info);
        // The list size is the page count, and a null list counts as zero pages. For example, 12 hits
        // on 5 pages reads "12 <hits_on> 5 <pages>", with the pieces joined by single spaces.
        hits.setText(totalHits + " " + xCoreTranslator.translate("search_panel_substring_hits_on") + " " + (searchResultList == null ? 0 : searchResultList.size()) + " " + xCoreTranslator.translate("search_panel_substring_pages"));

        RecyclerView recyclerView = fragmentView.findViewById(R.id.search_result_list);
        // Relies on searchResultList having been set in onCreate.
        initListView(recyclerView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets it shut down its Picasso instance.
        RecyclerView recyclerView = getView().findViewById(R.id.search_result_list);
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    public interface OnSearchResultSelectedListener {
        void onSearchResultSelected(SearchResultListItem item);
    }
}
