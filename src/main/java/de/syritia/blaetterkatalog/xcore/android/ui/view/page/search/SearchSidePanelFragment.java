/*
 * Runs the search side panel: a header, a query field, and a child container whose FragmentManager
 * and id it hands to the injected SearchController through the SearchUiProvider methods. A query
 * can arrive through createInstance arguments, setSearchQuery or saved instance state. It is held
 * in currentSearchQuery until the controller runs it. The fragment registers itself as the
 * controller's UI provider in onAttach and onCreate and unregisters in onDestroy. Submitting from
 * the keyboard sanitizes the typed text before searching.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.util.KeyboardUtils;
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Inject;

public class SearchSidePanelFragment extends DaggerFragment implements SearchUiProvider {
    private static final String BUNDLE_SEARCH_QUERY = "searchSidePanelFragment_searchquery";
    private static final String BUNDLE_SEARCH_APPEND_QUERY = "searchSidePanelFragment_appendquery";
    private EditText queryInputField;
    private View searchInputComponent;
    /**
     * Pending query. onAttach sets it to null once it has run it, and it is saved with instance
     * state only while non-empty.
     */
    @Nullable
    private String currentSearchQuery;
    @Inject
    SearchController searchController;
    @Inject
    XCoreTranslator xCoreTranslator;

    /**
     * Static accessors that the anonymous listeners below use to reach the fragment's fields.
     */
    public static EditText getQueryInputField(SearchSidePanelFragment instance) {
        return instance.queryInputField;
    }

    public static View getSearchInputComponent(SearchSidePanelFragment instance) {
        return instance.searchInputComponent;
    }

    /**
     * A null or empty query is not stored at all, so the fragment starts with no pending search.
     * The append flag is always stored.
     */
    public static SearchSidePanelFragment createInstance(@Nullable String searchQuery, boolean appendQuery) {
        Bundle args = new Bundle();
        if (Strings.isNotEmpty(searchQuery)) {
            args.putString(BUNDLE_SEARCH_QUERY, searchQuery);
        }
        args.putBoolean(BUNDLE_SEARCH_APPEND_QUERY, appendQuery);
        final SearchSidePanelFragment searchSidePanelFragment = new SearchSidePanelFragment();
        searchSidePanelFragment.setArguments(args);
        return searchSidePanelFragment;
    }

    @Override
    public void onAttach(Context context) {
        // DaggerFragment injects fields inside super.onAttach, so searchController can only be set
        // after this call.
        super.onAttach(context);
        if (searchController != null) {
            searchController.setSearchUiProvider(this);
            // Runs a query that setSearchQuery stored before a controller existed. It is then
            // dropped from both the arguments and the field so it does not run again.
            if (Strings.isNotEmpty(currentSearchQuery)) {
                searchController.executeSearch(currentSearchQuery);
                getArguments().remove(BUNDLE_SEARCH_QUERY);
                currentSearchQuery = null;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers again because initSearchQuery may call setSearchQuery, which runs the search
        // at once now that the controller is injected.
        searchController.setSearchUiProvider(this);
        initSearchQuery(savedInstanceState);
    }

    private void disableTouchEvents(View view) {
        // block touch events to pages on background
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes any touch that no child view handled, so it never
                    // reaches the views behind the panel.
                    return true;
                }
            });
        }
    }

    private void initSearchQuery(@Nullable Bundle savedInstanceState) {
        // Saved state wins over arguments. A saved query is restored into the field but not re-run
        // here. An argument query is run once through setSearchQuery and then removed, so a later
        // recreation does not repeat it.
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_SEARCH_QUERY) && Strings.isNotEmpty(savedInstanceState.getString(BUNDLE_SEARCH_QUERY))) {
            this.currentSearchQuery = savedInstanceState.getString(BUNDLE_SEARCH_QUERY);

            // In onCreate the view usually does not exist yet, and onCreateView later copies
            // currentSearchQuery into the field.
            if (queryInputField != null) {
                queryInputField.setText(this.currentSearchQuery);
            }
        } else {
            if (getArguments() != null && getArguments().containsKey(BUNDLE_SEARCH_QUERY) && Strings.isNotEmpty(getArguments().getString(BUNDLE_SEARCH_QUERY))) {
                setSearchQuery(getArguments().getString(BUNDLE_SEARCH_QUERY));
                getArguments().remove(BUNDLE_SEARCH_QUERY);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_panel_fragment, container, false);
        disableTouchEvents(view);
        TextView headerLabel = view.findViewById(R.id.side_panel_header_label);
        headerLabel.setText(xCoreTranslator.translate("search_panel_title"));

        searchInputComponent = view.findViewById(R.id.search_input_component);
        // The close button sits inside searchInputComponent and may be missing from the layout.
        // Tapping it clears the controller's search.
        View closeButton = searchInputComponent.findViewById(R.id.search_close_btn);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchController.clear();
                }
            });
        }

        queryInputField = view.findViewById(R.id.search_query_input);
        queryInputField.setText(currentSearchQuery);
        queryInputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. For any other action, or with no
                // controller, returning false lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchController != null) {
                        // The typed text is sanitized first. If nothing is left, no search runs,
                        // but the keyboard is still hidden and the action is consumed.
                        String searchQuery = searchController.sanitizeSearchTermForGETRequest(getQueryInputField(SearchSidePanelFragment.this).getText().toString());
                        if (!TextUtils.isEmpty(searchQuery)) {
                            getQueryInputField(SearchSidePanelFragment.this).clearFocus();
                            searchController.executeSearch(searchQuery);
                        }
                        KeyboardUtils.hideKeyboard(getContext(), getSearchInputComponent(SearchSidePanelFragment.this));
                        return true;
                    }
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public FragmentManager provideFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public int provideFragmentContainerResId() {
        return R.id.fragment_container;
    }

    @Override
    public EditText provideQueryInputField() {
        return queryInputField;
    }

    @Override
    public void hidePageLabel() {
        // side panel does not have a page label
    }

    @Override
    public void showPageLabel() {
        // side panel does not have a page label
    }

    @Override
    public View provideComponentView() {
        return searchInputComponent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listeners and clears the controller's reference to this fragment, so the
        // controller no longer points at a destroyed fragment.
        if (searchInputComponent != null) {
            View closeButton = searchInputComponent.findViewById(R.id.search_close_btn);
            if (closeButton != null) {
                closeButton.setOnClickListener(null);
            }
        }
        if (queryInputField != null) {
            queryInputField.setOnEditorActionListener(null);
        }
        if (searchController != null) {
            searchController.setSearchUiProvider(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a non-empty pending query is saved. One already run by onAttach has been nulled and
        // is not saved.
        if (Strings.isNotEmpty(currentSearchQuery)) {
            outState.putString(BUNDLE_SEARCH_QUERY, currentSearchQuery);
        }
        super.onSaveInstanceState(outState);
    }

    public void setSearchController(SearchController searchController) {
        // Sets the controller without injection. setSearchQuery and onAttach only run a search
        // while it is non-null.
        this.searchController = searchController;
    }

    public void setSearchQuery(String searchQuery) {
        // The query is always kept as pending, even when it runs at once. Without a controller it
        // waits for onAttach.
        this.currentSearchQuery = searchQuery;
        if (searchController != null && Strings.isNotEmpty(currentSearchQuery)) {
            searchController.executeSearch(currentSearchQuery);
        }
    }
}
