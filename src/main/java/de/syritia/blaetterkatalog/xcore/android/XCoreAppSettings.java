/*
 * Reads a catalog viewer's configuration from the string map held by XCoreData and exposes it
 * through typed getters, while user-chosen display options live in an Android SharedPreferences
 * file. The constructor reads every entry once and fills in a per-key default, so most values stay
 * fixed for the life of the object. Flags are kept as text, and a flag getter reports true only
 * when that text is exactly "true". Three setters write back into the same settings map. Other
 * setters persist to a private preference file whose name comes from the configuration and which
 * is opened lazily on first use. Font, colour, shadow and bookmark-disable getters read that file
 * first and fall back to in-memory or configured values, so a value saved earlier wins over the
 * defaults.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.content.Context;
import android.content.SharedPreferences;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import timber.log.Timber;

public class XCoreAppSettings {
    /**
     * The bundle must already carry XCoreData; if it does not, the error is logged and rethrown
     * unchecked, so injection fails rather than yielding an object without settings. Assignment
     * order matters here. xCoreData must be set before any nullSafeEntry call. context and
     * sharedPreferencesId must be set before the four additional-data setters at the end, because
     * those setters open the preference file.
     */
    @Inject
    public XCoreAppSettings(@Nonnull XCoreDataBundle bundle, @Nonnull XCoreTranslator xCoreTranslator, @Nonnull Context context) {
        try {
            xCoreData = bundle.getXCoreData();
        } catch (InvalidArgumentException e) {
            Timber.e(e, "XCoreData is missing!");
            throw new IllegalStateException(e);
        }
        this.xCoreTranslator = xCoreTranslator;
        this.context = context;
        // The one-argument nullSafeEntry yields "" for a missing key, so these fields are never
        // null. For example, a missing catalog_url gives "", and isCatalogOffline then returns
        // false.
        catalogURL = nullSafeEntry(XCORE_CATALOG_URL);
        catalogVersion = nullSafeEntry(XCORE_CATALOG_VERSION, "1");
        catalogName = nullSafeEntry(XCORE_CATALOG_NAME);
        catalogIdentifier = nullSafeEntry(XCORE_CATALOG_IDENTIFIER);

        // searchURL, initialSearchQuery and lastOpenedPageId default to null, unlike most fields,
        // so null marks an absent key for them.
        searchURL = nullSafeEntry(XCORE_CATALOG_SEARCHURL, null);
        initialSearchQuery = nullSafeEntry(XCORE_CATALOG_INITIALSEARCHQUERY, null);
        initialToc = nullSafeEntry(XCORE_CATALOG_INITIALTOC, "false");
        appendSearchQuery = nullSafeEntry(XCORE_CATALOG_APPENDSEARCHQUERY, "true");
        lastOpenedPageId = nullSafeEntry(XCORE_CATALOG_LASTOPENEDPAGEID, null);
        // The default "-1" matches the value getTimeoutInMS returns for text it cannot parse, so
        // callers cannot tell a missing timeout from a malformed one.
        timeoutInMS = nullSafeEntry(XCORE_CATALOG_TIMEOUTINMS, "-1");
        isKioskEnabled = nullSafeEntry(XCORE_KIOSK_ENABLED, "false");
        isPreviewEnabled = nullSafeEntry(XCORE_PREVIEW_ENABLED, "false");
        isLoginEnabled = nullSafeEntry(XCORE_LOGIN_ENABLED, "false");
        isLegacySearchHighlightUrl = nullSafeEntry(XCORE_LEGACY_SEARCH_HIGHLIGHT_URL_ENABLED, "false");
        firstActiveGroupId = nullSafeEntry(XCORE_FIRST_ACTIVE_GROUP_ID);
        catalogLanguageIdentifier = nullSafeEntry(XCORE_CATALOG_LANGUAGE_IDENTIFIER);
        targetGroupIdentifier = nullSafeEntry(XCORE_TARGET_GROUP_IDENTIFIER);
        displayLanguageName = nullSafeEntry(XCORE_DISPLAY_LANGUAGE_NAME);
        add2CartTarget = nullSafeEntry(XCORE_ADD_2_CART_TARGET);
        add2CartDetailEnabled = nullSafeEntry(XCORE_ADD_2_CART_DETAIL_ENABLED);
        cartUri = nullSafeEntry(XCORE_CART_URI);
        cartBadgeUri = nullSafeEntry(XCORE_CART_BADGE_URI);
        cartDetailUri = nullSafeEntry(XCORE_CART_DETAIL_URI);
        isFirebaseTrackingEnabled = nullSafeEntry(XCORE_IS_FIREBASE_ENABLED);
        // This is the name of the preference file that every preference-backed method opens. It
        // has to be assigned before the setter calls further down.
        sharedPreferencesId = nullSafeEntry(XCORE_SHAREDPREFS_ID, "XCoreSharedPreferences");

        sharingLeftPageEnabled = nullSafeEntry(XCORE_SHARING_LEFT_PAGE_ENABLED);
        sharingRightPageEnabled = nullSafeEntry(XCORE_SHARING_RIGHT_PAGE_ENABLED);
        sharingDoublePageEnabled = nullSafeEntry(XCORE_SHARING_DOUBLE_PAGE_ENABLED);
        sharingCurrentPageEnabled = nullSafeEntry(XCORE_SHARING_CURRENT_PAGE_ENABLED);
        sharingPageRangeEnabled = nullSafeEntry(XCORE_SHARING_PAGE_RANGE_ENABLED);
        sharingCompletePageEnabled = nullSafeEntry(XCORE_SHARING_COMPLETE_PAGE_ENABLED);
        sharingApplinkEnabled = nullSafeEntry(XCORE_SHARING_APPLINK_ENABLED);
        sharingPdfFileEnabled = nullSafeEntry(XCORE_SHARING_PDF_FILE_ENABLED);
        sharingPrintsaveUrl = nullSafeEntry(XCORE_SHARING_PRINTSAVE_URL);
        // Kept as text; getPageRangeMaxPages hands back this string unparsed, so the default
        // reaches callers as "20", not 20.
        pageRangeMaxPages = nullSafeEntry(XCORE_PAGE_RANGE_MAX_PAGES, "20");

        menuOverviewEnabled = nullSafeEntry(XCORE_MENU_OVERVIEW_ENABLED);
        menuTocEnabled = nullSafeEntry(XCORE_MENU_TOC_ENABLED);
        menuBookmarksEnabled = nullSafeEntry(XCORE_MENU_BOOKMARKS_ENABLED);
        // This is only the fallback for isBookmarksDisabled, which prefers any value already saved
        // in the preference file under the same key.
        menuBookmarksDisabled = nullSafeEntry(XCORE_MENU_BOOKMARKS_DISABLED);
        menuSearchEnabled = nullSafeEntry(XCORE_MENU_SEARCH_ENABLED);
        menuCartEnabled = nullSafeEntry(XCORE_MENU_CART_ENABLED);
        menuCartGloballyEnabled = nullSafeEntry(XCORE_MENU_CART_GLOBALLY_ENABLED);
        menuSettingsEnabled = nullSafeEntry(XCORE_MENU_SETTINGS_ENABLED);
        menuShareEnabled = nullSafeEntry(XCORE_MENU_SHARE_ENABLED);
        menuArticleviewEnabled = nullSafeEntry(XCORE_MENU_ARTICLEVIEW_ENABLED);
        menuAdditionalcontentEnabled = nullSafeEntry(XCORE_MENU_ADDITIONALCONTENT_ENABLED);
        menuAnnotationsEnabled = nullSafeEntry(XCORE_MENU_ANNOTATIONS_ENABLED);
        menuAdd2CartListEnabled = nullSafeEntry(XCORE_MENU_ADD2CART_LIST_ENABLED);
        menuAdd2CartDetailEnabled = nullSafeEntry(XCORE_MENU_ADD2CART_DETAIL_ENABLED);

        // The default "0" agrees with the value getTocAutoExpandLevel returns when parsing fails.
        tocAutoExpandLevel = nullSafeEntry(XCORE_TOC_AUTOEXPAND_LEVEL, "0");
        tocFilename = nullSafeEntry(XCORE_TOC_FILENAME, "");
        sharingEnabled = nullSafeEntry(XCORE_SHARING_ENABLED, "false");
        cartEnabled = nullSafeEntry(XCORE_CART_ENABLED, "false");
        cartOpenBrowser = nullSafeEntry(XCORE_CART_OPEN_BROWSER, "false");
        cartOpenWebview = nullSafeEntry(XCORE_CART_OPEN_WEBVIEW, "false");

        preferPdf = nullSafeEntry(XCORE_PREFER_PDF, "false");
        enableRasterFallback = nullSafeEntry(XCORE_ENABLE_RASTER_FALLBACK, "false");
        curlEffectEnabled = nullSafeEntry(XCORE_CURL_EFFECT_ENABLED, "true");
        twoSidedLayoutEnabled = nullSafeEntry(XCORE_TWO_SIDED_LAYOUT_ENABLED, "true");

        bkboModeEnabled = nullSafeEntry(XCORE_BKBO_MODE_ENABLED, "false");
        inFragmentMode = nullSafeEntry(XCORE_IN_FRAGMENT_MODE, "false");

        bookmarksPrefsId = nullSafeEntry(XCORE_BOOKMARKS_SHAREDPREFS_ID, "XCoreBookmarksPreferences");
        bookmarksPrefsName = nullSafeEntry(XCORE_BOOKMARKS_SHAREDPREFS_NAME, "prefs_bm_storage");

        // Each of these setters stores the field and also writes it to the preference file.
        // Missing keys arrive as "", so every construction overwrites what was stored under these
        // keys with the configured value or an empty string.
        setAdditionalDataUrl(nullSafeEntry(XCORE_ADDITIONAL_DATA_URL));
        setAdditionalDataHeaderKey(nullSafeEntry(XCORE_ADDITIONAL_DATA_HEADER_KEY));
        setAdditionalDataHeaderValue(nullSafeEntry(XCORE_ADDITIONAL_DATA_HEADER_VALUE));
        setAdditionalDataHeaderUserAgent(nullSafeEntry(XCORE_ADDITIONAL_DATA_HEADER_USER_AGENT));
    }

    /**
     * Keys into the settings map of XCoreData; each is read once in the constructor. The
     * additional-data keys and XCORE_MENU_BOOKMARKS_DISABLED also serve as keys in the preference
     * file.
     */
    public static final String XCORE_BOOKMARKS_SHAREDPREFS_ID = "bookmarks_sharedprefs_id";
    public static final String XCORE_BOOKMARKS_SHAREDPREFS_NAME = "bookmarks_sharedprefs_name";

    public static final String XCORE_ADD_2_CART_TARGET = "add_2_cart_target";
    public static final String XCORE_ADD_2_CART_DETAIL_ENABLED = "add_2_cart_detail_enabled";

    public static final String XCORE_CART_URI = "cart_uri";
    public static final String XCORE_CART_BADGE_URI = "cart_badge_uri";
    public static final String XCORE_CART_DETAIL_URI = "cart_detail_uri";
    public static final String XCORE_IS_FIREBASE_ENABLED = "is_firebase_enabled";

    public static final String XCORE_CATALOG_URL = "catalog_url";
    public static final String XCORE_CATALOG_VERSION = "catalog_version";
    public static final String XCORE_CATALOG_NAME = "catalog_name";
    public static final String XCORE_CATALOG_IDENTIFIER = "catalog_identifier";
    public static final String XCORE_CATALOG_SEARCHURL = "catalog_searchurl";
    public static final String XCORE_CATALOG_INITIALSEARCHQUERY = "catalog_initialsearchquery";
    public static final String XCORE_CATALOG_INITIALTOC = "catalog_initialtoc";
    public static final String XCORE_CATALOG_APPENDSEARCHQUERY = "catalog_appendsearchquery";
    public static final String XCORE_CATALOG_LASTOPENEDPAGEID = "catalog_lastopenedpageid";
    public static final String XCORE_CATALOG_TIMEOUTINMS = "catalog_timeoutinms";
    public static final String XCORE_CATALOG_LANGUAGE_IDENTIFIER = "catalog_language_identifier";
    public static final String XCORE_TARGET_GROUP_IDENTIFIER = "target_group_identifier";
    public static final String XCORE_DISPLAY_LANGUAGE_NAME = "display_language_name";

    public static final String XCORE_KIOSK_ENABLED = "kiosk_enabled";
    public static final String XCORE_PREVIEW_ENABLED = "preview_enabled";
    public static final String XCORE_LOGIN_ENABLED = "login_enabled";
    public static final String XCORE_FIRST_ACTIVE_GROUP_ID = "first_active_group_id";

    /**
     * The value stored under this key is the preference file name itself, not a preference entry.
     */
    public static final String XCORE_SHAREDPREFS_ID = "shared_preferences_name";

    public static final String XCORE_SHARING_LEFT_PAGE_ENABLED = "sharing_left_page_enabled";
    public static final String XCORE_SHARING_RIGHT_PAGE_ENABLED = "sharing_right_page_enabled";
    public static final String XCORE_SHARING_DOUBLE_PAGE_ENABLED = "sharing_double_page_enabled";
    public static final String XCORE_SHARING_CURRENT_PAGE_ENABLED = "sharing_current_page_enabled";
    public static final String XCORE_SHARING_PAGE_RANGE_ENABLED = "sharing_page_range_enabled";
    public static final String XCORE_SHARING_COMPLETE_PAGE_ENABLED = "sharing_complete_page_enabled";
    public static final String XCORE_SHARING_APPLINK_ENABLED = "sharing_applink_enabled";
    public static final String XCORE_SHARING_PDF_FILE_ENABLED = "sharing_pdf_file_enabled";
    public static final String XCORE_SHARING_PRINTSAVE_URL = "sharing_printsave_url";
    public static final String XCORE_PAGE_RANGE_MAX_PAGES = "page.range.max.pages";

    public static final String XCORE_MENU_OVERVIEW_ENABLED = "menu_overview_enabled";
    public static final String XCORE_MENU_TOC_ENABLED = "menu_toc_enabled";
    public static final String XCORE_MENU_BOOKMARKS_ENABLED = "menu_bookmarks_enabled";
    public static final String XCORE_MENU_BOOKMARKS_DISABLED = "menu_bookmarks_disabled";
    public static final String XCORE_MENU_SEARCH_ENABLED = "menu_search_enabled";
    public static final String XCORE_MENU_CART_ENABLED = "menu_cart_enabled";
    public static final String XCORE_MENU_CART_GLOBALLY_ENABLED = "menu_cart_globally_enabled";
    public static final String XCORE_MENU_SETTINGS_ENABLED = "menu_settings_enabled";
    public static final String XCORE_MENU_SHARE_ENABLED = "menu_share_enabled";
    public static final String XCORE_MENU_ARTICLEVIEW_ENABLED = "menu_articleview_enabled";
    public static final String XCORE_MENU_ADDITIONALCONTENT_ENABLED = "menu_additionalcontent_enabled";
    public static final String XCORE_MENU_ANNOTATIONS_ENABLED = "menu_annotations_enabled";
    public static final String XCORE_MENU_ADD2CART_LIST_ENABLED = "menu_add2cart_list_enabled";
    public static final String XCORE_MENU_ADD2CART_DETAIL_ENABLED = "menu_add2cart_detail_enabled";

    public static final String XCORE_TOC_AUTOEXPAND_LEVEL = "toc_autoexpand_level";
    public static final String XCORE_TOC_FILENAME = "toc_filename";
    public static final String XCORE_SHARING_ENABLED = "sharing_enabled";
    public static final String XCORE_CART_ENABLED = "cart_enabled";
    public static final String XCORE_CART_OPEN_BROWSER = "cart_open_browser";
    public static final String XCORE_CART_OPEN_WEBVIEW = "cart_open_webview";

    public static final String XCORE_PREFER_PDF = "prefer_pdf";

    public static final String XCORE_ENABLE_RASTER_FALLBACK = "raster_fallback";
    public static final String XCORE_CURL_EFFECT_ENABLED = "curl_effect.enabled";
    public static final String XCORE_TWO_SIDED_LAYOUT_ENABLED = "two_sided_layout.enabled";

    public static final String XCORE_BKBO_MODE_ENABLED = "bkbo_mode_enabled";
    public static final String XCORE_IN_FRAGMENT_MODE = "in_fragment_mode";

    public static final String XCORE_ADDITIONAL_DATA_URL = "additional_data_url";
    public static final String XCORE_ADDITIONAL_DATA_HEADER_KEY = "additional_data_header_key";
    public static final String XCORE_ADDITIONAL_DATA_HEADER_VALUE = "additional_data_header_value";
    public static final String XCORE_ADDITIONAL_DATA_HEADER_USER_AGENT = "additional_data_header_user_agent";


    public static final String XCORE_LEGACY_SEARCH_HIGHLIGHT_URL_ENABLED = "legacy.search.highlight.url.enabled";

    /**
     * These three keys exist only in the preference file and are never looked up in the settings
     * map.
     */
    private static final String XCORE_SETTINGS_FONT_SIZE_STEP = "APP_SETTINGS_FONT_SIZE_STEP";
    private static final String XCORE_SETTINGS_SELECTED_FONT_ID = "APP_SETTINGS_FONT_ID";
    private static final String XCORE_SETTINGS_COLORS_ID = "APP_SETTINGS_COLORS_ID";

    /**
     * In-memory fallbacks for font id, size step and colour. The getters pass them as defaults
     * when nothing is saved, and the setters keep them equal to the last saved value.
     */
    private int selectedFontId = 4;
    private float fontSizeStep = 0f;
    /**
     * Stays null until initSharedPreferences runs; every method that touches it calls that method
     * first.
     */
    @Nullable
    private SharedPreferences sharedPreferences;
    /**
     * The additional-data fields hold the last value set. Their getters return these fields and
     * never read the preference file back.
     */
    @Nullable
    private String additionalDataUrl;
    @Nullable
    private String additionalDataHeaderKey;
    @Nullable
    private String additionalDataHeaderValue;
    @Nullable
    private String additionalDataHeaderUserAgent;
    private int selectedColorOrdinal = 0;
    private final @Nonnull String catalogURL;
    private final @Nonnull String catalogVersion;
    private final @Nonnull String catalogName;
    private final @Nonnull String catalogIdentifier;
    private final @Nonnull String cartUri;
    private final @Nonnull String cartBadgeUri;
    private final @Nonnull String cartDetailUri;
    private final @Nonnull String isFirebaseTrackingEnabled;
    private final @Nonnull String firstActiveGroupId;
    private final @Nonnull String catalogLanguageIdentifier;
    private final @Nonnull String targetGroupIdentifier;
    private final @Nonnull String displayLanguageName;
    private final @Nonnull String add2CartTarget;
    private final @Nonnull String add2CartDetailEnabled;
    private final @Nonnull String sharingPrintsaveUrl;
    private final @Nonnull String sharingLeftPageEnabled;
    private final @Nonnull String sharingRightPageEnabled;
    private final @Nonnull String sharingDoublePageEnabled;
    private final @Nonnull String sharingCurrentPageEnabled;
    private final @Nonnull String sharingPageRangeEnabled;
    private final @Nonnull String sharingCompletePageEnabled;
    private final @Nonnull String sharingApplinkEnabled;
    private final @Nonnull String sharingPdfFileEnabled;
    private final @Nonnull String menuOverviewEnabled;
    private final @Nonnull String menuTocEnabled;
    private final @Nonnull String menuBookmarksEnabled;
    /**
     * Not final because setMenuBookmarksDisabled replaces it at runtime.
     */
    private @Nonnull String menuBookmarksDisabled;
    private final @Nonnull String menuSearchEnabled;
    private final @Nonnull String menuCartEnabled;
    private final @Nonnull String menuCartGloballyEnabled;
    private final @Nonnull String menuSettingsEnabled;
    private final @Nonnull String menuShareEnabled;
    private final @Nonnull String menuArticleviewEnabled;
    private final @Nonnull String menuAdditionalcontentEnabled;
    private final @Nonnull String menuAnnotationsEnabled;
    private final @Nonnull String menuAdd2CartListEnabled;
    private final @Nonnull String menuAdd2CartDetailEnabled;
    private final @Nonnull String tocAutoExpandLevel;
    private final @Nonnull String sharingEnabled;
    private final @Nonnull String cartEnabled;
    private final @Nonnull String cartOpenBrowser;
    private final @Nonnull String cartOpenWebview;
    private final @Nonnull String preferPdf;
    private final @Nonnull String tocFilename;
    private final @Nonnull String timeoutInMS;
    private final @Nonnull String isKioskEnabled;
    private final @Nonnull String isPreviewEnabled;
    private final @Nonnull String isLoginEnabled;
    private final @Nonnull String pageRangeMaxPages;
    private final @Nonnull XCoreTranslator xCoreTranslator;
    private final @Nonnull Context context;
    private final @Nonnull XCoreData xCoreData;
    private final @Nullable String searchURL;
    /**
     * initialSearchQuery, initialToc and lastOpenedPageId are mutable because their setters update
     * them and mirror the change into the settings map.
     */
    private @Nullable String initialSearchQuery;
    private @Nonnull String initialToc;
    private final @Nonnull String appendSearchQuery;
    private @Nullable String lastOpenedPageId;
    private final @Nonnull String enableRasterFallback;
    private final @Nonnull String curlEffectEnabled;
    private final @Nonnull String twoSidedLayoutEnabled;
    private final @Nonnull String bkboModeEnabled;
    private final @Nonnull String inFragmentMode;

    /**
     * Bookmark storage identifiers taken from configuration, with fixed fallbacks when the keys
     * are missing.
     */
    @Nonnull
    private String bookmarksPrefsId;
    @Nonnull
    private String bookmarksPrefsName;
    @Nonnull
    private final String sharedPreferencesId;
    @Nonnull
    private final String isLegacySearchHighlightUrl;

    /**
     * Can be called repeatedly; the file is opened only on the first call, in private mode, under
     * sharedPreferencesId.
     */
    private void initSharedPreferences() {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(sharedPreferencesId, Context.MODE_PRIVATE);
        }
    }

    /**
     * Shorthand that makes "" the default, which is why most fields are non-null.
     */
    @Nonnull
    private String nullSafeEntry(@Nonnull String key) {
        return nullSafeEntry(key, "");
    }

    @Nonnull
    private String nullSafeEntry(@Nonnull String key, String defaultValue) {
        // The whole settings map is consulted on each call. An absent key and a key mapped to null
        // both fall through to defaultValue, returned as given even when that default is null.
        String entry = xCoreData.getAppSettings().get(key);
        if (null != entry) {
            return entry;
        }
        return defaultValue;
    }

    /**
     * Converts the stored text on each call. For example, "5000" gives 5000, while "abc" or a
     * value beyond int range such as "99999999999" throws NumberFormatException and yields -1.
     */
    public int getTimeoutInMS() {
        try {
            return Integer.valueOf(timeoutInMS);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Nonnull
    public String getCatalogURL() {
        return catalogURL;
    }

    /**
     * Only the leading character is checked: a value such as "/files/catalog" counts as offline,
     * while a URL beginning with a scheme, or an empty string, does not.
     */
    public boolean isCatalogOffline() {
        return catalogURL.startsWith("/");
    }

    @Nonnull
    public String getCatalogVersion() {
        return catalogVersion;
    }

    @Nonnull
    public String getCatalogIdentifier() {
        return catalogIdentifier;
    }

    @Nonnull
    public String getCatalogName() {
        return catalogName;
    }

    @Nonnull
    public String getCartUri() {
        return cartUri;
    }

    @Nonnull
    public String getCartBadgeUri() {
        return cartBadgeUri;
    }

    @Nonnull
    public String getCartDetailUri() {
        return cartDetailUri;
    }

    /**
     * Flag getters compare case-sensitively against "true". "True", "1" or a missing key (stored
     * as "") all give false.
     */
    public boolean isFirebaseTrackingEnabled() {
        return "true".equals(this.isFirebaseTrackingEnabled);
    }

    public boolean isMenuOverviewEnabled() {
        return "true".equals(this.menuOverviewEnabled);
    }

    public boolean isMenuTocEnabled() {
        return "true".equals(this.menuTocEnabled);
    }

    public boolean isMenuBookmarksEnabled() {
        // Requires the configured menu flag and no active disable. For example,
        // menu_bookmarks_enabled "true" combined with a saved disabled value of "true" gives
        // false.
        return "true".equals(this.menuBookmarksEnabled) && !isBookmarksDisabled();
    }

    public boolean isMenuSearchEnabled() {
        return "true".equals(this.menuSearchEnabled);
    }

    public boolean isMenuCartEnabled() {
        // Both the per-menu flag and the global cart flag must be "true"; either one alone is not
        // enough.
        return "true".equals(this.menuCartEnabled)
                && "true".equals(this.menuCartGloballyEnabled);
    }

    public boolean isCartEnabled() {
        // Also requires a non-empty cart URI, so cart_enabled "true" with no cart_uri configured
        // still returns false.
        return "true".equals(this.cartEnabled) && !this.cartUri.isEmpty();
    }

    public boolean isCartOpenBrowser() {
        return "true".equals(this.cartOpenBrowser);
    }

    public boolean isCartOpenWebview() {
        return "true".equals(this.cartOpenWebview);
    }

    public boolean isMenuSettingsEnabled() {
        return "true".equals(this.menuSettingsEnabled);
    }

    public boolean isMenuShareEnabled() {
        return "true".equals(this.menuShareEnabled);
    }

    public boolean isMenuArticleviewEnabled() {
        return "true".equals(this.menuArticleviewEnabled);
    }

    public boolean isMenuAdditionalContentEnabled() {
        return "true".equals(this.menuAdditionalcontentEnabled);
    }

    public boolean isMenuAnnotationsEnabled() {
        return "true".equals(this.menuAnnotationsEnabled);
    }

    public boolean isMenuAdd2CartListEnabled() {
        return "true".equals(this.menuAdd2CartListEnabled);
    }

    public boolean isMenuAdd2CartDetailEnabled() {
        return"true".equals(this.menuAdd2CartDetailEnabled);
    }

    /**
     * Parsed on each call. "2" gives 2, while "two" is logged at debug level and gives 0. A
     * missing key already holds "0", so it parses without a log entry.
     */
    public int getTocAutoExpandLevel() {
        try {
            return Integer.parseInt(tocAutoExpandLevel);
        } catch (NumberFormatException e) {
            Timber.d("Invalid toc auto-expand level: '" + tocAutoExpandLevel + "'. Falling back to default.");
            return 0;
        }
    }

    @Nonnull
    public String getTocFilename() {
        return tocFilename;
    }

    public boolean isSharingEnabled() {
        return ("true".equals(this.sharingEnabled));
    }

    public boolean isPreferPdf() {
        return "true".equals(preferPdf);
    }

    @Nullable
    public String getSearchURL() {
        return searchURL;
    }

    @Nullable
    public String getInitialSearchQuery() {
        // An empty string is reported as null, so callers see the same result for a blank query
        // and a missing one.
        return (null != initialSearchQuery && initialSearchQuery.isEmpty()) ? null : initialSearchQuery;
    }

    /**
     * Besides updating the field, the value is put into the shared settings map, so any code that
     * later reads XCoreData sees it. Nothing is written to the preference file.
     */
    public void setInitialSearchQuery(@Nonnull String initialSearchQuery) {
        this.initialSearchQuery = initialSearchQuery;
        xCoreData.getAppSettings().put(XCORE_CATALOG_INITIALSEARCHQUERY, initialSearchQuery);
    }

    public boolean isInitialToc() {
        return "true".equals(initialToc);
    }

    /**
     * The field and the settings-map entry are updated together; isInitialToc then applies the
     * same "true" comparison to the new text.
     */
    public void setInitialToc(@Nonnull String initialToc) {
        this.initialToc = initialToc;
        xCoreData.getAppSettings().put(XCORE_CATALOG_INITIALTOC, initialToc);
    }

    public boolean isAppendSearchQuery() {
        return "true".equals(appendSearchQuery);
    }

    @Nullable
    public String getLastOpenedPageId() {
        return lastOpenedPageId;
    }

    /**
     * The settings map is updated along with the field, so the page id survives as long as that
     * XCoreData instance does. It is not saved to the preference file.
     */
    public void setLastOpenedPageId(@Nonnull String lastOpenedPageId) {
        this.lastOpenedPageId = lastOpenedPageId;
        xCoreData.getAppSettings().put(XCORE_CATALOG_LASTOPENEDPAGEID, lastOpenedPageId);
    }

    public boolean isEnableRasterFallback() {
        return "true".equals(enableRasterFallback);
    }

    public boolean isCurlEffectEnabled() {
        return "true".equals(curlEffectEnabled);
    }

    public boolean isTwoSidedLayoutEnabled() {
        return "true".equals(twoSidedLayoutEnabled);
    }

    public boolean isBkboModeEnabled() {
        return "true".equals(bkboModeEnabled);
    }

    public boolean isInFragmentMode() {
        return "true".equals(inFragmentMode);
    }

    @Nonnull
    public String getBookmarksPrefsId() {
        return bookmarksPrefsId;
    }

    @Nonnull
    public String getBookmarksPrefsName() {
        return bookmarksPrefsName;
    }

    public boolean isKioskEnabled() {
        return "true".equals(this.isKioskEnabled);
    }

    public boolean isPreviewEnabled() {
        return "true".equals(this.isPreviewEnabled);
    }

    public boolean isLoginEnabled() {
        return "true".equals(this.isLoginEnabled);
    }

    public boolean isLegacySearchHighlightUrl() {
        return "true".equals(this.isLegacySearchHighlightUrl);
    }

    public boolean isSharingCurrentPageEnabled() {
        return "true".equals(this.sharingCurrentPageEnabled);
    }

    @Nonnull
    public String getFirstActiveGroupId() {
        return this.firstActiveGroupId;
    }

    @Nonnull
    public String getCatalogLanguageIdentifier() {
        return this.catalogLanguageIdentifier;
    }

    @Nonnull
    public String getTargetGroupIdentifier() {
        return this.targetGroupIdentifier;
    }

    @Nonnull
    public String getDisplayLanguageName() {
        return this.displayLanguageName;
    }

    @Nonnull
    public String getAdd2CartTarget() {
        return this.add2CartTarget;
    }

    /**
     * Despite the is-prefix, this returns the configured text unparsed, and "" when the key is
     * missing.
     */
    @Nonnull
    public String isAdd2CartDetailEnabled() {
        return this.add2CartDetailEnabled;
    }

    @Nonnull
    public String getSharingPrintsaveUrl() {
        return this.sharingPrintsaveUrl;
    }

    /**
     * Callers must parse this themselves. It is "20" unless configured otherwise.
     */
    @Nonnull
    public String getPageRangeMaxPages() {
        return this.pageRangeMaxPages;
    }

    public boolean isSharingPageRangeEnabled() {
        return "true".equals(this.sharingPageRangeEnabled);
    }

    public boolean isSharingDoublePageEnabled() {
        return "true".equals(this.sharingDoublePageEnabled);
    }

    public boolean isSharingLeftPageEnabled() {
        return "true".equals(this.sharingLeftPageEnabled);
    }

    public boolean isSharingRightPageEnabled() {
        return "true".equals(this.sharingRightPageEnabled);
    }

    public boolean isSharingCompletePageEnabled() {
        return "true".equals(this.sharingCompletePageEnabled);
    }

    public boolean isSharingApplinkEnabled() {
        return "true".equals(this.sharingApplinkEnabled);
    }

    public boolean isSharingPdfFileEnabled() {
        return "true".equals(this.sharingPdfFileEnabled);
    }

    @Nullable
    public String getAdditionalDataUrl() {
        return additionalDataUrl;
    }

    /**
     * The field is updated before the asynchronous apply, so the getter sees the new value at
     * once, even before the write reaches storage.
     */
    public void setAdditionalDataUrl(@Nullable String additionalDataUrl) {
        this.additionalDataUrl = additionalDataUrl;
        initSharedPreferences();
        sharedPreferences.edit().putString(XCORE_ADDITIONAL_DATA_URL, additionalDataUrl).apply();
    }

    @Nullable
    public String getAdditionalDataHeaderKey() {
        return additionalDataHeaderKey;
    }

    /**
     * Same pattern as setAdditionalDataUrl: field first, then an asynchronous write under the
     * matching key.
     */
    public void setAdditionalDataHeaderKey(@Nullable String additionalDataHeaderKey) {
        this.additionalDataHeaderKey = additionalDataHeaderKey;
        initSharedPreferences();
        sharedPreferences.edit().putString(XCORE_ADDITIONAL_DATA_HEADER_KEY, additionalDataHeaderKey).apply();
    }

    @Nullable
    public String getAdditionalDataHeaderValue() {
        return additionalDataHeaderValue;
    }

    /**
     * Same pattern: field first, then an asynchronous write under the matching key.
     */
    public void setAdditionalDataHeaderValue(@Nullable String additionalDataHeaderValue) {
        this.additionalDataHeaderValue = additionalDataHeaderValue;
        initSharedPreferences();
        sharedPreferences.edit().putString(XCORE_ADDITIONAL_DATA_HEADER_VALUE, additionalDataHeaderValue).apply();
    }

    @Nullable
    public String getAdditionalDataHeaderUserAgent() {
        return additionalDataHeaderUserAgent;
    }

    /**
     * Same pattern: field first, then an asynchronous write under the matching key.
     */
    public void setAdditionalDataHeaderUserAgent(@Nullable String additionalDataHeaderUserAgent) {
        this.additionalDataHeaderUserAgent = additionalDataHeaderUserAgent;
        initSharedPreferences();
        sharedPreferences.edit().putString(XCORE_ADDITIONAL_DATA_HEADER_USER_AGENT, additionalDataHeaderUserAgent).apply();
    }

    /**
     * The preference key is whatever the translator returns for "pref_shadow", so changing that
     * translation changes which stored value is read. Shadows default to on when nothing is
     * stored.
     */
    public boolean isShadowEnabled() {
        initSharedPreferences();
        return sharedPreferences.getBoolean(xCoreTranslator.translate("pref_shadow"), true);
    }

    /**
     * A saved value always wins. The field default of 4 only matters until the first call to
     * setSelectedFontId.
     */
    public int getSelectedFontId() {
        initSharedPreferences();
        return sharedPreferences.getInt(XCORE_SETTINGS_SELECTED_FONT_ID, selectedFontId);
    }

    /**
     * The field and the stored value are updated together, so the getter agrees with them whether
     * or not the apply has finished.
     */
    public void setSelectedFontId(int selectedFontId) {
        initSharedPreferences();
        this.selectedFontId = selectedFontId;
        sharedPreferences.edit().putInt(XCORE_SETTINGS_SELECTED_FONT_ID, selectedFontId).apply();
    }

    /**
     * Returns the saved step if one exists, otherwise the in-memory value, which starts at 0.
     */
    public float getFontSizeStep() {
        initSharedPreferences();
        return sharedPreferences.getFloat(XCORE_SETTINGS_FONT_SIZE_STEP, fontSizeStep);
    }

    /**
     * Keeps the field and the stored float in step, mirroring setSelectedFontId.
     */
    public void setFontSizeStep(float fontSizeStep) {
        initSharedPreferences();
        this.fontSizeStep = fontSizeStep;
        sharedPreferences.edit().putFloat(XCORE_SETTINGS_FONT_SIZE_STEP, fontSizeStep).apply();
    }

    /**
     * The value is an ordinal, so a saved number only stays meaningful while the order of the
     * colour choices it indexes stays the same. It starts at 0.
     */
    public int getSelectedColorOrdinal() {
        initSharedPreferences();
        return sharedPreferences.getInt(XCORE_SETTINGS_COLORS_ID, selectedColorOrdinal);
    }

    /**
     * Same write pattern as the font setters: field first, then an asynchronous apply.
     */
    public void setSelectedColorOrdinal(int selectedColorOrdinal) {
        initSharedPreferences();
        this.selectedColorOrdinal = selectedColorOrdinal;
        sharedPreferences.edit().putInt(XCORE_SETTINGS_COLORS_ID, selectedColorOrdinal).apply();
    }

    /**
     * Exposes the preference file name so other code can open the same file this class writes.
     */
    @Nonnull
    public String getSharedPreferencesId() {
        return sharedPreferencesId;
    }

    /**
     * A string saved under the bookmarks-disabled key wins. Otherwise the fallback is the
     * configured value, or the last value passed to setMenuBookmarksDisabled. Only the exact text
     * "true" counts as disabled.
     */
    public boolean isBookmarksDisabled() {
        initSharedPreferences();
        return "true".equals(sharedPreferences.getString(XCORE_MENU_BOOKMARKS_DISABLED, menuBookmarksDisabled));
    }

    /**
     * Updates the fallback field and the saved string, so isBookmarksDisabled and
     * isMenuBookmarksEnabled reflect the change straight away.
     */
    public void setMenuBookmarksDisabled(@Nonnull String menuBookmarksDisabled) {
        this.menuBookmarksDisabled = menuBookmarksDisabled;
        initSharedPreferences();
        sharedPreferences.edit().putString(XCORE_MENU_BOOKMARKS_DISABLED, menuBookmarksDisabled).apply();
    }
}
