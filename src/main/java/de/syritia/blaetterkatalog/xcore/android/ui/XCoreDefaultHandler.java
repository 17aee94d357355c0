/*
 * Receives callbacks from the catalog engine and turns them into actions on the shared
 * XCoreAndroidUi, such as page-state updates, menu toggles, dialogs, galleries, video and YouTube
 * intents, link and cart dispatch, annotation storage and tracking events. Most shared state lives
 * on xCoreUi: handleInit fills pageList and the controllers, executePageChange keeps
 * currentPageIndex and currentPage in step, and the link and cart handlers later read currentPage.
 * Article summaries load in the background through SummaryLoadingTask, which reports back to this
 * object through onSuccess or onError. handleTocLoaded reads pageList, which is null if the table
 * of contents arrives before handleInit has run.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery.PhoneImageGalleryFragment;
import de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery.TabletImageGalleryFragment;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingEvent;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingType;
import de.syritia.blaetterkatalog.xcore.android.BlaetterkatalogCallback;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.GotolinkHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.SummaryArticle;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.SummaryLoadingTask;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationManager;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreAnnotationHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreArticleLinkHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCartHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCustomLinkClickBehaviourHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreGotoLinkHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreImageGalleryHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreInitErrorHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreInitHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreJump2PageHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCorePageHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCorePopupVideoHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreSearchFinishedHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreTocLoadedHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreYouTubeHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreZoomChangedHandler;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPicture;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPictureArray;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.PopupVideo;
import de.syritia.blaetterkatalog.xcore.binding.SearchResult;
import de.syritia.blaetterkatalog.xcore.binding.StringArray;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * This class handles the callbacks for processing underlying data.
 */
public class XCoreDefaultHandler implements XCoreCartHandler, XCoreCustomLinkClickBehaviourHandler, XCoreGotoLinkHandler, XCoreInitErrorHandler,
        XCoreInitHandler, XCoreJump2PageHandler, XCoreImageGalleryHandler, XCorePopupVideoHandler, XCorePageHandler, XCoreSearchFinishedHandler,
        XCoreTocLoadedHandler, XCoreZoomChangedHandler, XCoreArticleLinkHandler, XCoreYouTubeHandler, XCoreAnnotationHandler, SummaryLoadingTask.SummaryLoadedCallback {

    /**
     * Used both as the fragment tag and as the back-stack name for the image gallery.
     */
    private static final String IMAGE_GALLERY = "IMAGE_GALLERY";

    /**
     * Store for annotation records, always keyed by the catalog identifier from xCoreAppSettings.
     */
    private final AnnotationManager manager;

    private final XCoreTranslator xCoreTranslator;

    private final BlaetterkatalogCallback blaetterkatalogCallback;

    private final CartHandler cartHandler;

    private XCoreAppSettings xCoreAppSettings;

    private Add2CartHandler add2CartHandler;

    private GotolinkHandler gotolinkHandler;

    /**
     * Package-private UI that almost every callback reads or writes directly, instead of going
     * through accessors.
     */
    final XCoreAndroidUi xCoreUi;

    /* Result codes */
    /**
     * Result code when the user chose to log in.
     */
    public static final int LOGINMODE_RESULT_CODE = 222;

    /**
     * Result code when the user chose to buy the issue.
     */
    public static final int PREVIEW_RESULT_CODE = 111;

    /**
     * Regular finishing Result Intent code.
     */
    public static final int XCORE_REGULARLY_FINISHED = 42;

    /**
     * Only stores the collaborators. cartHandler, add2CartHandler, gotolinkHandler and
     * blaetterkatalogCallback are null-checked before use, and a null value selects a fallback
     * path instead of failing.
     */
    public XCoreDefaultHandler(XCoreAndroidUi xCoreUi, BlaetterkatalogCallback blaetterkatalogCallback,
                               AnnotationManager manager, XCoreTranslator xCoreTranslator,
                               XCoreAppSettings xCoreAppSettings,
                               CartHandler cartHandler,
                               Add2CartHandler add2CartHandler,
                               GotolinkHandler gotolinkHandler) {
        this.xCoreUi = xCoreUi;
        this.blaetterkatalogCallback = blaetterkatalogCallback;
        this.manager = manager;
        this.xCoreTranslator = xCoreTranslator;
        this.xCoreAppSettings = xCoreAppSettings;
        this.cartHandler = cartHandler;
        this.add2CartHandler = add2CartHandler;
        this.gotolinkHandler = gotolinkHandler;
    }

    /**
     * Expects at least one index and a loaded pageList, because it reads pageIndices.get(0) and
     * pageList without checks. The caller's indices are the pages now on screen, for example both
     * pages of a spread.
     */
    private void executePageChange(IntArray pageIndices, boolean ignoreSidePanelState) {
        if (xCoreUi != null) {
            if (!ignoreSidePanelState) {
                // handleInit passes true, so setting the initial page leaves an open side panel
                // alone; engine-driven page changes pass false and close it.
                xCoreUi.closeSidePanel();
            }

            PageArray pageList = xCoreUi.pageList;
            // detect specific page-change
            int currentPageIndex = xCoreUi.currentPageIndex;
            // Keeps the current index when it is still among the displayed pages. Example: current
            // 3 and new indices [2,3] keep 3, while new indices [4,5] move it to 4.
            boolean pageViewChanged = true;
            for (int i = 0; i < pageIndices.size(); i++) {
                if (pageIndices.get(i) == currentPageIndex) {
                    pageViewChanged = false;
                    break;
                }
            }
            if (pageViewChanged) {
                // didn't have this view displayed yet, so we take the first page in the array.
                currentPageIndex = pageIndices.get(0);
            }

            xCoreUi.currentPageIndex = currentPageIndex;
            // currentPage always comes from the first displayed index, not from currentPageIndex.
            // With indices [2,3] and current index 3, currentPage is page 2.
            xCoreUi.currentPage = pageList.get(pageIndices.get(0));

            // Listeners run only after both fields are updated, so they can read the new state
            // from xCoreUi.
            for (PageChangeListener pageChangeListener : xCoreUi.pageChangeListeners) {
                pageChangeListener.onDisplayedPagesChanged(pageIndices);
            }

            // Preview gate: once the display reaches the final page of an online catalog with
            // preview enabled, the user is asked to log in if login is enabled, or to buy
            // otherwise. This runs again on every page change that shows the last page.
            if (pageIndicesContainLastPage(pageIndices) && !xCoreAppSettings.isCatalogOffline() && xCoreAppSettings.isPreviewEnabled()) {
                if (xCoreAppSettings.isLoginEnabled()) {
                    // either explicitly login
                    showLoginRequestDialog();
                } else {
                    // or buy
                    showPurchaseRequestDialog();
                }
            }
        }
    }

    /**
     * Can only turn the additional-content menu entry on. A null or empty URL leaves its current
     * state unchanged.
     */
    private void handleAdditionalContentEnabledState() {
        String additionalContentUrl = xCoreUi.getXCore().getAdditionalContentUrl();
        if (additionalContentUrl != null && !additionalContentUrl.isEmpty()) {
            xCoreUi.catalogMenuController.setAdditionalContentEnabled(true);
        }
    }

    /**
     * Three cases: if the JSON URL is present, both URLs go to the task; if only the plain URL is
     * present, the task gets null as its first argument; if both are missing, no task starts and
     * article view is not enabled here. The thread-pool executor lets this load run in parallel
     * with other AsyncTasks.
     */
    private void handleArticleviewEnabledState() {
        String articleSummaryUrlJson = xCoreUi.getXCore().getArticleSummaryUrlJson();
        String articleSummaryUrl = xCoreUi.getXCore().getArticleSummaryUrl();
        if (articleSummaryUrlJson == null) {
            if (articleSummaryUrl != null) {
                SummaryLoadingTask slt = new SummaryLoadingTask(this);
                slt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, articleSummaryUrl);
            }
        } else {
            SummaryLoadingTask slt = new SummaryLoadingTask(this);
            slt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, articleSummaryUrlJson, articleSummaryUrl);
        }
    }

    /**
     * Returns false for a missing or empty page list or index array. Otherwise only the last
     * displayed index is compared.
     */
    private boolean pageIndicesContainLastPage(IntArray pageIndices) {
        PageArray pageList = xCoreUi.pageList;
        if (pageList == null || pageList.size() == 0 || pageIndices == null || pageIndices.size() == 0) {
            return false;
        }
        // Example: with 10 pages, indices [8,9] give 9 >= 9, which is true, and indices [7,8] give
        // false.
        return pageIndices.get(pageIndices.size() - 1) >= (xCoreUi.pageList.size() - 1);
    }

    private String sanitizeMultimediaURI(String videoURI) {
        if (videoURI == null) {
            return null;
        }
        if (!videoURI.startsWith("http://") && !videoURI.startsWith("https://") && !videoURI.startsWith("file://")) {
            // Drops everything up to and including the first "]". Without a "]", indexOf returns
            // -1, so substring(0) keeps the whole string.
            String relativePath = videoURI.substring(videoURI.indexOf("]") + 1);
            String catalogUrl = xCoreUi.getCatalogUrl();

            if (xCoreAppSettings.isCatalogOffline()) {
                String catalogBase = xCoreUi.getCatalogUrl() + "/blaetterkatalog/blaetterkatalog";
                // Example: "clip.mp4" becomes base + "/mm/clip.mp4", while "mm/clip.mp4" becomes
                // base + "mm/clip.mp4" with no separator added.
                String assetContentUrl = !relativePath.contains("mm/") && !relativePath.contains("multimedia")
                        ? catalogBase + "/mm/" + relativePath
                        : catalogBase + relativePath;
                File localAsset = new File(assetContentUrl);
                // When the local file does not exist, resolution falls through to the bkbo and
                // remote branches below.
                if (localAsset.exists()) {
                    return "file://" + localAsset.getAbsolutePath();
                }
            }
            if (xCoreAppSettings.isBkboModeEnabled()) {
                String bkboCatalogBaseProtocol = xCoreUi.getCatalogUrl().contains("https://") ? "https://" : "http://";
                String baseCatalogUrl = xCoreUi.getCatalogUrl().substring(xCoreUi.getCatalogUrl().indexOf(bkboCatalogBaseProtocol), xCoreUi.getCatalogUrl().indexOf("getappcatalogdata"));
                return baseCatalogUrl + videoURI;
            }
            videoURI = catalogUrl + "/mm/" + relativePath;
        }

        return videoURI;
    }

    /**
     * Built on xCoreUi's activity, with texts from the translator. The affirmative button ends the
     * activity with LOGINMODE_RESULT_CODE only when the host is a CatalogActivity; on any other
     * host the tap has no effect.
     */
    private void showLoginRequestDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(xCoreUi.getActivity());
        String title = xCoreTranslator.translate("login_request_alert_title");
        String message = xCoreTranslator.translate("login_request_alert_message");
        String affirmativeButton = xCoreTranslator.translate("login_request_alert_affirmative_button");
        String closeButton = xCoreTranslator.translate("common_button_close");

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(affirmativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (xCoreUi.getActivity() instanceof CatalogActivity) {
                    ((CatalogActivity) xCoreUi.getActivity()).finishWithResult(LOGINMODE_RESULT_CODE, null);
                }
            }
        });
        builder.setNegativeButton(closeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closing only dismisses the dialog, so the user stays on the last page and sees
                // the dialog again on the next page change that reaches it.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Same structure as the login dialog, but the affirmative button returns PREVIEW_RESULT_CODE,
     * and again only when the host is a CatalogActivity.
     */
    private void showPurchaseRequestDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(xCoreUi.getActivity());
        String title = xCoreTranslator.translate("subscription_dialog_navigation_item_title");
        String message = xCoreTranslator.translate("subscription_dialog_teaser_message");
        String affirmativeButton = xCoreTranslator.translate("common_kiosk_button_buy");
        String closeButton = xCoreTranslator.translate("common_button_close");

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(affirmativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (xCoreUi.getActivity() instanceof CatalogActivity) {
                    ((CatalogActivity) xCoreUi.getActivity()).finishWithResult(PREVIEW_RESULT_CODE, null);
                }
            }
        });
        builder.setNegativeButton(closeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        builder.create().show();
    }

    /**
     * Does nothing unless Firebase tracking is enabled. Every caller in this class passes the
     * catalog identifier and name, and the date parameter is always sent as an empty string.
     */
    private void trackMapEvent(String mapType, String mapTarget, String identifier, String name) {
        if (xCoreAppSettings.isFirebaseTrackingEnabled()) {
            FirebaseTrackingEvent event = new FirebaseTrackingEvent(xCoreUi.getActivity(), FirebaseTrackingType.BKEvent);
            event.addParam("eventName", "MapClick");
            event.addParam("mapType", mapType);
            event.addParam("mapTarget", mapTarget);
            event.addParam("groupId", xCoreAppSettings.getFirstActiveGroupId());
            event.addParam("editionId", identifier);
            event.addParam("editionName", name);
            event.addParam("date", "");
            event.track();
        }
    }

    /**
     * Handler, called upon execution of an add2cart link.
     *
     * @param add2cartCommand the article number passed into the add2cart call.
     * @param params          additional parameters of the link, passed on as event data.
     * @param trackingEnabled flag passed on to the cart handler.
     */
    @Override
    public void handleAdd2Cart(String add2cartCommand, StringMap params, boolean trackingEnabled) {
        // The in-app cart path is taken when there is no add2CartHandler, or when the cart is
        // enabled and not set to open a browser. Every other case goes to add2CartHandler.
        if (add2CartHandler == null || (xCoreAppSettings.isCartEnabled() && !xCoreAppSettings.isCartOpenBrowser())) {
            if (cartHandler != null) {
                cartHandler.handleAdd2Cart(add2cartCommand, params, trackingEnabled);
            } else {
                // With neither cart route available, the click is only logged.
                Timber.i("clicked artno: %s", add2cartCommand);
            }
        } else {
            // The handler is given article, target, catalog and page ids and a context before
            // handleAdd2Cart is called. The page id comes from currentPage, which
            // executePageChange sets.
            add2CartHandler.setArticleNumber(add2cartCommand);
            add2CartHandler.setAdd2CartTarget(xCoreAppSettings.getAdd2CartTarget());
            add2CartHandler.setLastCatalogId(xCoreAppSettings.getCatalogIdentifier());
            add2CartHandler.setLastPageId(xCoreUi.currentPage.getPageId());
            add2CartHandler.setInvokingContext(xCoreUi.getContext());

            // Every link parameter is copied across unchanged as event data.
            StringArray paramKeys = params.getKeys();
            for (int i = 0; i < paramKeys.size(); i++) {
                String key = paramKeys.get(i);
                String value = params.get(key);
                add2CartHandler.addEventData(key, value);
            }
            add2CartHandler.handleAdd2Cart(trackingEnabled);
        }

        // The product click is tracked whichever cart path was taken.
        trackMapEvent("product", "artno", xCoreAppSettings.getCatalogIdentifier(), xCoreAppSettings.getCatalogName());
    }

    /**
     * Handler, called upon execution of a custom link.
     *
     * @param pageId      the current pageid for which a link is clicked
     * @param customParam the parameters of the custom link
     * @param context     of caller to start intents
     */
    @Override
    public void handleCustomLinkClickBehaviour(String pageId, StringMap customParam, Context context) {
    }

    /**
     * Handler, called upon execution of a goto link.
     *
     * @param url      the url to the external window
     * @param target   to define the way to open a link
     * @param context of caller to start intents
     *
     */
    @Override
    public void handleGotoLink(String url, String target, Context context) {
        // The context parameter is not used here; xCoreUi's context is used below.
        Timber.i("onGotoLink %s : %s", target, url);

        // Tracking happens before dispatch, so it is recorded for both paths.
        trackMapEvent("web", "link", xCoreAppSettings.getCatalogIdentifier(), xCoreAppSettings.getCatalogName());

        // A non-empty target is attached to the event data as "type"; a null or empty target is
        // simply left out. The page id again comes from currentPage.
        if (gotolinkHandler != null) {
            gotolinkHandler.setUrl(url);
            gotolinkHandler.setLastCatalogId(xCoreAppSettings.getCatalogIdentifier());
            gotolinkHandler.setLastPageId(xCoreUi.currentPage.getPageId());
            gotolinkHandler.setInvokingContext(xCoreUi.getContext());
            if (target != null && !target.isEmpty()) {
                gotolinkHandler.addEventData("type", target);
            }
            gotolinkHandler.handleGotolink();
        } else {
            // In the fallback, the target is ignored and xCoreUi opens the URL.
            if (xCoreUi != null) {
                xCoreUi.openLink(url);
            }
        }
    }

    /**
     * Handler, called upon execution of an imageGallery link.
     *
     * @param pictures the pictures to show in the gallery
     * @param defaultPicture the index of the initial picture to display
     * @param defaultTimeFrame a hint how long the picture is intended to be displayed
     * @param bgColor the background color of the gallery
     * @param context of caller to start intents
     */
    @Override
    public void handleImageGallery(ImageGalleryPictureArray pictures, int defaultPicture, int defaultTimeFrame, String bgColor, Context context) {

        // Null or empty picture arrays return early, before any tracking.
        if (pictures == null || pictures.size() <= 0) {
            // skipping this.
            return;
        }

        // This list is handed to whichever gallery fragment is shown.
        ArrayList galleryPictures = new ArrayList<>();
        boolean anyRealDescription = false;

        // Picture paths are rewritten in place on the engine's picture objects through
        // sanitizeMultimediaURI before they are collected.
        for (int i = 0; i < pictures.size(); i++) {
            ImageGalleryPicture currentPicture = pictures.get(i);

            // sanitize the URI
            currentPicture.setPath(sanitizeMultimediaURI(currentPicture.getPath()));
            // The flag becomes true once any picture has a non-empty description and stays true.
            // Example: descriptions "", "Front", null give false, true, true.
            if (!anyRealDescription && (currentPicture.getDescription() == null || currentPicture.getDescription().isEmpty())) {
                anyRealDescription = false;
            } else {
                anyRealDescription = true;
            }
            galleryPictures.add(currentPicture);
        }

        // Tablets show the gallery through show() with the gallery tag. Phones replace the
        // fragment container and add the transaction to the back stack, so Back pops the gallery
        // and returns to the catalog.
        if (xCoreUi.getResources().getBoolean(R.bool.isTablet)) {
            TabletImageGalleryFragment tablerGallery = new TabletImageGalleryFragment();
            tablerGallery.pictures = galleryPictures;
            tablerGallery.descriptionAvailable = anyRealDescription;
            // The tablet gallery always gets an aspect ratio of 1, whatever the picture sizes are.
            tablerGallery.aspectRatio = 1D;
            tablerGallery.show(xCoreUi.getFragmentManager(), IMAGE_GALLERY);
        } else {
            PhoneImageGalleryFragment phoneGallery = new PhoneImageGalleryFragment();
            phoneGallery.dataHolders = galleryPictures;
            phoneGallery.descriptionAvailable = anyRealDescription;
            FragmentTransaction ft = xCoreUi.getFragmentManager().beginTransaction();
            ft.replace(R.id.xcore_fragment_container, phoneGallery, IMAGE_GALLERY);
            ft.addToBackStack(IMAGE_GALLERY);
            ft.commit();
        }

        // Tracked only after a gallery was actually built, never for an empty input.
        trackMapEvent("gallery", "image_id", xCoreAppSettings.getCatalogIdentifier(), xCoreAppSettings.getCatalogName());

        Timber.d("Handling popupImageGallery with %d pictures", pictures.size());
    }


    /**
     * Handler, called once the xcore has loaded all its data.
     *
     * @param pages   the array with all parsed pages
     * @param context of caller
     */
    @Override
    public void handleInit(PageArray pages, Context context) {
        // The side panel controller is only created on tablets whose view already exists.
        // Otherwise sidePanelController is left as it was.
        if (xCoreUi.isTablet) {
            if(xCoreUi.getView() != null) {
                View sidePanelLayout = xCoreUi.getView().findViewById(R.id.right_side_menu);
                xCoreUi.sidePanelController = new SidePanelController(sidePanelLayout, xCoreUi.getChildFragmentManager());
            }
        }

        // These entries are enabled for every catalog. Additional content and article view depend
        // on URLs below, and the TOC entry is enabled later in handleTocLoaded.
        xCoreUi.catalogMenuController.setOverviewEnabled(true);
        xCoreUi.catalogMenuController.setBookmarksEnabled(true);
        xCoreUi.catalogMenuController.setAnnotationsEnabled(true);
        xCoreUi.catalogMenuController.setSettingsEnabled(true);
        xCoreUi.catalogMenuController.setSearchEnabled(true);
        xCoreUi.catalogMenuController.setShareEnabled(true);
        xCoreUi.catalogMenuController.setShoppingCartEnabled(true);

        handleAdditionalContentEnabledState();
        // Summaries load in the background, and article view is only enabled once onSuccess runs.
        handleArticleviewEnabledState();

        xCoreUi.showPageLabel();

        // isInitialized and pageList must be set before the listeners run and before
        // executePageChange, which reads pageList.
        xCoreUi.isInitialized = true;
        xCoreUi.pageList = pages;

        // Settings need the loaded engine from the surface view, so they are created here rather
        // than earlier.
        xCoreUi.settingsController = new CatalogSettingsController(xCoreUi.getContext(), xCoreUi.getSurfaceView().getXCore(),
                xCoreUi.displayConfiguration, xCoreAppSettings);

        // Listeners get the complete page list before any page-change event is sent.
        for (PageChangeListener pageChangeListener : xCoreUi.pageChangeListeners) {
            pageChangeListener.onPageListChanged(pages);
        }

        // A pending startup command is consumed only once the page list is available.
        if (xCoreUi.startupCommand != null) {
            xCoreUi.consumeStartupCommand();
        }

        // the loading overlay is disabled only after the properties above have been set.
        xCoreUi.disableLoadingOverlay();

        // handle initial search and the current page here.
        xCoreUi.handleInitialSearch();

        // Restores the engine's current page, looked up by name, as a single-index page change
        // with the side panel left as it is. If no page matches, no page change is sent.
        Page pageWithName = xCoreUi.findPageByName(xCoreUi.getXCore().getCurrentPageName());
        if (pageWithName != null) {
            IntArray pageIndices = IntArray.create(1);
            pageIndices.set(0, pageWithName.getPageIndex());
            executePageChange(pageIndices,true);
        }
    }

    /**
     * Handler, called in case of error loading the catalog
     *
     * @param errorCode the error code as reported from the xcore, this is one of XCINIT-1 ... XCINIT-5
     * @param context   of caller
     */
    @Override
    public void handleInitError(String errorCode, Context context) {
        // The toast appears for every error code, including unknown ones.
        String toastMessage = xCoreUi.xCoreTranslator.translate("common_message_could_not_open_issue");
        Toast.makeText(xCoreUi.getContext(), toastMessage, Toast.LENGTH_SHORT).show();

        // Mapping: XCINIT-1 to -1, XCINIT-2 to -4, XCINIT-3 to -5, XCINIT-4 to -3 and XCINIT-5 to
        // -2. An unknown code keeps exitCode 0 and finish false, so only the toast is shown.
        int exitCode = 0;
        boolean finish = false;
        if ("XCINIT-1".equals(errorCode)) {
            exitCode = -1;
            finish = true;
        } else if ("XCINIT-2".equals(errorCode)) {
            exitCode = -4;
            finish = true;
        } else if ("XCINIT-4".equals(errorCode)) {
            exitCode = -3;
            finish = true;
        } else if ("XCINIT-5".equals(errorCode)) {
            exitCode = -2;
            finish = true;
        } else if ("XCINIT-3".equals(errorCode)) {
            exitCode = -5;
            finish = true;
        }

        // The callback only gets negative codes, and only when one was supplied to the
        // constructor.
        if (blaetterkatalogCallback != null && exitCode < 0) {
            blaetterkatalogCallback.onError(exitCode);
        }

        // The activity ends with the negative code as its result, but only when the host is a
        // CatalogActivity.
        if (finish && xCoreUi.getActivity() instanceof CatalogActivity) {
            ((CatalogActivity) xCoreUi.getActivity()).finishWithResult(exitCode, null);
        }
    }

    /**
     * Only negative indices are rejected here; any other index is passed straight to
     * showPageWithIndex.
     */
    @Override
    public void handleJump2Page(int pageIndex, Context context) {
        if (xCoreUi != null) {
            if (pageIndex < 0) {
                xCoreUi.showIllegalPageMessage();
            } else {
                xCoreUi.showPageWithIndex(pageIndex);
            }
        }
    }

    /**
     * Page changes reported by the engine always close the side panel.
     */
    @Override
    public void handlePageChanged(IntArray pageIndices, Context context) {
        executePageChange(pageIndices, false);
    }

    /**
     * Handler, called upon execution of a popup video link
     *
     * @param video   the the popup video with url and title
     * @param context of caller to start intents
     */
    @Override
    public void handlePopupVideo(PopupVideo video, Context context) {
        // A null resolved URI starts nothing but is still tracked. If no activity handles the
        // intent, a dialog without buttons is shown instead.
        try {
            String videoURI = sanitizeMultimediaURI(video.getVideoURI());
            Timber.d("Trying to start video-intent from uri: %s", videoURI);

            if (videoURI != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The MIME type is always video/mp4, whatever the file extension is.
                intent.setDataAndType(Uri.parse(videoURI), "video/mp4");
                PackageManager packageManager = context.getPackageManager();
                // Resolving before starting avoids ActivityNotFoundException in the usual case.
                // The query uses the callback's context, while the intent is started from
                // xCoreUi's activity.
                List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // check if any activity can open that Intent
                if (list.size() > 0) {
                    xCoreUi.getActivity().startActivity(intent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(xCoreUi.getActivity());
                    builder.setTitle(xCoreTranslator.translate("common_alertview_title_issue_open_impossible"));
                    builder.setMessage(xCoreTranslator.translate("common_alertview_message_file_open_appnotfound"));
                    builder.create().show();
                }
            }

            // Tracked even when no player was found or the URI was null.
            trackMapEvent("video", "video_id", xCoreAppSettings.getCatalogIdentifier(), xCoreAppSettings.getCatalogName());

        } catch (ActivityNotFoundException e) {
            Timber.e(e, "Unable to start video-intent from popup_video link: '%s'.", e.getMessage());
        }
    }

    /**
     * Called after the xcore has finished an initiated search.
     *
     * @param searchResponse the search results
     */
    @Override
    public void handleSearchFinished(SearchResult searchResponse, Context context) {
        // Results are dropped when no search controller exists yet.
        if (xCoreUi.searchController != null) {
            xCoreUi.searchController.handleSearchResult(searchResponse);
        }
    }

    /**
     * Handler, called once the xcore has loaded the parsed toc.
     *
     * @param tocRootElement the parsed tree structure contained in the toc
     * @param context of caller to start intents
     */
    @Override
    public void handleTocLoaded(TocElement tocRootElement, Context context) {
        // pageList is null when the TOC arrives before handleInit has run; the expression yields
        // pageList in both cases.
        PageArray pages = xCoreUi.pageList == null ? null : xCoreUi.pageList;
        xCoreUi.tocProvider.init(tocRootElement, pages, xCoreUi.getContext());
        // The TOC menu entry follows whatever the provider reports, so it can also be turned off.
        xCoreUi.catalogMenuController.setTocEnabled(xCoreUi.tocProvider.isTocAvailable());

        // Runs after the provider is initialised, because it works with the loaded TOC.
        xCoreUi.handleInitialToc();
    }

    /**
     * Zoom changes are deliberately ignored.
     */
    @Override
    public void handleZoomChanged(boolean isZoomedNow, Context context) {
        // we do nothing for now
    }

    /**
     * Only pageId is used; the article and ad identifiers are not passed on.
     */
    @Override
    public void handleArticleLink(String pageId, String articleId, String artnr, String adArticleId) {
        xCoreUi.openArticleLink(pageId);
    }

    @Override
    public void handleYouTube(String videoUrl) {
        Uri youtubeUri = Uri.parse("https://www.youtube.com/watch").buildUpon()
                .appendQueryParameter("v", videoUrl).build();
        try {
            xCoreUi.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, youtubeUri));
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "Unable to start youtube-intent from videoUrl link: '%s'.", e.getMessage());
        }

        // Tracked even when starting the intent failed.
        trackMapEvent("youtube", "video_id", xCoreAppSettings.getCatalogIdentifier(), xCoreAppSettings.getCatalogName());
    }

    /**
     * The page name is looked up for display. A lookup failure is logged at debug level and
     * pageNumber stays null instead of aborting the tap.
     */
    @Override
    public void onAnnotationTap(int handlerId, String pageId, String annotationId, int x, int y) {
        String pageNumber = null;
        try {
            Page page = xCoreUi.findPageById(pageId);
            if (page != null) {
                pageNumber = page.getPageName();
            }
        } catch (Exception e) {
            Timber.d(e);
        }

        xCoreUi.catalogMenuController.didTapOnAnnotationWithType(handlerId, annotationId, pageId, pageNumber, x, y);
    }

    /**
     * The annotation is stored first, then the UI reacts. Handler id 2 with extendedSave opens the
     * annotation dialog, and every other case resets the annotation bar.
     */
    @Override
    public void onAnnotationSave(int handlerId, String pageId, String annotationId, String type, int x, int y, boolean extendedSave) {
        String pageNumber = null;
        try {
            Page page = xCoreUi.findPageById(pageId);
            if (page != null) {
                pageNumber = page.getPageName();
            }
        } catch (Exception e) {
            Timber.d(e);
        }

        AnnotationListItem dataItem = new AnnotationListItem(handlerId, annotationId, pageId, pageNumber, type, x, y);

        // save the annotation
        manager.saveAnnotation(dataItem, xCoreAppSettings.getCatalogIdentifier(), pageId);

        // The dialog gets the item that was just saved, so edits made there act on a stored
        // record.
        if (handlerId == 2 && extendedSave) {
            // add more dialog
            xCoreUi.showAnnotationDialog(dataItem, false, true);
        } else {
            // reset menu items
            xCoreUi.catalogMenuController.resetAnnotationBarItems();
        }
    }

    /**
     * Deliberately left empty; toolbar state is only updated in onAnnotationStrokeFinished.
     */
    @Override
    public void onAnnotationStrokeStart() {
        // onStrokeStart does not provide anything we can use so far
        // for display, we could do this already here by calling updateAnnotationBarButtonItems
        // but for now, we wait for onStrokeFinished.
    }

    /**
     * Undo and redo availability are read from the engine after each stroke and passed to the
     * toolbar buttons.
     */
    @Override
    public void onAnnotationStrokeFinished() {
        boolean didAnUndo = xCoreUi.getXCore().isAnnotationUndoPossible();
        boolean didAnRedo = xCoreUi.getXCore().isAnnotationRedoPossible();

        // update toolbar items
        xCoreUi.catalogMenuController.updateAnnotationBarButtonItems(didAnUndo, didAnRedo);
    }

    /**
     * A move is stored as delete plus save under the new page and annotation ids. If no record
     * exists for the old ids, nothing is deleted or saved.
     */
    @Override
    public void onAnnotationMove(String oldPageId, String oldAnnotationId, int handlerId, String pageId, String annotationId, String type, int x, int y, boolean restoreUndo) {
        String pageNumber = null;
        try {
            Page page = xCoreUi.findPageById(pageId);
            if (page != null) {
                pageNumber = page.getPageName();
            }
        } catch (Exception e) {
            Timber.d(e);
        }

        // move the old one as new entry
        AnnotationListItem oldDataItem = manager.getAnnotationForDocumentExternalId(xCoreAppSettings.getCatalogIdentifier(), oldAnnotationId, oldPageId);

        if (oldDataItem != null) {
            // delete old
            manager.deleteAnnotation(oldDataItem, xCoreAppSettings.getCatalogIdentifier(), false);

            // save new
            AnnotationListItem newDataItem = new AnnotationListItem(handlerId, annotationId, pageId, pageNumber, type, x, y);
            manager.saveAnnotation(newDataItem, xCoreAppSettings.getCatalogIdentifier(), pageId);
        }
    }

    /**
     * Called from SummaryLoadingTask. Article view is enabled only after the summaries are stored
     * on xCoreUi.
     */
    @Override
    public void onSuccess(ArrayList<SummaryArticle> summaryArticleArray) {
        xCoreUi.setSummaryArticleList(summaryArticleArray);
        xCoreUi.catalogMenuController.setArticleviewEnabled(true);
    }

    /**
     * Page-curl events need no handling here.
     */
    @Override
    public void onPageCurlEvent(int curledPageIndex) {
        //nothing to do
    }

    /**
     * Summary loading failures are only logged, so article view stays disabled unless an earlier
     * load enabled it.
     */
    @Override
    public void onError(Exception e) {
        Timber.e("Error loading summary-url: '%s'.", e.getMessage());
    }

}
