/*
 * Drives the shopping list screen by switching one layout between the list, an empty-list
 * placeholder, search results and a search fallback, while a ShoppingPresenter from
 * createPresenter does the data work. The presenter calls back through the ShoppingListViewControl
 * and SearchListCallback methods here, which change visibility through showContent, post messages
 * on the EventBus and refresh the options menu. The content field holds the current mode and
 * isSearchActive derives from it; loading is set by onListShared or showContents and is cleared by
 * the next showContent. Views are bound in onCreateView and wired to the presenter and adapter in
 * onViewCreated; listeners and bus registration are added in onResume and removed in onPause.
 * Audit-trail events arrive on a background thread and set a volatile flag that allows one delayed
 * callback per burst and decides whether onPause asks the presenter to observe changes.
 */
package de.ralmetra.app.android.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.bottomnavigation.BottomNavigationFragment;
import de.ralmetra.app.android.bottomnavigation.OpenFragmentEvent;
import de.ralmetra.app.android.bottomnavigation.SupportsBackNavigation;
import de.ralmetra.app.android.bottomnavigation.WaitsForComeback;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.RalmetraSearchView;
import de.ralmetra.app.android.core.event.PostMessageEvent;
import de.ralmetra.app.android.core.event.StartSpeechToTextEvent;
import de.ralmetra.app.android.core.firebase.ScreenName;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.databinding.ShoppingListFragmentBinding;
import de.ralmetra.app.android.helpoverlay.HelpOverlayController;
import de.ralmetra.app.android.main.WithBottomInset;
import de.ralmetra.app.android.promotion.PromotionDetailFragment;
import de.ralmetra.app.android.promotion.ShoppingListAction;
import de.ralmetra.app.android.promotion.TogglePromotionOnShoppingListEvent;
import de.ralmetra.app.android.shopping.search.SearchResult;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.RecyclerListUtils;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.util.ViewUtils;
import de.ralmetra.app.android.ui.shopping.GroupProposal;

import io.reactivex.functions.Action;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The presenter behind getPresenter() is always the ShoppingPresenter from createPresenter, so the
 * casts throughout the class rely on that override.
 */
public class ShoppingFragment extends BottomNavigationFragment
        implements AppBarLayout.OnOffsetChangedListener,
        SupportsBackNavigation,
        SearchResultsAdapter.SearchListCallback,
        WaitsForComeback,
        WithBottomInset,
        ShoppingListViewControl {
    /**
     * Scroll target used by reload: adapter position 0, the top of whichever list is showing.
     */
    public static final int DEFAULT_VALUE = 0;
    @Inject
    SharedPreferences preferences;
    /**
     * Indicates a required audit trail refresh for the shopping list.
     */
    private volatile boolean auditTrailPending;
    AppBarLayout appBarLayout;
    /**
     * True only while the app bar is fully open. The offset listener updates it, and so does every
     * call here that expands the bar.
     */
    private boolean appBarExpanded;
    RalmetraSearchView searchView;
    SearchResultsView searchResultsView;
    NestedScrollView searchFallbackView;
    NestedScrollView listScrollView;
    ShoppingListView shoppingListView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One-shot flag: when showContent(SHOPPING_LIST) sees it true, it shows the list and scrolls
     * to the top even if the adapter has no visible items, then resets it.
     */
    private boolean loading;
    @Inject
    HelpOverlayController helpOverlayController;
    private ShoppingListFragmentBinding binding;
    View fallbackView;
    private ShoppingAdapter adapter;
    /**
     * Null until the first showContent call; isSearchActive reads a null value as not searching.
     */
    private Content content;
    /**
     * Set by hasChanged when the overlay was not shown there. updateEditState then retries once
     * content exists, and onPause uses it to decide whether to observe changes.
     */
    private boolean helpOverlayPending;
    /**
     * Registered in onCreate so that results reach ScannerResultCallback; startScanner only
     * launches it.
     */
    private ActivityResultLauncher<Intent> scannerLauncher;

    /**
     * Renders the empty-list placeholder into the given view with a fixed 221 by 119 dp image and
     * the fallback title and message. It is static and stateless, so it may be called for any view
     * that has the placeholder layout.
     */
    public static void showFallback(final @NonNull View view, final @NonNull Context context) {
        final PlaceholderViewController.Config.Builder builder
                = new PlaceholderViewController.Config.Builder();
        builder.setImageResId(R.drawable.fallback_ekl);
        builder.setImageSize(
                ViewUtils.dpToPx(context, 221.0F),
                ViewUtils.dpToPx(context, 119.0F));
        builder.setTitleText(context.getString(R.string.shopping_list_fallback_title));
        builder.setMessageText(context.getString(R.string.shopping_list_fallback_message));

        PlaceholderViewController placeholderViewController
                = new PlaceholderViewController(view);
        placeholderViewController.render(builder.build());
    }

    /**
     * Retrieves the message and posts it.
     *
     * @param context    the context.
     * @param messageRes the message to show.
     */
    private static void showMessageRes(final Context context, @StringRes final int messageRes) {
        if (context != null) {
            postMessage(context.getString(messageRes));
        }
    }

    /**
     * Posts on the default EventBus; any subscriber of PostMessageEvent decides how the text
     * appears.
     */
    private static void postMessage(final @NonNull String message) {
        EventBus.getDefault().post(new PostMessageEvent(message));
    }

    /**
     * Returns every line of the raw resource in order, without line terminators.
     * Try-with-resources closes both the reader and the stream even when readLine throws. An
     * IOException propagates to the caller.
     */
    private List<String> readRawLines(final @RawRes int resId) throws IOException {
        final List<String> result = new ArrayList<>();
        try (InputStream stream = getResources().openRawResource(resId);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream))) {
            String currentLine;
            while ((currentLine = bufferedReader.readLine()) != null) {
                result.add(currentLine);
            }

            return result;
        }
    }

    /**
     * Makes exactly one mode's views visible and records the mode. Unless forScrolling is set, it
     * also resets the scroll position: a chosen RecyclerView jumps to position 0 and the floating
     * button resets, and the modes that set scrollToTop expand the app bar.
     */
    private void showContent(final Content content, boolean forScrolling) {
        boolean scrollToTop = false;
        RecyclerView recyclerView = null;
        switch (content) {
            case SHOPPING_LIST:
                searchResultsView.setVisibility(View.GONE);
                searchFallbackView.setVisibility(View.GONE);
                // A pending load wins over the emptiness check, so the list stays visible,
                // scrolled up and with the bar expanded, while contents are still arriving.
                if (loading) {
                    listScrollView.setVisibility(View.GONE);
                    shoppingListView.setVisibility(View.VISIBLE);
                    scrollToTop = true;
                    recyclerView = shoppingListView;
                } else if (adapter.hasVisibleItems(true, true, true)) {
                    listScrollView.setVisibility(View.GONE);
                    shoppingListView.setVisibility(View.VISIBLE);
                } else {
                    listScrollView.setVisibility(View.VISIBLE);
                    shoppingListView.setVisibility(View.GONE);
                    scrollToTop = true;
                    CustomerCardFloatingActionButton.Events.Companion.postReset();
                }
                loading = false;
                break;
            case SEARCH_RESULTS:
                listScrollView.setVisibility(View.GONE);
                shoppingListView.setVisibility(View.GONE);
                recyclerView = searchResultsView;
                loading = false;
                searchResultsView.setVisibility(View.VISIBLE);
                searchFallbackView.setVisibility(View.GONE);
                break;
            // The fallback keeps the list visible beneath it when the adapter still has visible
            // items. Unlike the other two modes it leaves loading unchanged.
            case SEARCH_FALLBACK:
                searchResultsView.setVisibility(View.GONE);
                listScrollView.setVisibility(View.GONE);
                shoppingListView.setVisibility(adapter.hasVisibleItems(true, true, true)
                        ? View.VISIBLE
                        : View.GONE);
                searchFallbackView.setVisibility(View.VISIBLE);
                break;
            // No current Content constant reaches this branch. It shows the placeholder and marks
            // the bar for expansion.
            default:
                listScrollView.setVisibility(View.VISIBLE);
                shoppingListView.setVisibility(View.GONE);
                searchResultsView.setVisibility(View.GONE);
                searchFallbackView.setVisibility(View.GONE);
                scrollToTop = true;
                break;
        }
        // Only SEARCH_RESULTS and the loading case of SHOPPING_LIST pick a RecyclerView, so only
        // those scroll to position 0 here.
        if (!forScrolling && recyclerView != null) {
            recyclerView.scrollToPosition(0);
            CustomerCardFloatingActionButton.Events.Companion.postReset();
        }
        // Example: SHOPPING_LIST with an empty adapter and forScrolling false sets scrollToTop, so
        // the bar opens and appBarExpanded becomes true.
        if (!forScrolling && scrollToTop) {
            appBarLayout.setExpanded(true);
            appBarExpanded = true;
        }

        this.content = content;
    }

    /**
     * Confirms an added position through a Snackbar on the given view, or through the message
     * event when no view is passed.
     */
    static void showPositionAddedMessage(
            final @NonNull String productTitle,
            final String productBrand,
            final @Nullable View snackBarView,
            final @NonNull Context context) {
        // A brand is prefixed with a space: brand "Acme" and title "Milk" give "Acme Milk".
        final String title = (productBrand != null ? productBrand + " " : "") + productTitle;
        String message = context.getString(R.string.shopping_list_position_added_message,
                title.length() > 50 ? title.subSequence(0, 47) + "..." : title);
        if (snackBarView != null) {
            Snackbar.make(
                    snackBarView,
                    message,
                    Snackbar.LENGTH_SHORT).show();
        } else {
            postMessage(message);
        }
    }

    private void refreshOptionsMenu() {
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Starts the scanner screen in product mode through the launcher registered in onCreate; the
     * clicked view is not used.
     */
    public void startScanner(final View view) {
        final Context context = requireContext();
        final Intent intent = BaseActivity.createIntent(context, "de.ralmetra.app.android.scanner");
        intent.putExtra("mode", "SCAN_PRODUCT");
        scannerLauncher.launch(intent, null);
    }

    @Override
    public void onSyncStarted() {
        // Clearing the flag lets the next audit-trail event schedule a new delayed callback, and
        // lets onPause ask the presenter to observe changes again.
        auditTrailPending = false;
    }

    @Override
    public void showShareDialog(final @NonNull String subject, final @NonNull String body) {
        final Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.setType("text/plain");

        // The chooser lets the user pick the target app for a plain-text share of subject and
        // body. The event is posted right after the chooser starts, not after a target is picked.
        startActivity(Intent.createChooser(
                sharingIntent,
                getString(R.string.shopping_list_share_with)));
        EventBus.getDefault().post(new ShoppingListSharedEvent());
    }

    @Override
    public void onComeback() {
        // Coming back to the tab reloads the list with false, unless a search is showing, so
        // search results are not replaced.
        if (!isSearchActive()) {
            ((ShoppingPresenter) getPresenter()).loadContents(false);
        }
    }

    @Override
    public void clearList() {
        if (searchView != null) {
            // Posting defers the clear to the search view's message queue, so it runs after the
            // current UI work rather than inside it.
            searchView.post(searchView::clearSearch);
        }
    }

    @Override
    public void addPositionFromSearch(
            @NonNull final String searchString,
            @NonNull final SearchResultSet searchResultSet,
            final HasProductInfos productInfos,
            final Action action) {
        ((ShoppingPresenter) getPresenter()).addSearchResult(
                searchString,
                searchResultSet,
                productInfos,
                action);
    }

    @Override
    public void onProductCodeClicked(final @NonNull String productCode) {
        OpenFragmentEvent event = PromotionDetailFragment.createOpenEvent(
                productCode,
                PromotionV2.Origin.SHOPPING_LIST);
        EventBus.getDefault().post(event);
    }

    @Override
    public boolean hasPosition(final long ean) {
        // As the current version's presenter: a position the list already knows is a seen one.
        return ((ShoppingPresenter) getPresenter()).shoppingManager.isPositionSeen(ean);
    }

    @Override
    public void onPositionChanged(
            final @NonNull ShoppingPositionItemDisplay positionItemDisplay,
            final boolean forUpdate) {
        // An update of an existing position (forUpdate true) stays silent. Only a new position
        // gets the added message, without a snackbar view, so it goes through the event bus.
        if (!forUpdate) {
            showPositionAddedMessage(
                    positionItemDisplay.getTitle(),
                    positionItemDisplay.getProductInfos() != null
                            ? positionItemDisplay.getProductInfos().getBrand()
                            : null,
                    null,
                    requireContext());
        }
        refreshOptionsMenu();
    }

    @Override
    public void onListShared() {
        // The next showContent(SHOPPING_LIST) then shows the list and scrolls it up, whatever the
        // adapter holds.
        loading = true;
    }

    @Override
    public void showMessage(final @NonNull String message) {
        postMessage(message);
    }

    @Override
    public void onItemRemoved() {
        // Resetting loading first means the emptiness check decides: removing the last item
        // switches to the placeholder.
        loading = false;
        refreshOptionsMenu();
        showContent(Content.SHOPPING_LIST, false);
    }

    @Override
    public void setLoading(final boolean loading) {
        // Only drives the refresh spinner. The parameter shadows the loading field, which stays
        // unchanged.
        swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void updateEditState(final boolean hasContent, final boolean listEmpty) {
        // Show the help overlay if it is still pending
        if (helpOverlayPending && hasContent) {
            helpOverlayController.showOverlayIfNeeded(getContext());
        }
    }

    @Override
    public void showInfo(final String productCode) {
        // Walks only the children currently attached to the search list. The first slider holder
        // whose clickInputItem returns true ends the loop, so at most one such click is acted on.
        for (int i = 0; i < searchResultsView.getChildCount(); i++) {
            final RecyclerView.ViewHolder viewHolder = searchResultsView.getChildViewHolder(searchResultsView.getChildAt(i));
            if (viewHolder instanceof SearchResultsAdapter.SearchResultsSliderViewHolder) {
                if (((SearchResultsAdapter.SearchResultsSliderViewHolder) viewHolder).clickInputItem()) {
                    break;
                }
            }
        }
    }

    @Override
    public void showContents(
            final boolean loading,
            final boolean forScrolling) {
        refreshOptionsMenu();
        // Stored just before showContent reads and then clears it, so it affects exactly this one
        // call.
        this.loading = loading;
        showContent(Content.SHOPPING_LIST, forScrolling);
    }

    @Override
    public void reload() {
        // Scrolls smoothly to the top of the list in view and opens the app bar, without changing
        // the mode.
        if (isSearchActive()) {
            searchResultsView.smoothScrollToPosition(DEFAULT_VALUE);
        } else {
            shoppingListView.smoothScrollToPosition(DEFAULT_VALUE);
        }
        appBarLayout.setExpanded(true);
        appBarExpanded = true;
    }

    @Override
    public boolean hasChanged(final @NonNull ShoppingListContents contents) {
        // With positions present and the overlay actually shown now, this reports no change.
        // Otherwise the overlay is marked pending and the result is true only outside search mode.
        if (!contents.getPositions().isEmpty()
                && helpOverlayController.showOverlayIfNeeded(getContext())) {
            return false;
        } else {
            helpOverlayPending = true;
            return !isSearchActive();
        }
    }

    @Override
    public void setFilter(final String filter) {
        // The filter string is passed where a product code goes, so it opens the promotion detail
        // screen the same way as onProductCodeClicked.
        OpenFragmentEvent event = PromotionDetailFragment.createOpenEvent(
                filter,
                PromotionV2.Origin.SHOPPING_LIST);
        EventBus.getDefault().post(event);
    }

    @Override
    public void showSearchResults(final Map<SearchResultSet, List<SearchResult>> searchResults) {
        if (searchResultsView != null) {
            // An empty map switches to the search fallback. The mode changes before the results
            // are handed to the view, which receives them either way.
            if (searchResults.size() > 0) {
                showContent(Content.SEARCH_RESULTS, false);
            } else {
                showContent(Content.SEARCH_FALLBACK, false);
            }
            searchResultsView.showSearchResults(searchResults);
        }
    }

    @Override
    public void bindSearchView(
            @NonNull final RalmetraSearchView.SearchViewControl<Map<SearchResultSet, List<SearchResult>>> searchViewControl) {
        searchView.setControl(searchViewControl);
    }

    @Override
    public void onError(final Throwable throwable) {
        showMessageRes(getContext(), R.string.shopping_list_share_error_message);
    }

    @Override
    @NonNull
    public List<GroupProposal> getGroupProposals() {
        final List<GroupProposal> proposals = new ArrayList<>();
        // Lines from both raw resources are read before any proposal is built, so an IOException
        // leaves the list empty. A toast is shown and an empty, non-null list is returned.
        try {
            final List<String> lines = readRawLines(R.raw.indications);
            final List<String> brands = readRawLines(R.raw.indications_more);
            lines.addAll(brands);
            for (String line : lines) {
                // Each proposal keeps the raw line for display and a normalized copy for matching
                // search input.
                proposals.add(new GroupProposal(
                        line,
                        StringUtils.normalizeForSearch(line)));
            }
        } catch (IOException e) {
            Toast.makeText(
                    getContext(),
                    R.string.shopping_list_group_proposals_could_not_be_loaded_message,
                    Toast.LENGTH_SHORT).show();
        }
        return proposals;
    }

    @Override
    public void onLoading() {
        // Persists the marker that isInitialSyncDone reads, with apply writing asynchronously.
        // Once set, nothing here resets it.
        preferences
                .edit()
                .putBoolean("inital auto sync done", true)
                .apply();
    }

    @Override
    public void resetList() {
        reload();
        showMessageRes(getContext(), R.string.shopping_list_cleared_message);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 213 is handled here, and all others go to the superclass. On success
        // the first entry of the speech recognizer's result list becomes the search input.
        if (requestCode == 213) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                final List<String> results
                        = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (results != null) {
                    ((ShoppingPresenter) getPresenter()).searchInput(results
                            .get(0));
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        // An active search is cleared and false returned, while without a search the method
        // returns true.
        if (isSearchActive()) {
            searchView.clearSearch();
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // The launcher is registered before super.onCreate, as the activity result API requires
        // registration while the fragment is still being created.
        scannerLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ScannerResultCallback(this));
        // Injection happens before super.onCreate, so preferences and helpOverlayController are
        // set before any superclass code in the lifecycle runs.
        Injector.getAppComponent().injectShoppingFragment(this);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu_shopping_list, menu);
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {

        // The binding is inflated without attaching to the container, and its views are cached in
        // fields for the rest of the class.
        binding = ShoppingListFragmentBinding.inflate(inflater, container, false);

        swipeRefreshLayout = binding.shoppingListRefreshContainer;
        shoppingListView = binding.shoppingList;
        searchView = binding.searchBar;
        searchResultsView = binding.searchResultsList;
        searchFallbackView = binding.searchFallback;
        listScrollView = binding.fallback;
        fallbackView = binding.placeholderView.getRoot();
        appBarLayout = binding.appBar;

        // A tap on the search fallback content goes to FallbackClickListener, which holds this
        // fragment.
        binding.searchFallbackContent.getRoot().setOnClickListener(new FallbackClickListener(this));

        return binding.getRootLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped in onDestroy, so binding is usable from onCreateView until the fragment is
        // destroyed.
        binding = null;
    }

    @Subscribe
    public void onEvent(final TogglePromotionOnShoppingListEvent event) {
        final ShoppingListAction action = event.getAction();

        final String searchInput = event.getProductInfos().getTitle();
        final HasProductInfos hasProductInfos = event.getProductInfos();

        // A promotion toggled elsewhere marks the matching search result selected only for ADDED
        // or ADDED_AGAIN. Every other action passes false.
        final boolean selected = action == ShoppingListAction.ADDED
                || action == ShoppingListAction.ADDED_AGAIN;
        // The result is built as a product proposal with fixed statuses: no matching coupon and
        // not in promotion.
        searchResultsView.selectResult(new SearchResult(
                searchInput,
                SearchResultSet.PRODUCT_PROPOSALS,
                hasProductInfos,
                selected,
                () -> CouponStatus.NO_MATCHING_COUPON,
                () -> PromotionStatus.NOT_IN_PROMOTION,
                null));
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        swipeRefreshLayout.setRefreshing(false);
        // Entering search from list mode collapses the app bar and picks results or fallback by
        // the current query. Once in a search mode, later focus changes leave the view as it is.
        if (!isSearchActive()) {
            appBarLayout.setExpanded(false);
            if (searchView.getQuery().length() > 0) {
                showContent(Content.SEARCH_RESULTS, false);
            } else {
                showContent(Content.SEARCH_FALLBACK, false);
            }
        }

        final ShoppingPresenter presenter = (ShoppingPresenter) getPresenter();
        // Gaining focus cancels the presenter's running load, so a late list load cannot override
        // the search view.
        if (hasFocus) {
            RxUtils.disposeQuietly(presenter.loadDisposable);
        }
    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        // A vertical offset of 0 means the bar is fully expanded. Any scrolled offset, negative
        // for AppBarLayout, counts as collapsed.
        appBarExpanded = verticalOffset == 0;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Any selected item clears the search first. Only the share button is consumed here, and
        // other items go to the superclass.
        searchView.clearSearch();
        if (item.getItemId() == R.id.share_button) {
            ((ShoppingPresenter) getPresenter()).observeSearchResults();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
        EventBusHelper.unregister(this);

        // The presenter observes changes on pause only when an overlay is still pending and no
        // audit-trail callback is outstanding.
        if (!auditTrailPending && helpOverlayPending) {
            ((ShoppingPresenter) getPresenter()).observeChanges();
        }

        searchView.dispose();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.share_button);
        if (adapter != null) {
            // The share item follows the adapter's visible-items check with only the first flag
            // set. It stays hidden until onViewCreated has built the adapter.
            item.setVisible(adapter.hasVisibleItems(true, false, false));
        } else {
            item.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A search mode with an empty query is closed on resume and the bar reopens, animated.
        if (isSearchActive() && TextUtils.isEmpty(searchView.getQuery())) {
            searchView.clearSearch();
            appBarLayout.setExpanded(true, true);
        }

        // Both registrations here are removed again in onPause, so each resume and pause pair
        // stays balanced.
        appBarLayout.addOnOffsetChangedListener(this);
        EventBusHelper.register(this);

        if (searchResultsView != null) {
            searchResultsView.setSearchListCallback(this);
            // The callback and load-more listener are reattached on every resume, before the
            // presenter starts.
            RecyclerListUtils.attachLoadMoreListener(searchResultsView);
        }

        ((ShoppingPresenter) getPresenter()).start();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.shopping_list_title);

        ((ShoppingPresenter) getPresenter()).setView(shoppingListView);

        final Context context = requireContext();
        final ShoppingAdapter.Config.Builder builder
                = new ShoppingAdapter.Config.Builder();
        // The list adapter allows clicking positions, changing quantities and showing coupons and
        // history.
        builder.setPositionClickable(true);
        builder.setAllowQuantityChange(true);
        builder.setShowCoupons(true);
        builder.setShowHistory(true);
        final ShoppingAdapter.Config config = builder.build();

        adapter = new ShoppingAdapter(
                context,
                this,
                config,
                (BaseShoppingPresenter) getPresenter());
        // The adapter and the list view share the same presenter instance, which also received
        // shoppingListView as its view.
        shoppingListView.attach((ShoppingPresenter) getPresenter(), adapter);

        searchView.setHintRes(R.string.shopping_list_search_hint);
        searchView.setFocusHintRes(R.string.shopping_list_search_hint_focussed);
        searchView.setScanListener(this::startScanner);

        // Pull-to-refresh calls the presenter's loadAll directly through a method reference.
        swipeRefreshLayout.setOnRefreshListener(((ShoppingPresenter) getPresenter())::loadAll);

        showFallback(fallbackView, requireContext());
        // The placeholder is rendered once when the view is created. Its click listener is set on
        // the same root view: a tap focuses the search field, as in the current version.
        fallbackView.setOnClickListener(placeholder -> searchView.post(searchView::requestFocus));
        // Nested scrolling is turned off for the placeholder scroll view.
        listScrollView.setNestedScrollingEnabled(false);

        // Both lists report scrolling to the customer card button's observer, which is also reset
        // from showContent.
        CustomerCardFloatingActionButton.Events.Companion.attachScrollObserver(
                shoppingListView);
        CustomerCardFloatingActionButton.Events.Companion.attachScrollObserver(searchResultsView);
    }

    @Override
    public void onResultRemoved(
            @NonNull final SearchResult searchResult,
            final Action action) {
        final String searchString = searchResult.getTitle();
        // The EAN is null when the result carries no product infos; the presenter receives it as
        // is.
        final String productEan = searchResult.getProductInfos() != null
                ? searchResult.getProductInfos().getEan()
                : null;
        ((ShoppingPresenter) getPresenter()).updateListName(searchString, productEan, action);
    }

    @Override
    @NonNull
    public ScreenName getScreenName() {
        return ScreenName.Liste;
    }

    @Override
    protected Presenter createPresenter() {
        return new ShoppingPresenter();
    }

    @Override
    public void setBottomInset(final int inset) {
        // Bottom padding keeps the last items of both lists clear of the inset.
        shoppingListView.setPadding(0, 0, 0, inset);
        searchResultsView.setPadding(0, 0, 0, inset);
    }

    @Override
    public void onReselected() {
        // Reselecting the tab always returns to the list mode, scrolled to the top with the bar
        // open.
        searchView.clearSearch();
        showContent(Content.SHOPPING_LIST, false);
        reload();
    }

    @Override
    public boolean isSearchActive() {
        // True only for the two search modes. Both the list mode and a null content count as not
        // searching.
        return Content.SEARCH_RESULTS.equals(content) || Content.SEARCH_FALLBACK.equals(content);
    }

    @Override
    public void onResumed() {
        showMessageRes(getContext(), R.string.shopping_list_product_not_found_message);
    }

    @Override
    public boolean isInitialSyncDone() {
        // Defaults to false until onLoading has stored the marker.
        return preferences.getBoolean("inital auto sync done", false);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onEvent(final ShoppingAuditTrailWrittenEvent event) {
        Timber.d("Event received: %s", event);
        if (!auditTrailPending) {
            auditTrailPending = true;
            // The pending flag lets only one refresh be scheduled per burst of audit trail events:
            // the first event posts a refresh 5000 ms later and later events are dropped until
            // onSyncStarted clears the flag. This handler runs on a background thread, so the work
            // goes through the root view's message queue.
            // As in the current version, the delayed runnable only clears the flag (onSyncStarted).
            binding.getRootLayout().postDelayed(this::onSyncStarted, 5000L);
        }
    }

    @Subscribe
    public void onEvent(@NonNull final StartSpeechToTextEvent event) {
        startSpeechToText(event);
    }

    @Override
    public void onPositionMoved(final int initialPosition, final int finalPosition) {
        // The adapter reports its position and history counts after each change: the help overlay
        // waits for content, and the share button shows only with positions. (GUESS:
        // the helper this called exists in no version.)
        updateEditState(initialPosition + finalPosition > 0, initialPosition == 0);
        refreshOptionsMenu();
    }

    /**
     * The three display modes that showContent switches between and isSearchActive reads.
     */
    public enum Content {
        SHOPPING_LIST,
        SEARCH_RESULTS,
        SEARCH_FALLBACK,
    }
}
