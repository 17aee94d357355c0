/*
 * Coordinates catalog search between a UI host and a query processor. executeSearch shows a
 * progress fragment, stores the query in the settings and passes it to the SearchQueryProcessor.
 * The answer comes back through handleSearchResult, which turns it into list items and swaps a
 * result fragment or an empty-result fragment into the host's container. setSearchUiProvider and
 * init must be called first: without them most steps are skipped silently, and showSearch uses the
 * provider without checking it. The last result is cached so that startSearchInput can show it
 * again; clear and closeSearch drop it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.syritia.blaetterkatalog.android.codebase.app.BkApplication;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingEvent;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingType;
import de.syritia.blaetterkatalog.android.codebase.app.util.KeyboardUtils;
import de.syritia.blaetterkatalog.android.codebase.app.util.NetworkUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.binding.SearchResult;
import de.syritia.blaetterkatalog.xcore.binding.SearchResultPage;
import de.syritia.blaetterkatalog.xcore.binding.SearchResultPageArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class SearchController {
    private final XCoreAppSettings xCoreAppSettings;
    private final XCoreTranslator xCoreTranslator;
    private final Context context;
    /**
     * Set to true by startSearchInput and to false by closeSearch; clear leaves it as it is.
     */
    private boolean searchIsActive;
    private boolean isCatalogOnline;
    /**
     * The last result given to handleSearchResult, which startSearchInput shows again; null after
     * clear or closeSearch.
     */
    private SearchResult searchResult;

    private XCoreDataBundle xCoreDataBundle;

    private SearchUiProvider searchUiProvider;
    private SearchQueryProcessor searchQueryProcessor;

    @Inject
    public SearchController(Context context, XCoreAppSettings xCoreAppSettings, XCoreTranslator xCoreTranslator) {
        this.context = context;
        this.xCoreAppSettings = xCoreAppSettings;
        this.xCoreTranslator = xCoreTranslator;
    }

    /**
     * Builds, but does not commit, a transaction that removes the progress, result and error
     * fragments, found by their tags. Callers either commit it directly or add a replace before
     * committing. Returns null when there is no provider or no fragment manager.
     */
    @Nullable
    private FragmentTransaction removeChildFragments() {
        if (searchUiProvider == null) return null;
        if (searchUiProvider.provideFragmentManager() == null) return null;

        FragmentManager fragmentManager = searchUiProvider.provideFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment searchResultErrorFragment = fragmentManager.findFragmentByTag("searchResultErrorFragment");
        if (searchResultErrorFragment != null) transaction.remove(searchResultErrorFragment);

        Fragment searchProgressFragment = fragmentManager.findFragmentByTag("searchProgressFragment");
        if (searchProgressFragment != null) transaction.remove(searchProgressFragment);

        Fragment searchResultFragment = fragmentManager.findFragmentByTag("searchResultFragment");
        if (searchResultFragment != null) transaction.remove(searchResultFragment);

        return transaction;
    }

    /**
     * Puts a result fragment into the container. Its tag is the one removeChildFragments looks
     * for, so a later clear or tablet search removes it. Requires searchUiProvider to be set.
     */
    private void viewSearchResults(ArrayList<SearchResultListItem> searchResult, int totalHits) {
        SearchResultFragment searchResultFragment = SearchResultFragment.createInstance(
                xCoreAppSettings.getCatalogName(),
                totalHits,
                searchResult
        );

        FragmentManager fragmentManager = searchUiProvider.provideFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(searchUiProvider.provideFragmentContainerResId(), searchResultFragment, "searchResultFragment");
        transaction.commit();
    }

    /**
     * The same swap as viewSearchResults, but with the empty-result fragment; used for a null
     * result or for one without pages.
     */
    private void showEmptySearchResults() {
        SearchResultErrorFragment fragment = new SearchResultErrorFragment();

        FragmentManager fragmentManager = searchUiProvider.provideFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(searchUiProvider.provideFragmentContainerResId(), fragment, "searchResultErrorFragment");
        transaction.commit();
    }

    /* clear search textbox text and search results */
    public void clear() {
        if (searchUiProvider != null && searchUiProvider.provideQueryInputField() != null) {
            searchUiProvider.provideQueryInputField().setText("");
        }
        FragmentTransaction childFragmentTransaction = removeChildFragments();
        if (childFragmentTransaction != null) {
            childFragmentTransaction.commit();
        }

        // Clear Navigation Parameter for search query
        if (xCoreDataBundle != null) xCoreAppSettings.setInitialSearchQuery("");
        // Dropping the cached result stops startSearchInput from showing it again. Focus then
        // returns to the emptied field, ready for a new query.
        searchResult = null;
        setFocus();

        // Removes whatever the container still holds and hides the panel, then asks the processor
        // to stop any running search.
        hideSearchResults();
        cancelSearch();
    }

    /**
     * Ends the search session completely. Focus and any running search are stopped first. Then the
     * field is emptied, the component view is hidden along with the keyboard, the cached result is
     * dropped and the active flag is cleared.
     */
    public void closeSearch() {
        removeFocus();
        cancelSearch();

        if (searchUiProvider != null && searchUiProvider.provideQueryInputField() != null) {
            searchUiProvider.provideQueryInputField().setText("");
            if (searchUiProvider.provideComponentView() != null) {
                searchUiProvider.provideComponentView().setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(context, searchUiProvider.provideComponentView().getRootView());
            }
        }
        searchResult = null;
        hideSearchResults();
        searchIsActive = false;
    }

    /**
     * query is treated as URL-encoded. The field shows the readable form from decodeQuery, while
     * the raw string is what gets stored, tracked and passed to the processor.
     */
    public void executeSearch(@NonNull String query) {
        // Skip if we have no internet and notify the user
        if (isCatalogOnline && !NetworkUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, xCoreTranslator.translate("download_error_no_internet"), Toast.LENGTH_SHORT).show();
            return;
        }
        //Update query string in search field
        if (searchUiProvider != null) {
            if (searchUiProvider.provideQueryInputField() != null) {
                searchUiProvider.provideQueryInputField().setText(decodeQuery(query));
            }
            FragmentManager fragmentManager = searchUiProvider.provideFragmentManager();
            //Show loading indicator in search panel
            if (context.getResources().getBoolean(R.bool.isTablet)) {
                // On tablets, earlier search fragments are removed and the progress indicator goes
                // into the provider's own container, all in one transaction. On phones the
                // indicator replaces the main content container instead.
                FragmentTransaction transaction = removeChildFragments();
                if (transaction != null) {
                    transaction.replace(searchUiProvider.provideFragmentContainerResId(), new SearchProgressFragment(), "searchProgressFragment");
                    transaction.commit();
                }
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content_container, new SearchProgressFragment(), "searchProgressFragment");
                transaction.commit();
            }

            // Start new search
            if (searchQueryProcessor != null && xCoreDataBundle != null) {
                // The query becomes the initial search query, which clear resets to an empty
                // string. This block runs only when init has supplied both a processor and a data
                // bundle.
                xCoreAppSettings.setInitialSearchQuery(query);
                if (getActivity() != null && xCoreAppSettings.isFirebaseTrackingEnabled()) {
                    // The tracking event is sent only when an activity can be found and tracking
                    // is enabled; its date parameter is sent empty.
                    FirebaseTrackingEvent event = new FirebaseTrackingEvent(getActivity(), FirebaseTrackingType.BKEvent);
                    event.addParam("eventName", "bksearch");
                    event.addParam("groupId", xCoreAppSettings.getFirstActiveGroupId());
                    event.addParam("editionId", xCoreAppSettings.getCatalogIdentifier());
                    event.addParam("editionName", xCoreAppSettings.getCatalogName());
                    event.addParam("date", "");
                    event.addParam("query", query);
                    event.track();
                }
                // The processor gets the raw query, the configured search URL with its query value
                // replaced (or null), and the append flag from the settings.
                searchQueryProcessor.doSearch(query, editQueryInSearchUrl(query), xCoreAppSettings.isAppendSearchQuery());
            }
        }
    }

    /**
     * Shows the page label again. The component view stays visible when the provider is the side
     * panel fragment, and is hidden for any other host.
     */
    public void hideSearch() {
        if (searchUiProvider != null) {
            searchUiProvider.showPageLabel();

            if (!(searchUiProvider instanceof SearchSidePanelFragment) && searchUiProvider.provideComponentView() != null) {
                searchUiProvider.provideComponentView().setVisibility(View.GONE);
            }
        }
    }

    /* hide the search result area */
    public void hideSearchResults() {
        // Acts only when the container currently holds a fragment: it removes that fragment, hides
        // the search component and closes the soft keyboard.
        if (searchUiProvider == null) return;
        Fragment fragment = searchUiProvider.provideFragmentManager().findFragmentById(searchUiProvider.provideFragmentContainerResId());
        if (fragment != null) {
            FragmentManager fragmentManager = searchUiProvider.provideFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            hideSearch();
            if (getActivity() != null) {
                Activity activity = getActivity();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

                //Find the currently focused view, so we can grab the correct window token from it.
                View view = activity.getCurrentFocus();
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                if (view == null) {
                    view = new View(activity);
                }
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Must be called before executeSearch can start a search; isCatalogOnline turns on the network
     * check there.
     */
    public void init(XCoreDataBundle xCoreDataBundle, boolean isCatalogOnline, SearchQueryProcessor searchQueryProcessor) {
        this.xCoreDataBundle = xCoreDataBundle;
        this.isCatalogOnline = isCatalogOnline;
        this.searchQueryProcessor = searchQueryProcessor;
    }

    public boolean isSearchActive() {
        return searchIsActive;
    }

    /**
     * Stops the field from taking focus; setFocus makes it focusable again through
     * setFocusableInTouchMode.
     */
    public void removeFocus() {
        if (searchUiProvider != null && searchUiProvider.provideQueryInputField() != null) {
            searchUiProvider.provideQueryInputField().setFocusable(false);
        }
    }

    /**
     * Trims the term, with null treated as empty, and form-encodes it as UTF-8; for example " red
     * shoes " becomes "red+shoes". If encoding fails, the trimmed term is returned unencoded.
     */
    @NonNull
    public String sanitizeSearchTermForGETRequest(@Nullable String search) {
        search = (search == null ? "" : search).trim();

        String searchEncoded = search;
        try {
            searchEncoded = URLEncoder.encode(search, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.w("Can't encode search term.");
        }

        return searchEncoded;
    }

    public void setSearchUiProvider(SearchUiProvider searchUiProvider) {
        this.searchUiProvider = searchUiProvider;
    }

    /**
     * Requires a provider to be set, since it is used here without a null check. Hides the page
     * label, shows the component view and then starts input.
     */
    public void showSearch() {
        searchUiProvider.hidePageLabel();
        if (searchUiProvider.provideComponentView() != null) {
            searchUiProvider.provideComponentView().setVisibility(View.VISIBLE);
        }
        startSearchInput();
    }

    /**
     * Marks search as active and focuses the field. If a result is cached it is shown again, so
     * reopening search brings back the previous list.
     */
    public void startSearchInput() {
        searchIsActive = true;
        setFocus();
        if (searchResult != null) handleSearchResult(searchResult);
    }

    /**
     * Caches the argument even when it is null. Items are built only from pages that carry page
     * data, and the total hits is the sum of their hits. For example, pages with 3 and 2 hits plus
     * one null page give two items and 5 hits. A null result or a null page array shows the
     * empty-result fragment, and the result code is logged when a result exists.
     */
    public void handleSearchResult(SearchResult catalogSearchResult) {
        this.searchResult = catalogSearchResult;
        if (catalogSearchResult != null && catalogSearchResult.getResultPages() != null) {
            // Convert search result to list
            Timber.d("search result code %d", catalogSearchResult.getResultCode());
            SearchResultPageArray searchResultPageArray = catalogSearchResult.getResultPages();
            int hits = 0;
            ArrayList<SearchResultListItem> searchResult = new ArrayList<>(searchResultPageArray.size());
            for (SearchResultPage page : searchResultPageArray.getSearchResultPageArrayList()) {
                if (page != null && page.getPage() != null) {
                    hits += page.getHitsPerPage();
                    searchResult.add(new SearchResultListItem(page.getPage().getPageIndex(), page.getPage().getPageName(), page.getPage().getThumbUrl(), page.getHitsPerPage(), page.getHtmlText()));
                }
            }
            //Show search result view and pass search results
            viewSearchResults(searchResult, hits);
        } else {
            if (catalogSearchResult != null) {
                Timber.w("handle search error code %d", catalogSearchResult.getResultCode());
            }
            showEmptySearchResults();
        }
    }

    private void cancelSearch() {
        if (searchQueryProcessor != null) {
            searchQueryProcessor.cancelSearch();
        }
    }

    /**
     * Null input, empty input and a decoding failure all return "". For example, "a%26b+c" decodes
     * to "a&b c".
     */
    @NonNull
    private String decodeQuery(@Nullable String encodedQuery) {
        if (Strings.isEmpty(encodedQuery)) return "";
        try {
            return URLDecoder.decode(encodedQuery, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.w("Can't encode search term.");
        }
        return "";
    }

    /**
     * The context may be an Activity itself, or the application, in which case its currentActivity
     * field is used. Any other context gives null, which turns off tracking and keyboard hiding.
     */
    @Nullable
    private Activity getActivity() {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof BkApplication) {
            return ((BkApplication) context).currentActivity;
        }
        return null;
    }

    /**
     * Replaces the value of every query parameter that has another parameter after it. With query
     * "shoes", "...?query=x&p=1" becomes "...?query=shoes&p=1". A query parameter at the end of
     * the URL has no "&" after it, so the URL is left unchanged. Returns null when no search URL
     * is configured.
     */
    private String editQueryInSearchUrl(String query) {
        if (xCoreAppSettings.getSearchURL() != null) {
            return xCoreAppSettings.getSearchURL().replaceAll("query=.*?(?=&)", "query=" + query);
        } else {
            return null;
        }
    }

    /**
     * Prepares the field for typing. It sets the keyboard's search action, makes the field
     * focusable again after removeFocus, and requests focus. It then selects all text on focus so
     * typing replaces the old query, and forces the soft keyboard open.
     */
    private void setFocus() {
        if (searchUiProvider != null) {
            EditText searchEditText = searchUiProvider.provideQueryInputField();
            if (searchEditText != null) {
                searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.requestFocus();
                searchEditText.setSelectAllOnFocus(true);
                if (context != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);
                    }
                }
            }
        }
    }
}
