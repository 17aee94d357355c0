/*
 * Hosts a catalog viewer built around an XCoreSurfaceView and routes every menu, search, page and
 * cart action between that view and the panels around it. onCreate builds XCoreDataBundle from
 * saved state or the arguments, feeds it into a Dagger component that injects the collaborators,
 * and wires the optional cart handler. onCreateView inflates a phone or tablet layout and builds
 * the toolbar, search bar, menu and page indicators; onResume then sets up search, initializes the
 * surface view once per inflated view, refreshes the cart badge and registers on the event bus.
 * Menu callbacks show child fragments either in a side panel on tablets or in a phone container
 * with a back stack, and onBackPressed unwinds search, side panel and back stacks in that order.
 * Page navigation goes through openPageById and openPageByIndex, which act only once isInitialized
 * is true; before that only a page id is kept, in startupCommand.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkChangedEvent;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingEvent;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingType;
import de.syritia.blaetterkatalog.android.codebase.app.util.ConnectionUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.KeyboardUtils;
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;
import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.android.BlaetterkatalogCallback;
import de.syritia.blaetterkatalog.xcore.android.CatalogDisplayConfiguration;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreSurfaceView;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.GotolinkHandler;
import de.syritia.blaetterkatalog.xcore.android.internal.di.DaggerXCoreComponent;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.SummaryArticle;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartReloadEvent;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartWebviewActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.event.AnnotationCommentChangedEvent;
import de.syritia.blaetterkatalog.xcore.android.ui.event.AnnotationDeleteEvent;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.CurrentPageDisplay;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartIndicator;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.DualAdd2CartIndicationController;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent.AdditionalContentFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationIndicator;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationManager;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationsFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkIndicator;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.DualBookmarkIndicationController;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.navigation.CatalogPager;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchController;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchSidePanelFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchUiProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingContainerFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.share.ShareFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.PageNavigator;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListener;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListenerHook;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.LinkArray;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements the listener interfaces of the menu, search, overview, table of contents, page
 * navigation and cart components, so each of their callbacks lands on this one fragment; onCreate
 * also adds the fragment to its own page-change listener list.
 */
public class XCoreAndroidUi extends Fragment implements CatalogMenuController.CatalogMenuListener,
        SearchResultFragment.OnSearchResultSelectedListener,
        PageChangeUpdateDispatcher, CatalogPager, OverviewFragment.OnPageSelectedListener, SearchUiProvider,
        PageChangeListener, HasAndroidInjector, TocFragment.OnTocItemSelectedListener,
            CartHandler.FragmentManagerProvider, CartHandler.CartClickedHandler, CartFragment.OnCartSentListener, CartFragment.OnCartBadgeUpdateListener {


    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult, which
     * reacts only to RESULT_OK; page and search-result codes expect a page index and/or page id
     * extra in the returned intent.
     */
    public static final int SELECT_PAGE_REQUEST_CODE = 100;

    public static final int SELECT_SEARCH_RESULT_REQUEST_CODE = 200;

    public static final int ARTICLEVIEW_REQUEST_CODE = 300;

    /**
     * Both cart request codes lead to the same reaction in onActivityResult: an empty-count badge
     * update, which reloads the badge from the badge URL.
     */
    public static final int CART_WEBVIEW_REQUEST_CODE= 400;

    public static final int CART_BROWSER_REQUEST_CODE= 500;

    /**
     * Gates page navigation: while false, openPageByIndex drops the request and openPageById keeps
     * the id in startupCommand instead of moving the surface view.
     */
    public boolean isInitialized = false;

    @Inject
    DispatchingAndroidInjector<Object> catalogActivityInjector;

    /**
     * Returned from androidInjector(), so child fragments that ask this fragment for an injector
     * are served by this one.
     */
    @Inject
    DispatchingAndroidInjector<Object> catalogFragmentInjector;

    @Inject
    SearchController searchController;

    @Inject
    CatalogDisplayConfiguration displayConfiguration;

    @Inject
    protected XCoreTranslator xCoreTranslator;

    @Inject
    protected XCoreAppSettings xCoreAppSettings;

    @Inject
    protected BookmarkProvider bookmarkProvider;

    @Inject
    protected Add2CartListProvider add2CartListProvider;

    /**
     * Optional collaborator; onCreate wires it only when present, and onCartClicked falls back to
     * the webview or browser path when it is null.
     */
    @Inject
    @Nullable
    CartHandler cartHandler;

    @Inject
    Bus bus;

    @VisibleForTesting
    public int currentPageIndex;

    /**
     * Indices of the pages currently on screen, replaced on each onDisplayedPagesChanged; while it
     * is still null, changeArticleLinksForPageIndex returns without touching the add-to-cart
     * entries.
     */
    protected IntArray currentPageIndices;

    public static final String SEARCH_RESULT_FRAGMENT_TAG = "searchResultFragment";
    public static final String SEARCH_PROGRESS_FRAGMENT_TAG = "searchProgressFragment";
    public static final String SEARCH_RESULT_ERROR_FRAGMENT_TAG = "searchResultErrorFragment";

    /**
     * Created only in onViewCreated on tablets; on phones it stays null, which is why code shared
     * by both layouts (closeSidePanel, onBackPressed) checks it before use.
     */
    protected SidePanelController sidePanelController;
    /**
     * Built in setupDependencies from saved state or arguments; it seeds the Dagger component, the
     * search controller, the surface view handlers, the catalog callback and what
     * onSaveInstanceState writes back.
     */
    protected XCoreDataBundle xCoreDataBundle;

    @Inject
    protected XCoreDelegateListener xCoreDelegateListener;

    /**
     * Injected set of catalog config extenders, handed as a whole to CatalogConfigProvider in
     * initSurfaceView.
     */
    @Inject
    protected Set<XCoreCatalogConfigExtender> xCoreCatalogConfigExtenders;

    /**
     * Injected hooks; initSurfaceView copies them into a list, adds its own setup hook and sorts
     * the copy, leaving this set itself unchanged.
     */
    @Inject
    protected Set<XCoreDelegateListenerHook> xCoreDelegateListenerHooks;

    @Inject
    AnnotationManager manager;

    /**
     * Read from the config_is_tablet resource; it picks the layout and decides whether child
     * screens open in the side panel or in the phone fragment container.
     */
    protected boolean isTablet;
    /**
     * Reset to false in onCreate; when true, onCreateView returns no view at all.
     */
    protected boolean hasError;

    private EditText queryInputField;
    private View searchBar;
    /**
     * Set on every view inflation and cleared by onResume, so initSurfaceView runs once per
     * created view rather than on every resume.
     */
    private boolean needsInit;

    private XCoreSurfaceView surfaceView;
    /**
     * Page shown by the viewer; share, article view, bookmark lookup and the overview read it, and
     * onSaveInstanceState stores its id as the last opened page.
     */
    public Page currentPage;
    /**
     * All pages of the catalog; findPageById, findPageByIndex and findPageByName scan it linearly
     * and return the first match, or null while it is null.
     */
    @VisibleForTesting
    public PageArray pageList;
    /**
     * Annotation to select once the next page change arrives; onDisplayedPagesChanged selects it
     * in the engine and clears it, so it acts only once.
     */
    protected AnnotationListItem selectedAnnotation;

    /**
     * Passed as the ARTICLE_LIST extra to ArticleViewActivity; it stays null until
     * setSummaryArticleList is called.
     */
    private ArrayList<SummaryArticle> summaryArticleList;

    /**
     * The bundle becomes the fragment arguments, which setupDependencies turns into
     * xCoreDataBundle whenever there is no saved state.
     */
    public static XCoreAndroidUi createFromBundle(Bundle bundle) {
        XCoreAndroidUi instance = new XCoreAndroidUi();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Hidden web view used only by onCartBadgeUpdate to load the badge URL and read the item count
     * out of the rendered page.
     */
    private WebView cartBadgeHiddenWebview;
    CatalogMenuController catalogMenuController;
    private DualBookmarkIndicationController bookmarkController;
    private DualAdd2CartIndicationController add2CartIndicationController;
    private AnnotationIndicator annotationIndicator;
    /**
     * Exists only in the phone layout; on tablets it stays null, so showPageLabel and
     * hidePageLabel check it first.
     */
    @Nullable
    private CurrentPageDisplay pageLabel;
    /**
     * Notified of page changes through this fragment as dispatcher; ArrayList permits the same
     * listener twice, and removeListener removes only one occurrence.
     */
    ArrayList<PageChangeListener> pageChangeListeners = new ArrayList<>();
    /**
     * Tells whether a table of contents exists, supplies its items and maps the current page to
     * the entry to highlight.
     */
    TocProvider tocProvider = new TocProvider();

    CatalogSettingsController settingsController;
    /**
     * Deferred navigation request recorded by openPageById while the viewer is not initialized;
     * consumeStartupCommand replays and clears it.
     */
    StartupCommand startupCommand;

    /**
     * Inner class holding only the page id to open once the viewer is ready.
     */
    public class StartupCommand {
        String pageId;

        public StartupCommand(String pageId) {
            this.pageId = pageId;
        }
    }

    /**
     * The child fragments of the viewer inject through the fragment injector; the activity
     * injector has no entries.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return catalogFragmentInjector;
    }

    /**
     * Saved state wins over arguments, because onSaveInstanceState writes the current data and
     * handlers into it; if both are null the field keeps its previous value, which is null on a
     * fresh instance.
     */
    public void setupDependencies(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            xCoreDataBundle = new XCoreDataBundle(savedInstanceState);
        } else if (getArguments() != null) {
            xCoreDataBundle = new XCoreDataBundle(getArguments());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setupDependencies(savedInstanceState);
        // Injection runs before super.onCreate, so the injectors are in place when restored child
        // fragments ask this fragment for androidInjector().
        DaggerXCoreComponent.builder()
                .context(getActivity().getApplicationContext())
                .xCoreDataBundle(xCoreDataBundle)
                .create(this)
                .inject(this);
        super.onCreate(savedInstanceState);

        isTablet = getContext().getResources().getBoolean(R.bool.config_is_tablet);
        // Writes a static field, so the catalog XML timeout applies to every loader created
        // afterwards, not only to this fragment's.
        FileLoaderFactory.TIMEOUT_FOR_CATALOG_XML = xCoreAppSettings.getTimeoutInMS();

        hasError = false;
        // The cart handler reaches fragments, click handling and badge updates through this
        // fragment, and it receives the configured cart URI as its add-to-cart target.
        if (cartHandler != null) {
            cartHandler.setFragmentManagerProvider(this);
            cartHandler.setCartClickedHandler(this);
            cartHandler.setUpdateCartBadgeListener(this);
            cartHandler.setAdd2CartTarget(xCoreAppSettings.getCartUri());
        }

        // Registers the fragment as its own listener, so anything that dispatches to
        // pageChangeListeners also reaches onDisplayedPagesChanged here.
        addListener(this);

        setupMemoryDebugging();

        // Stores the flag as the string "true" or "false"; it must be set here, before
        // onCreateView asks isMenuBookmarksEnabled whether to build the bookmark indicators.
        if (bookmarkProvider != null) {
            xCoreAppSettings.setMenuBookmarksDisabled("false");
        } else {
            xCoreAppSettings.setMenuBookmarksDisabled("true");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null leaves the fragment without a view; the framework then does not call
        // onViewCreated, so no side panel controller is built.
        if (hasError) {
            return null;
        }

        int layoutResource = isTablet ? R.layout.xcore_android_ui_fragment_tablet : R.layout.xcore_android_ui_fragment;

        View layout = inflater.inflate(layoutResource, container, false);

        Toolbar toolbar = (Toolbar) layout.findViewById(R.id.toolbar);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Makes the layout's toolbar the action bar; the host must be an AppCompatActivity or the
        // cast throws ClassCastException.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Phones get a page label that is hidden until a panel closes, tablets a page navigator;
        // both receive this fragment as pager and as page-change dispatcher.
        if (!isTablet) {
            pageLabel = (CurrentPageDisplay) layout.findViewById(R.id.page_label);
            if (pageLabel != null) {
                pageLabel.initialize(this, this);
                hidePageLabel();
            }
        } else {
            PageNavigator pageNavigator = (PageNavigator) layout.findViewById(R.id.page_navigator);
            pageNavigator.initialize(this, this);
        }

        searchBar = toolbar.findViewById(R.id.search_input_component);
        if (searchBar != null) {
            View searchCloseBtn = searchBar.findViewById(R.id.search_close_btn);
            if (searchCloseBtn != null) {
                searchCloseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button only clears the search controller; it does not close
                        // the search UI.
                        searchController.clear();
                    }
                });
            }
            queryInputField = (EditText) searchBar.findViewById(R.id.search_query_input);
            // Handles only the IME search action; if the sanitized query is empty no search runs,
            // but focus stays, the keyboard is still hidden and the event counts as handled.
            queryInputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH && searchController != null) {
                        String query = searchController.sanitizeSearchTermForGETRequest(queryInputField.getText().toString());
                        if (!TextUtils.isEmpty(query)) {
                            queryInputField.clearFocus();
                            searchController.executeSearch(query);
                        }
                        KeyboardUtils.hideKeyboard(getContext(), searchBar);
                        return true;
                    }
                    return false;
                }
            });
        }

        cartBadgeHiddenWebview = (WebView) layout.findViewById(R.id.cart_badge_hidden_web_view);

        View menuView = layout.findViewById(R.id.tab_navigation);
        View annotationsView = layout.findViewById(R.id.tab_annotations);
        View settingsView = layout.findViewById(R.id.bottom_bar);

        // The menu controller gets the navigation tab, annotation tab and bottom bar views and
        // reports clicks back through the CatalogMenuListener methods of this fragment.
        catalogMenuController = new CatalogMenuController(xCoreAppSettings, menuView, annotationsView, settingsView, this, this.manager);

        BookmarkIndicator bookmarkToggleLeft = (BookmarkIndicator) layout.findViewById(R.id.bookmark_indicator_left);
        BookmarkIndicator bookmarkToggleRight = (BookmarkIndicator) layout.findViewById(R.id.bookmark_indicator_right);
        // With bookmarks enabled a controller drives both indicators; otherwise they are hidden
        // and bookmarkController stays null, so every later refreshIndicatorState call is skipped.
        if (xCoreAppSettings.isMenuBookmarksEnabled()) {
            bookmarkController = new DualBookmarkIndicationController(bookmarkProvider, bookmarkToggleLeft, bookmarkToggleRight, xCoreDataBundle, xCoreAppSettings, xCoreTranslator, this);

        } else {
            bookmarkToggleLeft.setVisibility(View.GONE);
            bookmarkToggleRight.setVisibility(View.GONE);
        }

        annotationIndicator = (AnnotationIndicator) layout.findViewById(R.id.annotation_indicator_right);
        // The indicator is only hidden when annotations are off; the field is still set and used
        // by the annotation callbacks.
        if (!xCoreAppSettings.isMenuAnnotationsEnabled()) {
            annotationIndicator.setVisibility(View.GONE);
        }


        Add2CartIndicator addToCartToggleLeft = (Add2CartIndicator) layout.findViewById(R.id.add_2_cart_indicator_left);
        Add2CartIndicator addToCartToggleRight = (Add2CartIndicator) layout.findViewById(R.id.add_2_cart_indicator_right);

        // Same pattern as bookmarks: one controller for both sides when enabled, otherwise both
        // indicators are hidden and the controller stays null.
        if (xCoreAppSettings.isMenuAdd2CartListEnabled()) {
            add2CartIndicationController = new DualAdd2CartIndicationController(add2CartListProvider, addToCartToggleLeft, addToCartToggleRight, xCoreTranslator, this, this);
        } else {
            addToCartToggleLeft.setVisibility(View.GONE);
            addToCartToggleRight.setVisibility(View.GONE);
        }

        surfaceView = (XCoreSurfaceView) layout.findViewById(R.id.xcoresurfaceview);
        // Surface view initialization waits for onResume, where this flag is checked and cleared.
        needsInit = true;

        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isTablet) {
            // The side panel controller manages the right-hand menu through the child fragment
            // manager, so side panel fragments belong to this fragment.
            sidePanelController = new SidePanelController(view.findViewById(R.id.right_side_menu), getChildFragmentManager());
        }
    }

    public Bus getBus() {
        return this.bus;
    }

    /**
     * Logs the heap limit, memory class and low-RAM flag at verbose level; nothing else reads
     * these values.
     */
    public void setupMemoryDebugging() {
        Timber.v("Memory.maxMemory: %s", Long.toString(Runtime.getRuntime().maxMemory()));
        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            Timber.v("Memory.memoryClass: %s", Integer.toString(am.getMemoryClass()));
            Timber.v("Memory.lowRamDevice: %b", am.isLowRamDevice());
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCartBadgeUpdate(String cartBadgeCount) {
        // A non-empty count is shown directly; an empty one asks for the count from the badge URL,
        // but only when the network is connected and that URL is not empty, otherwise the badge
        // stays as it is.
        String cartBadgeUrl = xCoreAppSettings.getCartBadgeUri();

        if(!cartBadgeCount.isEmpty()) {
            catalogMenuController.updateShoppingCartBadge(cartBadgeCount);
        }else if (ConnectionUtil.isNetworkConnected(getActivity()) && !cartBadgeUrl.isEmpty()){

            // JavaScript must be enabled because the count is read back with evaluateJavascript
            // once the page has loaded.
            cartBadgeHiddenWebview.getSettings().setJavaScriptEnabled(true);
            cartBadgeHiddenWebview.getSettings().setDomStorageEnabled(true);
            cartBadgeHiddenWebview.getSettings().setDefaultTextEncodingName("utf-8");
            cartBadgeHiddenWebview.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    // evaluateJavascript hands the result over as a JSON-encoded string, which is
                    // why the marker search below also tries the escaped form of the closing pre
                    // tag.
                    cartBadgeHiddenWebview.evaluateJavascript("(function() { return document.documentElement.innerHTML; })();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String html) {
                            // The count must end right before a closing brace followed by a pre
                            // tag; the first search looks for the raw opening tag, the second for
                            // the JSON-escaped closing tag, and with neither found the badge is
                            // left unchanged.
                            int preTagIndex = html.indexOf("}<pre>");
                            if(preTagIndex==-1){
                                preTagIndex = html.indexOf("}\\u003C/pre>");
                            }

                            if(preTagIndex!=-1){
                                String amount = extractCount(html, preTagIndex);
                                if(amount==null) {
                                    return;
                                }

                                // The parse only checks that the extracted text is an integer; the
                                // trimmed string itself, not the parsed value, goes to the badge.
                                try {
                                    Integer.parseInt(amount);
                                }catch(NumberFormatException e){
                                    Timber.e("Failed to parse cart badge json");
                                    return;
                                }

                                catalogMenuController.updateShoppingCartBadge(amount);
                            }
                        }
                    });
                }

                @Nullable
                private String extractCount(String html, int preTagIndex){
                    // The itemCount key is tried first and the lowercase count key only when it is
                    // absent; the two keys use different offsets, and with neither present null is
                    // returned.
                    int keyCountStartIndex = html.indexOf("itemCount");
                    int count1Length = 12;
                    if(keyCountStartIndex != -1){
                        return html.substring(keyCountStartIndex + count1Length, preTagIndex).trim();
                    }else{
                        int keyCount1StartIndex = html.indexOf("count");
                        int count2Length = 8;
                        if(keyCount1StartIndex!=-1){
                            return html.substring(keyCount1StartIndex + count2Length, preTagIndex).trim();
                        }
                    }
                    return null;
                }
            });


            // Loading starts only after the client is set, so onPageFinished fires for this load.
            cartBadgeHiddenWebview.loadUrl(cartBadgeUrl);

        }
    }

    @Override
    public void onCartClicked() {
        // This branch runs when there is no cart handler or when settings ask for the webview or
        // browser; the webview setting wins, then the browser if the cart is enabled, otherwise
        // only a warning is logged.
        if(cartHandler == null  || xCoreAppSettings.isCartOpenBrowser() || xCoreAppSettings.isCartOpenWebview()) {

            if (xCoreAppSettings.isCartOpenWebview() && this.getFragmentManager() != null) {
                Intent intent = new Intent(getActivity(), CartWebviewActivity.class);
                intent.putExtra("cartUri", xCoreAppSettings.getCartUri());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, CART_WEBVIEW_REQUEST_CODE);
            }else if(xCoreAppSettings.isCartEnabled()){
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(xCoreAppSettings.getCartUri()));
                startActivityForResult(marketIntent, CART_BROWSER_REQUEST_CODE);
            } else {
                Timber.w("onCartClicked() was clicked when no proper handler is defined.");
            }


        } else {

            // Posted before the cart fragment is shown, so bus subscribers reload cart data for
            // the newly opened view.
            bus.post(new CartReloadEvent());

            // Tablets toggle the cart in the side panel; phones hide the page label and search and
            // push the cart onto the child back stack under the XCORE_CART_FRAGMENT tag.
            if (isTablet) {
                sidePanelController.showOrHideFragment(CartFragment.Companion.createInstance(), true);
            } else {
                hidePageLabel();
                closeSearch();
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.xcore_fragment_container, CartFragment.Companion.createInstance(), "XCORE_CART_FRAGMENT");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public FragmentManager provideFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onCartSent() {
        // On tablets the side panel is closed; on phones only pending child transactions are
        // flushed.
        if (isTablet) {
            closeSidePanel();
        } else {
            getChildFragmentManager().executePendingTransactions();
        }
    }


    /**
     * Reuses the search panel already shown in the side panel or creates one; either way the
     * search controller is pointed at that panel as its UI provider, replacing this fragment until
     * the next onResume.
     */
    private Fragment createOrUpdateSearchSidePanelFragment(String searchQuery) {
        Fragment fragment = sidePanelController.getCurrentFragmentOfType(SearchSidePanelFragment.class);
        if (fragment == null) {
            SearchSidePanelFragment searchSidePanelFragment = SearchSidePanelFragment.createInstance(searchQuery, xCoreAppSettings.isAppendSearchQuery());
            if (this.searchController != null) {
                searchSidePanelFragment.setSearchController(this.searchController);
                this.searchController.setSearchUiProvider(searchSidePanelFragment);
            }
            return searchSidePanelFragment;
        } else if (fragment instanceof SearchSidePanelFragment) {
            if (this.searchController != null) {
                SearchSidePanelFragment searchSidePanelFragment = (SearchSidePanelFragment) fragment;
                searchSidePanelFragment.setSearchController(this.searchController);
                this.searchController.setSearchUiProvider(searchSidePanelFragment);
            }
            ((SearchSidePanelFragment) fragment).setSearchQuery(searchQuery);
        }
        return fragment;
    }

    /**
     * Touches outside the panels refresh bookmark indicators, close the side panel and pull focus
     * away from the page label.
     */
    public void handleParentTouch() {
        if (bookmarkController != null) {
            bookmarkController.refreshIndicatorState();
        }
        closeSidePanel();
        if (getView() != null) {
            getView().requestFocus();
        }
        if (pageLabel != null) {
            pageLabel.clearFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume: the controller gets the data bundle, an online flag that is the
        // inverse of the offline setting, and the surface view, and this fragment becomes its UI
        // provider again.
        searchController.init(xCoreDataBundle, !xCoreAppSettings.isCatalogOffline(), surfaceView);
        searchController.setSearchUiProvider(this);
        searchController.hideSearch();

        // Only the first resume after onCreateView initializes the surface view.
        if (needsInit) {
            needsInit = false;
            initSurfaceView();
        }
        if (bookmarkController != null) {
            bookmarkController.refreshIndicatorState();
        }

        // An empty count forces a fresh badge fetch each time the fragment resumes.
        onCartBadgeUpdate("");

        // Registered last and unregistered first in onPause, so bus events are handled only while
        // resumed.
        bus.register(this);
    }

    @Override
    public void onPause() {
        getBus().unregister(this);
        // Outside a CatalogActivity the host is told about the pause, with the catalog id and
        // current page, through the catalog callback.
        if (!(getActivity() instanceof CatalogActivity)) {
            getCatalogCallback().onPause(xCoreAppSettings.getCatalogIdentifier(), currentPage);
        }
        super.onPause();
    }

    /**
     * Any bookmark change refreshes both indicators, if bookmarks are enabled.
     */
    @Subscribe
    public void onBookmarkEvent(BookmarkChangedEvent event) {
        if (bookmarkController != null) {
            bookmarkController.refreshIndicatorState();
        }
    }

    @Override
    public void onAnnotationsClicked() {
        // The manager receives the current pages first so the annotation list matches the loaded
        // catalog.
        if (pageList != null) {
            manager.setPages(pageList.getArray());
        }

        AnnotationsFragment annotationsFragment = null;
        // An existing tagged fragment is reused; a new one needs pageList, so with neither
        // available the click does nothing.
        if (getChildFragmentManager().findFragmentByTag("xcore_annotations_fragment") instanceof AnnotationsFragment) {
            annotationsFragment = (AnnotationsFragment) getChildFragmentManager().findFragmentByTag("xcore_annotations_fragment");
        } else if (pageList != null) {
            annotationsFragment = AnnotationsFragment.createInstance(xCoreAppSettings.getCatalogIdentifier(), this.pageList.getArray());
        }

        if (annotationsFragment != null) {
            if (isTablet) {
                sidePanelController.showOrHideFragment(annotationsFragment, true);
            } else {
                hidePageLabel();
                closeSearch();

                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.xcore_fragment_container, annotationsFragment, "xcore_annotations_fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    @Subscribe
    public void onAnnotationCommentChangedEvent(AnnotationCommentChangedEvent event) {
        // Comment edits and deletions posted on the bus are applied to the engine with the page id
        // and annotation id carried by the event.
        getXCore().updateAnnotationNoteText(event.getPageId(), event.getId(), event.getComment());
    }

    @Subscribe
    public void onAnnotationDeleteEvent(AnnotationDeleteEvent event) {
        getXCore().deleteAnnotation(event.getPageId(), event.getId());
    }

    public Application getXCore() {
        // Delegates to the surface view, which is set to null in onDestroy, so this is usable only
        // between onCreateView and onDestroy.
        return surfaceView.getXCore();
    }

    @Override
    public void onAnnotationsSaveClicked() {
        getXCore().saveDrawAnnotation();
    }

    @Override
    public void onAnnotationsCancelClicked() {
        getXCore().cancelDrawAnnotation();
        annotationIndicator.onAnnotationsCancelClicked();
    }

    @Override
    public boolean onAnnotationsUndoClicked() {
        // Undo and redo return whether another step in the same direction is still possible, so
        // the caller can enable or disable its button.
        getXCore().undoLastAnnotationStroke();
        return getXCore().isAnnotationUndoPossible();
    }

    @Override
    public boolean onAnnotationsRedoClicked() {
        getXCore().redoLastAnnotationStroke();
        return getXCore().isAnnotationRedoPossible();
    }

    @Override
    public void onAnnotationsPencilClicked() {
        // Pencil and marker use the same draw mode and differ only in the tool value written to
        // the global config before the mode is switched on.
        Application.getConfig().setAnnotationTool(1);
        getXCore().setDrawAnnotationsActive(1, true);
    }

    @Override
    public void onAnnotationsMarkerClicked() {
        Application.getConfig().setAnnotationTool(2);
        getXCore().setDrawAnnotationsActive(1, true);
    }

    @Override
    public void onAnnotationsCommentClicked() {
        // The comment tool names its symbol resource on the global config and then switches to a
        // different draw mode than pencil and marker.
        Application.getConfig().setAnnotationSymbolResourceUrl("Annotation_Note_Icon");
        getXCore().setDrawAnnotationsActive(2, true);
    }

    @Override
    public void onAnnotationsCommentDialog(AnnotationListItem item, boolean editMode) {
        showAnnotationDialog(item, editMode, false);
    }

    @Override
    public void onAnnotationsInitViews(View settings, View tabNavigation, View tabAnnotations, ImageView apToolSelector) {
        // The indicator receives the engine, the side panel controller (null on phones) and the
        // views it controls.
        annotationIndicator.initViews(getXCore(), sidePanelController, settings, tabNavigation, tabAnnotations, apToolSelector);
    }

    public BlaetterkatalogCallback getCatalogCallback() {
        // The callback comes from the data bundle, so it is only available after setupDependencies
        // found saved state or arguments.
        return xCoreDataBundle.getCatalogCallback();
    }

    /**
     * Before initialization only the latest requested id survives, since each call replaces
     * startupCommand.
     */
    private void openPageById(String pageId) {
        if (this.isInitialized) {
            surfaceView.showPageWithId(pageId);
        } else {
            startupCommand = new StartupCommand(pageId);
        }
    }

    /**
     * Unlike openPageById, an index requested before initialization is dropped and not stored.
     */
    private void openPageByIndex(int pageIndex) {
        if (this.isInitialized) {
            surfaceView.showPageWithIndex(pageIndex);
        }
    }

    /**
     * Expects startupCommand to be set; the command is cleared after replaying its id, so this
     * should run once isInitialized is true, otherwise openPageById defers again and that new
     * command is cleared at once.
     */
    public void consumeStartupCommand() {
        String pageId = startupCommand.pageId;
        if (pageId != null) {
            openPageById(pageId);
        }
        startupCommand = null;
    }

    public void disableLoadingOverlay() {
        if (getView() != null) {
            // The overlay is looked up on each call, so a call made before the view exists or
            // after it is gone does nothing.
            View loadingOverlay = getView().findViewById(R.id.catalog_loading_overlay);
            if (loadingOverlay != null) {
                loadingOverlay.setVisibility(View.GONE);
            }
        }
    }


    private ArrayList<Bookmark> getBookmarkList() {
        // Copies the provider's list into a new ArrayList so the index search works on its own
        // snapshot.
        List<Bookmark> bookmarkList = bookmarkProvider.getBookmarks(xCoreAppSettings.getCatalogIdentifier());
        ArrayList<Bookmark> temp = new ArrayList<>(bookmarkList.size());
        temp.addAll(bookmarkList);
        return temp;
    }

    /**
     * Returns the position of the bookmark whose uid equals the current page id, or -1; for
     * bookmarks on pages p3 and p7 with p7 shown, the result is 1.
     */
    private int getSelectedBookmarkIndex() {
        ArrayList<Bookmark> bookmarkList = getBookmarkList();

        for (int i = 0; i < bookmarkList.size(); ++i) {
            if (bookmarkList.get(i).uid.equals(currentPage.getPageId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBookmarksClicked() {
        // The selected index is applied to both new and reused list fragments, so a reused list
        // highlights the page shown now.
        int selectedIndex = getSelectedBookmarkIndex();
        if (bookmarkProvider != null) {

            BookmarkListFragment bookmarkListFragment = null;
            if (getChildFragmentManager().findFragmentByTag("xcore_bookmarklist_fragment") instanceof BookmarkListFragment) {
                bookmarkListFragment = (BookmarkListFragment) getChildFragmentManager().findFragmentByTag("xcore_bookmarklist_fragment");
            } else {
                bookmarkListFragment = BookmarkListFragment.createInstance(selectedIndex);
            }
            bookmarkListFragment.setSelectedBookmarkIndex(selectedIndex);

            if (isTablet) {
                sidePanelController.showOrHideFragment(bookmarkListFragment, false);
            } else {
                hidePageLabel();
                closeSearch();
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.xcore_fragment_container, bookmarkListFragment, "xcore_bookmarklist_fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    public void onAdd2CartClicked(String articlePageSide) {
        if (add2CartListProvider != null) {

            // Article entries are rebuilt for the pages on screen before the list is shown, so the
            // list matches the current spread.
            changeArticleLinksForPageIndex(currentPageIndices);
            Add2CartListFragment add2CartListFragment = null;

            if (getChildFragmentManager().findFragmentByTag("xcore_add2cartlist_fragment") instanceof Add2CartListFragment) {
                add2CartListFragment = (Add2CartListFragment) getChildFragmentManager().findFragmentByTag("xcore_add2cartlist_fragment");
            } else {
                add2CartListFragment = Add2CartListFragment.createInstance();
            }
            // The side string tells the list which half of the spread to show; it is set on new
            // and reused fragments alike.
            add2CartListFragment.setLeftOrRight(articlePageSide);

            if (isTablet) {
                sidePanelController.showOrHideFragment(add2CartListFragment, true);
            } else {
                hidePageLabel();
                closeSearch();
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.xcore_fragment_container, add2CartListFragment, "xcore_add2cartlist_fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    public void setSelectedAnnotation(AnnotationListItem annotation) {
        this.selectedAnnotation = annotation;
    }

    public IntArray getCurrentPageIndices() {
        return currentPageIndices;
    }

    @Override
    public void onDisplayedPagesChanged(IntArray currentPageIndices) {
        // The indices are stored before tracking, so getCurrentPageIndices already reflects the
        // new pages during and after this call.
        this.currentPageIndices = currentPageIndices;
        trackPageEvent(currentPageIndices);
        // The selection runs on the UI thread; a pending annotation is selected on the newly
        // displayed pages and then cleared.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (selectedAnnotation != null) {
                    getXCore().selectAnnotation(selectedAnnotation.getPageId(), selectedAnnotation.getId());
                    selectedAnnotation = null;
                }
            }
        });
    }

    // Page list changes are not handled here
    @Override
    public void onPageListChanged(PageArray pageArray) {
    }

    /**
     * Sends one open-screen event per displayed page, so a two-page spread logs two events; the
     * page name is added only when the index is found in pageList, and the date parameter is
     * always empty.
     */
    private void trackPageEvent(IntArray currentPageIndices) {
        for (int i = 0; i < currentPageIndices.size(); i++) {
            int pageIndex = currentPageIndices.get(i);
            if (this.xCoreAppSettings.isFirebaseTrackingEnabled()) {
                FirebaseTrackingEvent pageEvent = new FirebaseTrackingEvent(getActivity(), FirebaseTrackingType.openScreen);
                pageEvent.addParam("screenName", "edition_view");
                pageEvent.addParam("groupId", this.xCoreAppSettings.getFirstActiveGroupId());
                pageEvent.addParam("editionId", this.xCoreAppSettings.getCatalogIdentifier());
                pageEvent.addParam("editionName", this.xCoreAppSettings.getCatalogName());
                pageEvent.addParam("language", this.xCoreAppSettings.getDisplayLanguageName());
                pageEvent.addParam("date", "");
                final Page page = findPageByIndex(pageIndex);
                if (page != null) {
                    pageEvent.addParam("page", page.pageName);
                }
                pageEvent.track();
            }
        }
    }

    private void initSurfaceView() {
        // Handlers missing from the data bundle fall back to the DEFAULT instances, so
        // XCoreDefaultHandler always gets non-null add-to-cart and goto-link handlers.
        final Add2CartHandler add2CartHandler = xCoreDataBundle.getXCoreAdd2CartHandler() != null ? xCoreDataBundle.getXCoreAdd2CartHandler() : Add2CartHandler.DEFAULT;
        final GotolinkHandler gotolinkHandler = xCoreDataBundle.getXCoreGotolinkHandler() != null ? xCoreDataBundle.getXCoreGotolinkHandler() : GotolinkHandler.DEFAULT;

        XCoreDefaultHandler xCoreDefaultHandler = new XCoreDefaultHandler(
                this,
                getCatalogCallback(),
                manager,
                xCoreTranslator,
                xCoreAppSettings,
                cartHandler,
                add2CartHandler,
                gotolinkHandler);

        // The injected hooks are copied so the setup hook can be added and the list sorted without
        // changing the injected set.
        ArrayList<XCoreDelegateListenerHook> xCoreDelegateListenerHooks = new ArrayList<>(this.xCoreDelegateListenerHooks);

        xCoreDelegateListenerHooks.add(new XCoreDelegateListenerSetupHook(getContext(), xCoreDefaultHandler));

        // Hooks are sorted by ascending getSortOrder and then initialized one by one with the same
        // delegate listener, so sort order decides the order in which they configure it.
        Collections.sort(xCoreDelegateListenerHooks, new Comparator<XCoreDelegateListenerHook>() {
            @Override
            public int compare(XCoreDelegateListenerHook o1, XCoreDelegateListenerHook o2) {
                return o1.getSortOrder().compareTo(o2.getSortOrder());
            }
        });

        for (XCoreDelegateListenerHook xCoreDelegateListenerHook : xCoreDelegateListenerHooks) {
            xCoreDelegateListenerHook.init(xCoreDelegateListener);
        }
        // The config starts from the last opened page id, so a reopened catalog resumes where
        // onSaveInstanceState left it.
        CatalogConfigProvider catalogConfigProvider = new CatalogConfigProvider(xCoreCatalogConfigExtenders, xCoreAppSettings.getLastOpenedPageId(), xCoreAppSettings);
        catalogConfigProvider.setPdfPreferLevel(xCoreAppSettings.isPreferPdf());
        catalogConfigProvider.setEnableRasterFallback(xCoreAppSettings.isEnableRasterFallback());
        // The surface view is initialized last, after every hook has configured the delegate
        // listener it receives.
        surfaceView.init(displayConfiguration, xCoreAppSettings.getCatalogURL(), catalogConfigProvider.provideCatalogConfig().getApplicationConfig(), xCoreDelegateListener);
    }

    public XCoreSurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public void onDestroy() {
        // The surface view is destroyed and dropped here; getXCore and the navigation methods need
        // it and must not be called afterwards.
        if (this.surfaceView != null) {
            this.surfaceView.destroy();
            this.surfaceView = null;
        }
        if (this.queryInputField != null) {
            // Removing the editor listener drops the field's reference to the anonymous listener,
            // which holds this fragment.
            this.queryInputField.setOnEditorActionListener(null);
        }
        if(this.settingsController != null) {
            this.settingsController.dispose();
            this.settingsController = null;
        }

        super.onDestroy();
    }

    @Override
    public void showPreviousPage() {
        surfaceView.showPreviousPage();
    }

    @Override
    public void showNextPage() {
        surfaceView.showNextPage();
    }

    @Override
    public void showFirstPage() {
        surfaceView.showFirstPage();
    }

    @Override
    public void showLastPage() {
        surfaceView.showLastPage();
    }

    /**
     * These three methods make this fragment the search UI provider: the query field, the
     * container where search fragments go and the search bar view.
     */
    @Override
    public EditText provideQueryInputField() {
        return queryInputField;
    }

    @Override
    public int provideFragmentContainerResId() {
        // onBackPressed removes whatever fragment sits in this container when closing an active
        // search.
        return R.id.content_container;
    }

    @Override
    public View provideComponentView() {
        return searchBar;
    }

    @Override
    public void onSearchResultSelected(SearchResultListItem searchResult) {
        // A null result is ignored; otherwise the result list, keyboard and focus are cleared
        // before moving to the result's page index.
        if (searchResult != null) {
            searchController.hideSearchResults();
            if (getView() != null) {
                KeyboardUtils.hideKeyboard(getContext(), getView());
            }
            searchController.removeFocus();
            openPageByIndex(searchResult.pageIndex);
        }
    }

    @Override
    public void addListener(PageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    @Override
    public void removeListener(PageChangeListener listener) {
        pageChangeListeners.remove(listener);
    }

    @Override
    public void onOverviewClicked() {
        if (pageList != null) {
            // A new overview marks the current page by identity comparison with currentPage; a
            // reused fragment keeps the items it was created with.
            OverviewFragment overviewFragment = null;
            if (getChildFragmentManager().findFragmentByTag("xcore_overview_fragment") instanceof OverviewFragment) {
                overviewFragment = (OverviewFragment) getChildFragmentManager().findFragmentByTag("xcore_overview_fragment");
            } else {
                ArrayList<OverviewItem> items = new ArrayList<>(pageList.size());
                for (int i = 0; i < pageList.size(); ++i) {
                    Page page = pageList.get(i);
                    items.add(new OverviewItem(page.getPageIndex(), page.getPageName(), page.getThumbUrl(), page == this.currentPage));
                }
                overviewFragment = OverviewFragment.createInstance(xCoreAppSettings.getCatalogName(), items);
            }

            if (isTablet) {
                sidePanelController.showOrHideFragment(overviewFragment, true);
            } else {
                hidePageLabel();
                closeSearch();
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.xcore_fragment_container, overviewFragment, "xcore_overview_fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onPageSelected(OverviewItem item) {
        // On phones the overview is popped from the container before navigating, so the page
        // becomes visible again.
        if (getChildFragmentManager().findFragmentById(R.id.xcore_fragment_container) instanceof OverviewFragment) {
            onBackPressed();
        }
        showPageWithIndex(item.pageIndex);
    }

    @Override
    public void onTableOfContentsClicked() {
        // Nothing happens without a table of contents; the highlighted entry is the one for the
        // current page.
        if (tocProvider.isTocAvailable()) {
            ArrayList<TocListItem> tocList = tocProvider.getTocList();
            int highlightedIndex = tocProvider.getTocIndexForPage(currentPage);

            TocFragment tocFragment = null;
            if (getChildFragmentManager().findFragmentByTag("xcore_toc_fragment") instanceof TocFragment) {
                tocFragment = (TocFragment) getChildFragmentManager().findFragmentByTag("xcore_toc_fragment");
            } else {
                tocFragment = TocFragment.createInstance(xCoreAppSettings.getCatalogName(), pageList.size(), tocList, highlightedIndex);
            }

            // Only the tablet branch updates the highlight on a reused fragment; phones reuse it
            // with its existing highlight.
            if (isTablet) {
                tocFragment.setHighlightedIndex(highlightedIndex);
                sidePanelController.showOrHideFragment(tocFragment, true);
            } else {
                hidePageLabel();
                closeSearch();
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.xcore_fragment_container, tocFragment, "xcore_toc_fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onTocItemSelected(TocListItem item) {
        // As with the overview, a table of contents shown in the phone container is popped first;
        // navigation goes by page id.
        if (getChildFragmentManager().findFragmentById(R.id.xcore_fragment_container) instanceof TocFragment) {
            onBackPressed();
        }
        showPageWithId(item.pageId);
    }

    @Override
    public void onSearchClicked(String query) {
        // Tablets show the query in the search side panel; phones open the toolbar search bar
        // without running a search.
        if (isTablet) {
            Fragment fragment = createOrUpdateSearchSidePanelFragment(query);
            sidePanelController.showOrHideFragment(fragment, false);
        } else {
            searchController.showSearch();
        }
    }

    @Override
    public void onAdditionalContentClicked() {
        AdditionalContentFragment additionalContentFragment = null;
        if (getChildFragmentManager().findFragmentByTag("xcore_additionalcontent_fragment") instanceof AdditionalContentFragment) {
            additionalContentFragment = (AdditionalContentFragment) getChildFragmentManager().findFragmentByTag("xcore_additionalcontent_fragment");
        } else {
            // A new fragment reads the additional content URL from the engine, so the surface view
            // must exist.
            additionalContentFragment = AdditionalContentFragment.createInstance((getXCore()).getAdditionalContentUrl());
        }

        hidePageLabel();
        closeSearch();

        // This screen always goes into the phone container with a back stack entry, also on
        // tablets.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.xcore_fragment_container, additionalContentFragment, "xcore_additionalcontent_fragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onSettingsClicked() {
        CatalogSettingContainerFragment settingsFragment = null;
        if (getChildFragmentManager().findFragmentByTag("xcore_catalogsettingscontainer_fragment") instanceof CatalogSettingContainerFragment) {
            settingsFragment = (CatalogSettingContainerFragment) getChildFragmentManager().findFragmentByTag("xcore_catalogsettingscontainer_fragment");
        } else {
            settingsFragment = CatalogSettingContainerFragment.createInstance();
        }

        if (isTablet) {
            sidePanelController.showOrHideFragment(settingsFragment, false);
        } else {
            hidePageLabel();
            closeSearch();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.xcore_fragment_container, settingsFragment, "xcore_catalogsettingscontainer_fragment");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }


    @Override
    public void onShareClicked() {
        // With sharing enabled the share panel receives catalog and page data each time it opens;
        // otherwise only an app link is shared through a system chooser.
        if (xCoreAppSettings.isSharingEnabled()) {
            String catalogName = xCoreAppSettings.getCatalogName();
            String catalogAlfresco = xCoreAppSettings.getCatalogURL();
            String catalogId = xCoreAppSettings.getCatalogIdentifier();
            String currentPageId = currentPage.getPageId();
            int currentPageIndex = currentPage.getPageIndex();

            ShareFragment shareFragment = null;
            if (getChildFragmentManager().findFragmentByTag("XCORE_SHARE_FRAGMENT") instanceof ShareFragment) {
                shareFragment = (ShareFragment) getChildFragmentManager().findFragmentByTag("XCORE_SHARE_FRAGMENT");
            } else {
                shareFragment = ShareFragment.createInstance(xCoreAppSettings.isKioskEnabled());
            }

            shareFragment.setCatalogName(catalogName);
            shareFragment.setCatalogURL(catalogAlfresco, xCoreAppSettings);
            shareFragment.setCatalogId(catalogId);
            shareFragment.setPageID(currentPageId);
            shareFragment.setPageIndex(currentPageIndex);
            // The page amount needs pageList, and the page fields above need currentPage, both set
            // by the time the share menu is used.
            shareFragment.setPageAmount(pageList.size());

            if (isTablet) {
                sidePanelController.showOrHideFragment(shareFragment, true);
            } else {
                hidePageLabel();
                closeSearch();
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.xcore_fragment_container, shareFragment, "XCORE_SHARE_FRAGMENT");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        } else {
            // The app link is built from the package name and inserted for %s in the translated
            // message; Html.fromHtml turns that HTML into plain text for EXTRA_TEXT.
            String appLinkMessage = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
            final String title = xCoreTranslator.translate("share_panel_email_composer_app_link_message_body").replace("%s", appLinkMessage);
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(title).toString());
            shareIntent.setType("text/html");
            startActivity(Intent.createChooser(shareIntent, xCoreTranslator.translate("share_action_panel_title")));
        }
    }

    public void setSummaryArticleList(ArrayList<SummaryArticle> summaryArticles) {
        this.summaryArticleList = summaryArticles;
    }

    @Override
    public void onArticleviewClicked() {
        // This opens the article view at the current page; openArticleLink below sends
        // CURRENT_ARTICLE_ID instead, and both send the same URLs, article list and data bundle.
        if (getXCore() != null) {
            Intent intent = new Intent(getActivity(), ArticleViewActivity.class);
            intent.putExtra("SUMMARY_URL_JSON", getXCore().getArticleSummaryUrlJson());
            intent.putExtra("SUMMARY_URL_XML", getXCore().getArticleSummaryUrl());
            intent.putExtra("CURRENT_PAGE_ID", currentPage.getPageId());
            intent.putParcelableArrayListExtra("ARTICLE_LIST", summaryArticleList);
            intent.putExtra("XCORE_DATA_BUNDLE", xCoreDataBundle.getDataBundle());
            startActivityForResult(intent, ARTICLEVIEW_REQUEST_CODE);
        }
    }

    public void openArticleLink(String articleId) {
        if (getXCore() != null) {
            Intent intent = new Intent(getActivity(), ArticleViewActivity.class);
            intent.putExtra("SUMMARY_URL_JSON", getXCore().getArticleSummaryUrlJson());
            intent.putExtra("SUMMARY_URL_XML", getXCore().getArticleSummaryUrl());
            intent.putExtra("CURRENT_ARTICLE_ID", articleId);
            intent.putParcelableArrayListExtra("ARTICLE_LIST", summaryArticleList);
            intent.putExtra("XCORE_DATA_BUNDLE", xCoreDataBundle.getDataBundle());
            startActivityForResult(intent, ARTICLEVIEW_REQUEST_CODE);
        }
    }

    public void openLink(String gotoLink) {
        if (gotoLink.startsWith("mailto:")) {
            Uri uri = Uri.parse(gotoLink);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        } else if (gotoLink.startsWith("https://") || gotoLink.startsWith("http://")) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(gotoLink));
            startActivity(marketIntent);
        } else {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + gotoLink));
            startActivity(marketIntent);
        }
    }

    public String getCatalogName() {
        return xCoreAppSettings.getCatalogName();
    }

    public String getCatalogIdentifier() {
        return xCoreAppSettings.getCatalogIdentifier();
    }

    public String getCatalogUrl() {
        return xCoreAppSettings.getCatalogURL();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Timber.w("Memory.onLowMemory");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving needs XCoreData: its absence is logged and rethrown as IllegalStateException,
        // while the callback and handlers are written even when null.
        try {
            outState.putParcelable("BUNDLE_XCORE_XCOREDATA", xCoreDataBundle.getXCoreData());
        } catch (InvalidArgumentException e) {
            Timber.e(e, "Missing XCORDATA!!!");
            throw new IllegalStateException("No XCoreData available.");
        }
        outState.putParcelable("BUNDLE_XCORE_CATALOGCALLBACK", xCoreDataBundle.getCatalogCallback());
        outState.putParcelable("BUNDLE_XCORE_XCOREADD2CARTHANDLER", xCoreDataBundle.getXCoreAdd2CartHandler());
        outState.putParcelable("BUNDLE_XCORE_XCOREGOTOLINKHANDLER", xCoreDataBundle.getXCoreGotolinkHandler());
        outState.putParcelable("BUNDLE_XCORE_XCORECATALOGCONFIGEXTENSIONHANDLER", xCoreDataBundle.getXCoreConfigExtensionHandler());
        // The current page id is also persisted in settings, which initSurfaceView later hands to
        // the config provider.
        if (this.currentPage != null) {
            this.xCoreAppSettings.setLastOpenedPageId(this.currentPage.pageId);
        }
        // The custom keys are written before the superclass saves its own state into the same
        // bundle.
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns true when something was closed: an active search first, then an open side panel,
     * then the child back stack, then the parent back stack; false lets the host handle back.
     */
    public boolean onBackPressed() {
        if (searchController != null && searchController.isSearchActive()) {
            searchController.closeSearch();
            // Fragments in the search container are removed without a back stack entry, so the
            // search is closed by this step alone.
            Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.content_container);
            if (currentFragment != null) {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.remove(currentFragment);
                fragmentTransaction.commit();
            }
            showPageLabel();
            return true;
        } else if (sidePanelController != null && sidePanelController.panelIsOpen()) {
            sidePanelController.closePanel();
            if (getView() != null) {
                KeyboardUtils.hideKeyboard(getContext(), getView());
            }
            return true;
        } else if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            // Popping restores the catalog view, so the page label is shown again and the action
            // bar title hidden.
            getChildFragmentManager().popBackStack();
            showPageLabel();

            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar actionBar = activity.getSupportActionBar();
            assert actionBar != null;
            actionBar.setDisplayShowTitleEnabled(false);

            return true;
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            showPageLabel();

            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar actionBar = activity.getSupportActionBar();
            assert actionBar != null;
            actionBar.setDisplayShowTitleEnabled(false);

            return true;
        }
        return false;
    }

    public void handleInitialSearch() {
        // The initial query runs once: tablets get it in the search side panel, phones get the bar
        // plus an executed search, and the setting is cleared in both cases.
        if (Strings.isNotEmpty(xCoreAppSettings.getInitialSearchQuery())) {
            onSearchClicked(xCoreAppSettings.getInitialSearchQuery());
            if (!isTablet) {
                searchController.executeSearch(xCoreAppSettings.getInitialSearchQuery());
            }
        }
        xCoreAppSettings.setInitialSearchQuery("");
    }

    public void handleInitialToc() {
        // The flag is cleared only when it was set, so the table of contents opens at most once
        // per setting.
        if (xCoreAppSettings.isInitialToc()) {
            onTableOfContentsClicked();
            xCoreAppSettings.setInitialToc("false");
        }
    }

    public void showIllegalPageMessage() {
        final String toastMsg = xCoreTranslator.translate("common_message_could_not_open_page");
        Toast.makeText(getContext(), toastMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPageLabel() {
        // The label reappears only while the child back stack is empty, so it stays hidden behind
        // an open child screen.
        if (pageLabel != null && getChildFragmentManager().getBackStackEntryCount() <= 0) {
            pageLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidePageLabel() {
        if (pageLabel != null) {
            pageLabel.setVisibility(View.GONE);
        }
    }

    public void closeSidePanel() {
        if (sidePanelController != null) {
            sidePanelController.closePanel();
        }
    }

    public void closeSearch() {
        if (this.searchController != null) {
            this.searchController.closeSearch();
        }
    }

    /**
     * Builds and shows the dialog on the UI thread; simpleCallback skips filling in the existing
     * text, and editMode decides what cancel does and whether the keyboard opens at once.
     */
    public void showAnnotationDialog(final AnnotationListItem annotationListItem, final boolean editMode, final boolean simpleCallback) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View dialogView = inflater.inflate(R.layout.annotation_comment_input, null);
                    final EditText input = (EditText) dialogView.findViewById(R.id.annotation_comment_input);
                    int margins = getActivity().getResources().getDimensionPixelSize(R.dimen.xcore_spacing_normal);
                    if (!simpleCallback) {
                        input.setText(String.valueOf(annotationListItem.getText()));
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    String title = xCoreTranslator.translate("bookmarks_comment_composer_title");
                    alertDialogBuilder.setTitle(title);
                    alertDialogBuilder.setPositiveButton(xCoreTranslator.translate("bookmarks_comment_composer_add_button"), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Saving writes the text to the item, the engine and the manager, then
                            // reopens the comment view through the menu controller.
                            annotationListItem.setText(String.valueOf(input.getText()));

                            getXCore().updateAnnotationNoteText(annotationListItem.getPageId(), annotationListItem.getId(), String.valueOf(input.getText()));
                            manager.saveAnnotation(annotationListItem, xCoreAppSettings.getCatalogIdentifier(), annotationListItem.getPageId());
                            dialog.dismiss();
                            catalogMenuController.callOnClickCommentView();

                        }
                    });
                    alertDialogBuilder.setNegativeButton(xCoreTranslator.translate("bookmarks_comment_composer_cancel_button"), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling a new comment deletes the just-created annotation from
                            // the engine and the manager; in edit mode the annotation is kept
                            // unchanged.
                            if (!editMode) {
                                getXCore().deleteAnnotation(annotationListItem.getPageId(), annotationListItem.getId());
                                manager.deleteAnnotation(annotationListItem, xCoreAppSettings.getCatalogIdentifier(), true);
                            }
                            dialog.dismiss();
                            catalogMenuController.callOnClickCommentView();
                        }
                    });

                    AlertDialog commentComposerDialog = alertDialogBuilder.create();
                    // The keyboard opens by itself only for new comments.
                    if (!editMode && commentComposerDialog.getWindow() != null) {
                        commentComposerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    }

                    commentComposerDialog.setView(dialogView, margins, 0, margins, 0);
                    commentComposerDialog.show();
                }
            });
        }
    }

    @Override
    public void showPageWithId(String pageId) {
        // Navigation by id closes the side panel first; when not yet initialized the id is
        // deferred.
        closeSidePanel();
        openPageById(pageId);
    }

    @Override
    public void showPageWithIndex(int pageIndex) {
        // Tablets close the side panel, phones hide search results; either way an index requested
        // before initialization is dropped.
        if (isTablet) {
            closeSidePanel();
        } else {
            searchController.hideSearchResults();
        }
        openPageByIndex(pageIndex);
    }

    @Override
    public void showPageWithName(String pageName) {
        // Names match case-insensitively; an unknown or empty name shows a toast.
        final Page page = findPageByName(pageName);
        if (page != null) {
            openPageByIndex(page.pageIndex);
        } else {
            String pageNotFound = xCoreTranslator.translate("page_indicator_page_not_found");
            Toast.makeText(getActivity(), pageNotFound, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Splits article numbers on the shown pages into left (key 0) and right (key 1): for indices
     * [4,5], links on page 4 go left and those on page 5 right; a single page goes left only when
     * its index is 0, otherwise right.
     */
    public void changeArticleLinksForPageIndex(IntArray pageIndices) {
        if (pageIndices == null) {
            return;
        }
        HashMap<Integer, ArrayList<String>> articleInfos = new HashMap<>();
        ArrayList<String> left = new ArrayList<>();
        ArrayList<String> right = new ArrayList<>();
        for (int i = 0; i < pageIndices.size(); i++) {
            int index = i;
            LinkArray links = getXCore().getPageLinks(pageIndices.get(index));
            if (links != null && links.size() > 0) {
                for (int j = 0; j < links.size(); j++) {
                    String artId = links.get(j).get("art_nr");
                    if (artId != null && !artId.isEmpty()) {
                        // With more than two indices no branch matches, so both lists stay empty;
                        // links without an art_nr value are skipped.
                        if (index == 0 && pageIndices.size() == 1) {
                            if (pageIndices.get(index) == 0) {
                                left.add(artId);
                            } else {
                                right.add(artId);
                            }

                        } else if (pageIndices.size() == 2) {
                            if (index == 0) {
                                left.add(artId);
                            } else {
                                right.add(artId);
                            }
                        }
                    }
                }
            }
        }
        // Both keys are always put, possibly with empty lists, so the provider's old entries are
        // replaced.
        articleInfos.put(0, left);
        articleInfos.put(1, right);
        add2CartListProvider.setAdd2CartEntries(articleInfos);
    }

    @Nullable
    public Page findPageById(String pageId) {
        if (pageList != null) {
            for (int i = 0; i < pageList.size(); ++i) {
                Page page = pageList.get(i);
                if (page.pageId.equals(pageId)) {
                    return page;
                }
            }
        }
        return null;
    }

    @Nullable
    public Page findPageByIndex(int pageIndex) {
        if (pageList != null) {
            for (int i = 0; i < pageList.size(); ++i) {
                Page page = pageList.get(i);
                if (page.pageIndex == pageIndex) {
                    return page;
                }
            }
        }
        return null;
    }

    @Nullable
    public Page findPageByName(String pageName) {
        Page page = null;
        if (!TextUtils.isEmpty(pageName) && pageList != null) {
            for (int i = 0; i < pageList.size(); ++i) {
                page = pageList.get(i);
                if (page.pageName.equalsIgnoreCase(pageName)) {
                    return page;
                }
            }
        }
        return null;
    }

    public void handleAnnotation(String pageId) {
        // Annotations open by page id, so the page is found even if page order has changed.
        closeSidePanel();
        openPageById(pageId);
    }

    public void handleBookmark(int pageNumberIndex, String catalogVersion, String pageId) {
        closeSidePanel();
        // A bookmark from the same catalog version opens by index.
        if (catalogVersion.equals(xCoreAppSettings.getCatalogVersion())) {
            openPageByIndex(pageNumberIndex);
        } else {  // The catalog version of the bookmark doesn't match the current version of the catalog, open the bookmarked page by ID.
            if (pageId != null) {
                openPageById(pageId);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every other result code, including cancellation, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_PAGE_REQUEST_CODE) {
                final String pageId = data.getStringExtra("resultKeyPageId");
                final int pageIndex = data.getIntExtra("resultKeyPageIndex", -1);
                final String catalogVersion = data.getStringExtra("resultKeyCatalogVersion");
                // A non-negative index wins over the page id; with a catalog version it goes
                // through handleBookmark, so a bookmark at index 5 from another version opens by
                // its id instead.
                if (pageIndex >= 0) {
                    if (catalogVersion != null) {
                        handleBookmark(pageIndex, catalogVersion, pageId);
                    } else {
                        openPageByIndex(pageIndex);
                    }
                } else if (pageId != null) {
                    openPageById(pageId);
                }
            } else if (requestCode == SELECT_SEARCH_RESULT_REQUEST_CODE) {
                final int pageIndex = data.getIntExtra("resultKeyPageIndex", -1);
                if (pageIndex >= 0) {
                    openPageByIndex(pageIndex);
                }
            } else if (requestCode == ARTICLEVIEW_REQUEST_CODE) {
                // The article view returns the page to show only when it sets CURRENT_PAGE_ID;
                // without it the viewer stays where it is.
                if(data.hasExtra("CURRENT_PAGE_ID")) {
                    String pageId = data.getStringExtra("CURRENT_PAGE_ID");
                    openPageById(pageId);
                }
            } else if(requestCode == CART_WEBVIEW_REQUEST_CODE || requestCode == CART_BROWSER_REQUEST_CODE){
                onCartBadgeUpdate("");
            }
        }
    }
}
