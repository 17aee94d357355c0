/*
 * Supplies the Dagger bindings for the catalog UI. It provides a shared cart handler and event bus
 * and registers each list, search, settings and cart fragment for Android injection. Its listener
 * providers turn selections in those fragments into calls on XCoreAndroidUi or CartHandler; when
 * the injected ui or handler is null, the listener does nothing. It also adds elements to
 * multibound sets of delegate hooks, add-to-cart handlers, goto-link handlers and catalog config
 * extenders. Storage paths form a chain: Context gives the external base directory, and that
 * directory gives the catalog directory.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import android.content.Context;
import android.os.Environment;

import com.squareup.otto.Bus;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ElementsIntoSet;
import dagger.multibindings.IntoSet;

import de.syritia.blaetterkatalog.android.codebase.app.MainThreadBus;
import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandlerImpl;
import de.syritia.blaetterkatalog.xcore.android.api.handler.GotolinkHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.CatalogConfig;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDefaultCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDelegateListenerCleanHook;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent.AdditionalContentFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationsFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultErrorFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchSidePanelFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingContainerFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingsFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.share.ShareFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListenerHook;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Page;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * This dagger module defines dependencies used for the UI in XCoreUI
 */

@Module
public abstract class XCoreAndroidUiModule {

    /**
     * Singleton scope gives every injection point in the component the same CartHandlerImpl, built
     * from the context, app settings and translator.
     */
    @Provides
    @Singleton
    public static CartHandler cartHandler(final Context context, final XCoreAppSettings appSettings, final XCoreTranslator translator) {
        return new CartHandlerImpl(context, appSettings, translator);
    }

    /**
     * Each ContributesAndroidInjector method makes Dagger create a subcomponent, so that fragment
     * type can be member-injected from this component's bindings.
     */
    @ContributesAndroidInjector
    public abstract TocFragment contributeTocFragment();

    @ContributesAndroidInjector
    public abstract ShareFragment contributeShareFragment();

    @ContributesAndroidInjector
    public abstract OverviewFragment contributeOverviewFragment();

    @ContributesAndroidInjector
    public abstract AnnotationsFragment contributeAnnotationsFragment();

    @ContributesAndroidInjector
    public abstract AdditionalContentFragment contributeAdditionalContentFragment();

    @ContributesAndroidInjector
    public abstract SearchSidePanelFragment contributeSearchSidePanelFragment();

    @ContributesAndroidInjector
    public abstract SearchResultFragment contributeSearchResultFragment();

    @ContributesAndroidInjector
    public abstract SearchResultErrorFragment contributSearchResultErrorFragment();

    @ContributesAndroidInjector
    public abstract CatalogSettingsFragment contributeCatalogSettingsFragment();

    @ContributesAndroidInjector
    public abstract CatalogSettingContainerFragment contributeCatalogSettingsContainerFragment();

    @ContributesAndroidInjector
    public abstract CartFragment contributeCartFragment();

    @ContributesAndroidInjector
    public abstract BookmarkListFragment contributeBookmarkListFragment();

    @ContributesAndroidInjector
    public abstract Add2CartListFragment contributeAdd2CartListFragment();

    /**
     * Adds the clean hook to the Set of XCoreDelegateListenerHook; whoever injects that set
     * receives it alongside any other contributed hooks.
     */
    @Binds
    @IntoSet
    public abstract XCoreDelegateListenerHook xCoreDelegateListenerCleanHook(XCoreDelegateListenerCleanHook xCoreAddRequiredDelegateHook);

    /**
     * A single Bus instance per component, so posts and subscriptions across the UI go through the
     * same bus.
     */
    @Provides
    @Singleton
    public static Bus provideBus() {
        return new MainThreadBus();
    }

    /**
     * Unscoped, so each injection gets a new listener; a null ui is allowed and turns the callback
     * into a no-op.
     */
    @Provides
    public static SearchResultFragment.OnSearchResultSelectedListener provideSearchResultSelectedListener(@Nullable final XCoreAndroidUi ui) {
        return new SearchResultFragment.OnSearchResultSelectedListener() {
            @Override
            public void onSearchResultSelected(SearchResultListItem searchResultListItem) {
                if (ui != null) {
                    ui.showPageWithIndex(searchResultListItem.pageIndex);
                }
            }
        };
    }

    /**
     * Provides a listener with two callbacks. Both first leave an AnnotationsFragment that fills
     * xcore_fragment_container, then call handleAnnotation with the item's page id; only the moved
     * callback also selects the annotation.
     */
    @Provides
    public static AnnotationsFragment.OnAnnotationItemSelectedListener provideAnnotationsItemSelectedListener(@Nullable final XCoreAndroidUi ui) {
        return new AnnotationsFragment.OnAnnotationItemSelectedListener() {
            @Override
            public void onAnnotationItemMoved(AnnotationListItem listItem) {
                if (ui != null) {
                    if (ui.getChildFragmentManager().findFragmentById(R.id.xcore_fragment_container) instanceof AnnotationsFragment) {
                        ui.onBackPressed();
                    }

                    // The visible page count decides how the annotation is selected. If its page
                    // is showing, it is selected directly in the core; otherwise it is stored on
                    // the ui through setSelectedAnnotation. For example, with indices [4, 5] and
                    // an item on page 5 the first branch runs, and for page 9 the second. Counts
                    // other than 1 or 2 skip selection altogether.
                    IntArray currentPageIndices = ui.getCurrentPageIndices();
                    if (currentPageIndices.size() == 1) {
                        Page page = ui.findPageByIndex(currentPageIndices.get(0));
                        // findPageByIndex may return null, and that case is treated as no match,
                        // so it takes the setSelectedAnnotation branch.
                        if (page != null && page.getPageId().equals(listItem.getPageId())) {
                            ui.getXCore().selectAnnotation(listItem.getPageId(), listItem.getId());
                        } else {
                            ui.setSelectedAnnotation(listItem);
                        }
                    } else if (currentPageIndices.size() == 2) {
                        Page pageOne = ui.findPageByIndex(currentPageIndices.get(0));
                        Page pageTwo = ui.findPageByIndex(currentPageIndices.get(1));
                        if ((pageOne != null && pageOne.getPageId().equals(listItem.getPageId()))
                                || (pageTwo != null && pageTwo.getPageId().equals(listItem.getPageId()))) {
                            ui.getXCore().selectAnnotation(listItem.getPageId(), listItem.getId());
                        } else {
                            ui.setSelectedAnnotation(listItem);
                        }
                    }
                    // Runs whatever the page count and selection branch, after the selection step.
                    ui.handleAnnotation(listItem.getPageId());
                }
            }

            @Override
            public void onAnnotationItemSelected(AnnotationListItem listItem) {
                if (ui != null) {
                    if (ui.getChildFragmentManager().findFragmentById(R.id.xcore_fragment_container) instanceof AnnotationsFragment) {
                        ui.onBackPressed();
                    }

                    ui.handleAnnotation(listItem.getPageId());
                }
            }
        };
    }

    /**
     * On selection, leaves a BookmarkListFragment shown in xcore_fragment_container and then
     * passes the bookmark's page number, label and uid to handleBookmark.
     */
    @Provides
    public static BookmarkListFragment.OnBookmarkItemSelectedListener provideBookmarkItemSelectedListener(@Nullable final XCoreAndroidUi ui) {
        return new BookmarkListFragment.OnBookmarkItemSelectedListener() {
            @Override
            public void onBookmarkItemSelected(Bookmark bookmark) {
                if (ui != null) {
                    if (ui.getChildFragmentManager().findFragmentById(R.id.xcore_fragment_container) instanceof BookmarkListFragment) {
                        ui.onBackPressed();
                    }
                    ui.handleBookmark(bookmark.pageNumber, bookmark.label, bookmark.uid);
                }
            }
        };
    }

    /**
     * Contributes one element to the Add2CartHandler set: the data bundle's handler when present,
     * otherwise Add2CartHandler.DEFAULT, so this provider never adds null.
     */
    @Provides
    @IntoSet
    public static Add2CartHandler provideAdd2CartHandler(XCoreDataBundle dataBundle) {
        if (dataBundle.getXCoreAdd2CartHandler() != null) {
            return dataBundle.getXCoreAdd2CartHandler();
        } else {
            return Add2CartHandler.DEFAULT;
        }
    }

    /**
     * Each listed add-to-cart id goes straight to CartHandler.handleAdd2Cart with a null second
     * argument and false; with no cart handler, the selection is ignored.
     */
    @Provides
    public static Add2CartListFragment.OnAdd2CartListItemSelectedListener provideAdd2CartListItemSelectedListener(@Nullable final CartHandler cartHandler) {
        return new Add2CartListFragment.OnAdd2CartListItemSelectedListener() {
            @Override
            public void onAdd2CartListItemSelected(String add2CartId) {
                if (cartHandler != null) {
                    cartHandler.handleAdd2Cart(add2CartId, null, false);
                }
            }
        };
    }


    /**
     * Same fallback as the add-to-cart provider: the bundle's GotolinkHandler if set, otherwise
     * GotolinkHandler.DEFAULT.
     */
    @Provides
    @IntoSet
    public static GotolinkHandler provideGotolinkHandler(XCoreDataBundle dataBundle) {
        if (dataBundle.getXCoreGotolinkHandler() != null) {
            return dataBundle.getXCoreGotolinkHandler();
        } else {
            return GotolinkHandler.DEFAULT;
        }
    }


    /**
     * Resolves the base directory for app files and prefers the app-specific external files
     * directory. It returns null when the context is null or when the canonical path lookup throws
     * IOException.
     */
    @Provides
    public static @Named
    File provideExternalStoragePlace(Context context) {
        if (context != null) {
            try {
                File externalPlace = context.getExternalFilesDir(null);
                // mkdirs is tried only if the directory does not already exist; a failed mkdirs
                // sends control to the fallback path.
                if (externalPlace != null && (externalPlace.isDirectory() || externalPlace.mkdirs())) {
                    return externalPlace;
                } else {
                    // Build external Storage Path if above fails
                    // if /0 is in path replace it with /legacy
                    File sdCard = Environment.getExternalStorageDirectory();
                    if (sdCard != null) {
                        // getCanonicalPath can throw IOException, which is caught below and ends
                        // in null. The replace swaps every occurrence of /0, for example turning
                        // /storage/emulated/0 into /storage/emulated/legacy.
                        String sdCardPath = sdCard.getCanonicalPath();
                        File legacySdCardPath = new File(sdCardPath.replace("/0", "/legacy") + "/Android/data/" + context.getPackageName() + "/files/");
                        if(legacySdCardPath.exists() && legacySdCardPath.isDirectory()) {
                            return legacySdCardPath;
                        } else if(sdCard.isDirectory()) {
                            return new File(sdCardPath + "/Android/data/" + context.getPackageName() + "/files/");
                        }
                    }
                    // Reached when the card is null or not a directory; the bare card directory,
                    // or null, is returned.
                    return sdCard;
                }
            } catch (IOException e) {
                Timber.e(e, "Can't resolve external storage Directory.");
                return null;
            }
        }
        return null;
    }

    /**
     * Builds data/catalogs under the external base. With a null base, the File constructor treats
     * the child as a relative path from the working directory.
     */
    @Provides
    public static @Named
    File provideCatalogStoragePlace(@Named File externalStoragePlace) {
        File catalogStoragePlace = new File(externalStoragePlace, "data/catalogs");
        // Creates the directory tree if needed and returns null if it cannot.
        if (!catalogStoragePlace.isDirectory()) {
            if (!catalogStoragePlace.mkdirs()) {
                return null;
            }
        }
        return catalogStoragePlace;
    }

    /**
     * Fixed preference file name used for bookmark storage.
     */
    @Provides
    public static @Named
    String provideBookmarkPreferencesName() {
        return "prefs_bm_storage";
    }

    /**
     * Fixed identifier string, qualified with Named like the file name above.
     */
    @Provides
    public static @Named
    String provideBookmarkPreferencesId() {
        return "BkSharedPreferences";
    }


    /**
     * ElementsIntoSet adds every element of the returned set to the XCoreCatalogConfigExtender
     * multibinding: the default extender plus one inline extender. A HashSet keeps no defined
     * order between them.
     */
    @Provides
    @ElementsIntoSet
    public static Set<XCoreCatalogConfigExtender> xCoreDefaultCatalogConfigExtender(XCoreDefaultCatalogConfigExtender defaultExtender, final XCoreAppSettings xCoreAppSettings, final XCoreDataBundle xCoreDataBundle) {
        Set<XCoreCatalogConfigExtender> extenders = new HashSet<>();

        extenders.add(defaultExtender);

        // add toc file name provider to extenders if set
        extenders.add(new XCoreCatalogConfigExtender() {
            @Override
            public CatalogConfig extend(CatalogConfig config) {
                // An empty toc file name in the settings leaves the config's existing value in
                // place; only a non-empty name overwrites it.
                if (!xCoreAppSettings.getTocFilename().isEmpty()) {
                    config.getApplicationConfig().setTocFilename(xCoreAppSettings.getTocFilename());
                }

                // The extension handler is optional. Marker values are copied one by one, a null
                // or empty map adds none, and the highlight URL is set only when non-null.
                if (xCoreDataBundle.getXCoreConfigExtensionHandler() != null) {
                    Map<String, String> additionalPageXmlMarkerValues = xCoreDataBundle.getXCoreConfigExtensionHandler().getAdditionalPageMarkerValues();
                    if (additionalPageXmlMarkerValues != null && !additionalPageXmlMarkerValues.isEmpty()) {
                        for (Map.Entry<String, String> entry : additionalPageXmlMarkerValues.entrySet()) {
                            config.getApplicationConfig().setAdditionalPageXmlMarkerValue(entry.getKey(), entry.getValue());
                        }
                    }

                    String extendedSearchHighlightUrl = xCoreDataBundle.getXCoreConfigExtensionHandler().getExtendedSearchHighlightUrl();
                    if (extendedSearchHighlightUrl != null) {
                        config.getApplicationConfig().setSearchHighlightUrl(extendedSearchHighlightUrl);
                    }
                }

                // The config is changed in place and returned as the same object.
                return config;
            }
        });

        return extenders;
    }
}
