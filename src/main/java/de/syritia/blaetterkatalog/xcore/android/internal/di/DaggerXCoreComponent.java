/*
 * Builds the object graph for the catalog UI object and the thirteen fragment classes it hosts,
 * using Dagger's dependency injection. The nested Builder collects the Android context, the data
 * bundle and the UI instance, and the constructor turns them into providers. Some providers are
 * cached for the life of the component: the bus, bookmarks, add-to-cart list, cart handler and
 * search controller. Translator, settings, storage file and listeners are built fresh on every
 * request. inject fills the UI object's fields, including a fragment injector whose map sends each
 * fragment class to a nested builder and Impl pair. That pair fills the fragment from this same
 * component, so fragments share the cached objects with the UI object.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Providers;
import dagger.internal.SetBuilder;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider_Factory;
import de.syritia.blaetterkatalog.xcore.android.CatalogDisplayConfiguration;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings_Factory;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator_Factory;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDefaultCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDelegateListenerCleanHook;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListProvider_Factory;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent.AdditionalContentFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent.AdditionalContentFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationManager;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationsFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationsFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchController;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchController_Factory;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultErrorFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultErrorFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchSidePanelFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchSidePanelFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingContainerFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingContainerFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingsFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingsFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.share.ShareFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.share.ShareFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListener;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListenerHook;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * One instance exists per successful Builder.build call. Its fields hold that build's inputs and
 * providers, so cached objects are shared only among injections made through this same instance.
 */
public final class DaggerXCoreComponent implements XCoreComponent {
  /**
   * The thirteen builder-provider fields are the values of the fragment map in
   * getMapOfClassOfAndProviderOfFactoryOf. Each is an anonymous provider set in initialize whose
   * get returns a new, unseeded nested builder.
   */
  private Provider<XCoreAndroidUiModule_ContributeAnnotationsFragment.AnnotationsFragmentSubcomponent.Builder>
      annotationsFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent.Builder>
      add2CartListFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeAdditionalContentFragment.AdditionalContentFragmentSubcomponent.Builder>
      additionalContentFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeBookmarkListFragment.BookmarkListFragmentSubcomponent.Builder>
      bookmarkListFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent.Builder>
      overviewFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributSearchResultErrorFragment.SearchResultErrorFragmentSubcomponent.Builder>
      searchResultErrorFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeSearchResultFragment.SearchResultFragmentSubcomponent.Builder>
      searchResultFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeSearchSidePanelFragment.SearchSidePanelFragmentSubcomponent.Builder>
      searchSidePanelFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment.CatalogSettingContainerFragmentSubcomponent.Builder>
      catalogSettingContainerFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeShareFragment.ShareFragmentSubcomponent.Builder>
      shareFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent.Builder>
      tocFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeCatalogSettingsFragment.CatalogSettingsFragmentSubcomponent.Builder>
      catalogSettingsFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeCartFragment.CartFragmentSubcomponent.Builder>
      cartFragmentSubcomponentBuilderProvider;

  /**
   * Wrapped in DoubleCheck, so the first get creates the Bus and every later get returns that same
   * object. The UI object, BookmarkProvider, AnnotationsFragment and CartFragment therefore all
   * see one bus per component.
   */
  private Provider<Bus> provideBusProvider;

  /**
   * Returns the context given to the builder. It is the first input of the translator, settings,
   * bookmark, cart handler and search controller factories.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached like the bus, so XCoreAndroidUi and every BookmarkListFragment injected here receive
   * the same BookmarkProvider.
   */
  private Provider<BookmarkProvider> bookmarkProvider;

  /**
   * Cached, so the add-to-cart list seen by the UI object is the same one each
   * Add2CartListFragment receives.
   */
  private Provider<Add2CartListProvider> add2CartListProvider;

  /**
   * Returns the bundle given to the builder, as an input for the translator and settings
   * factories.
   */
  private Provider<XCoreDataBundle> xCoreDataBundleProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the cart handler and search controller that take it as an
   * input. It is only used as a constructor input for those two cached objects.
   */
  private XCoreAppSettings_Factory xCoreAppSettingsProvider;

  /**
   * Cached, so the UI object, CartFragment and the add-to-cart item listener built in
   * getOnAdd2CartListItemSelectedListener all use one cart handler.
   */
  private Provider<CartHandler> cartHandlerProvider;

  /**
   * Cached and shared between XCoreAndroidUi and SearchSidePanelFragment.
   */
  private Provider<SearchController> searchControllerProvider;

  /**
   * Feeds the settings, cart handler and search controller factories. The get methods elsewhere in
   * this class do not use it; they call getXCoreTranslator, which constructs its own translator
   * directly.
   */
  private XCoreTranslator_Factory xCoreTranslatorProvider;

  /**
   * Copied from the builder in initialize. The helper methods read it directly rather than going
   * through contextProvider.
   */
  private Context context;

  /**
   * The UI object given to the builder. It is passed into the annotation, bookmark and
   * search-result listener factories, so those listeners call back into the same UI object that
   * this component injects.
   */
  private XCoreAndroidUi seedInstance;

  /**
   * Used directly by the settings, translator, extender and fragment injections;
   * xCoreDataBundleProvider wraps the same object for the factories.
   */
  private XCoreDataBundle xCoreDataBundle;

  /**
   * Collects the three required inputs and only creates a component once all are present. The
   * usual order is builder(), context(...), xCoreDataBundle(...), then seedInstance(...), build()
   * and finally inject on the result.
   */
  public static final class Builder extends XCoreComponent.Builder {
    /**
     * These three fields stay null until their setters run; build checks them and initialize
     * copies them into the component.
     */
    private Context context;

    private XCoreAndroidUi seedInstance;

    private XCoreDataBundle xCoreDataBundle;

    /**
     * Private, so instances come only from the static builder() method.
     */
    private Builder() {}

    @Override
    public Builder context(Context context) {
      // Preconditions.checkNotNull throws NullPointerException here, so a null context fails at
      // the setter call instead of surfacing later as the "must be set" error in build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder xCoreDataBundle(XCoreDataBundle xCoreDataBundle) {
      // Same null rule as context: a null bundle is rejected immediately.
      this.xCoreDataBundle = Preconditions.checkNotNull(xCoreDataBundle);
      return this;
    }

    @Override
    public void seedInstance(XCoreAndroidUi instance) {
      // Returns void, unlike the other two setters, so this call cannot be chained and is made as
      // a separate statement before build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreComponent build() {
      if (seedInstance == null) {
        // Example: if seedInstance was never called, the message is the canonical name of
        // XCoreAndroidUi followed by " must be set", whether or not the context is also missing.
        throw new IllegalStateException(new StringBuilder().append(XCoreAndroidUi.class.getCanonicalName()).append(" must be set").toString());
      }
      if (context == null) {
        throw new IllegalStateException(new StringBuilder().append(Context.class.getCanonicalName()).append(" must be set").toString());
      }
      if (xCoreDataBundle == null) {
        throw new IllegalStateException(
            new StringBuilder().append(XCoreDataBundle.class.getCanonicalName()).append(" must be set").toString());
      }
      // The Builder passes itself in, and initialize reads the three values from it.
      return new DaggerXCoreComponent(this);
    }
  }

  /**
   * Each call returns a new, empty Builder, so separate calls produce independent components with
   * separate cached singletons.
   */
  public static XCoreComponent.Builder builder() {
    return new Builder();
  }

  private DaggerXCoreComponent(Builder builder) {
    // All provider setup happens in initialize, before any inject call can use the fields.
    initialize(builder);
  }

  private AnnotationManager getAnnotationManager() {
    // A new AnnotationManager is created on every call, each over a freshly derived catalog
    // storage file. The UI object and each AnnotationsFragment therefore get separate managers.
    return new AnnotationManager(getCatalogStorageFile());
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfActivity() {
    // Both maps are empty, so this injector has no factory for any activity class.
    return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfFragment() {
    // A new dispatcher is built on each call, but its map values are the same builder-provider
    // fields. Every dispatcher from one component therefore routes to the same nested builders.
    // The second map, for string keys, is empty.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The size hint is 13, matching the thirteen put calls below. A new fragment type needs both a
    // put and a matching builder-provider field.
    MapBuilder builder = MapBuilder.newMapBuilder(13);
    builder.put(AnnotationsFragment.class, annotationsFragmentSubcomponentBuilderProvider);
    builder.put(Add2CartListFragment.class, add2CartListFragmentSubcomponentBuilderProvider);
    builder.put(
        AdditionalContentFragment.class, additionalContentFragmentSubcomponentBuilderProvider);
    builder.put(BookmarkListFragment.class, bookmarkListFragmentSubcomponentBuilderProvider);
    builder.put(OverviewFragment.class, overviewFragmentSubcomponentBuilderProvider);
    builder.put(
        SearchResultErrorFragment.class, searchResultErrorFragmentSubcomponentBuilderProvider);
    builder.put(SearchResultFragment.class, searchResultFragmentSubcomponentBuilderProvider);
    builder.put(
        SearchSidePanelFragment.class, searchSidePanelFragmentSubcomponentBuilderProvider);
    builder.put(
        CatalogSettingContainerFragment.class,
        catalogSettingContainerFragmentSubcomponentBuilderProvider);
    builder.put(ShareFragment.class, shareFragmentSubcomponentBuilderProvider);
    builder.put(TocFragment.class, tocFragmentSubcomponentBuilderProvider);
    builder.put(
        CatalogSettingsFragment.class, catalogSettingsFragmentSubcomponentBuilderProvider);
    builder.put(CartFragment.class, cartFragmentSubcomponentBuilderProvider);
    return builder.build();
  }

  private File getCatalogStorageFile() {
    // The catalog location is derived from the external storage location, which in turn comes from
    // the context. Each call recomputes both, with no caching.
    return XCoreAndroidUiModule_ProvideCatalogStoragePlaceFactory.proxyProvideCatalogStoragePlace(
        getExternalStorageFile());
  }

  private File getExternalStorageFile() {
    // Reads the context field, so it only works after initialize has copied the context in.
    return XCoreAndroidUiModule_ProvideExternalStoragePlaceFactory.proxyProvideExternalStoragePlace(
        context);
  }

  private Add2CartListFragment.OnAdd2CartListItemSelectedListener
      getOnAdd2CartListItemSelectedListener() {
    // The listener wraps the cached cart handler, so its actions go through the same handler the
    // UI object and CartFragment hold.
    return XCoreAndroidUiModule_ProvideAdd2CartListItemSelectedListenerFactory
        .proxyProvideAdd2CartListItemSelectedListener(cartHandlerProvider.get());
  }

  private AnnotationsFragment.OnAnnotationItemSelectedListener
      getOnAnnotationItemSelectedListener() {
    // Built from seedInstance, so selecting an annotation reports to the UI object this component
    // was built for. A new listener is made on every call.
    return XCoreAndroidUiModule_ProvideAnnotationsItemSelectedListenerFactory
        .proxyProvideAnnotationsItemSelectedListener(seedInstance);
  }

  private BookmarkListFragment.OnBookmarkItemSelectedListener getOnBookmarkItemSelectedListener() {
    // Same pattern as the annotation listener, wired to the seed UI object.
    return XCoreAndroidUiModule_ProvideBookmarkItemSelectedListenerFactory
        .proxyProvideBookmarkItemSelectedListener(seedInstance);
  }

  private SearchResultFragment.OnSearchResultSelectedListener
      getOnSearchResultSelectedListener() {
    // Same pattern: search result selection is reported to the seed UI object.
    return XCoreAndroidUiModule_ProvideSearchResultSelectedListenerFactory
        .proxyProvideSearchResultSelectedListener(seedInstance);
  }

  /**
   * The module's extenders as an unmodifiable set; a null element fails in addAll.
   */
  private Set<XCoreCatalogConfigExtender> getSetOfXCoreCatalogConfigExtender() {
    // The module's set is built from its own default extender, with its own settings, plus another
    // settings instance and the bundle. Example: one call here constructs two XCoreAppSettings and
    // two XCoreTranslator objects.
    Collection<XCoreCatalogConfigExtender> moduleExtenders =
        getSetOfXCoreCatalogConfigExtenderFromModule();
    // The builder is sized to the module set's size and copies every element into a new set.
    return SetBuilder.<XCoreCatalogConfigExtender>newSetBuilder(moduleExtenders.size())
        .addAll(moduleExtenders)
        .build();
  }

  private Set<XCoreCatalogConfigExtender> getSetOfXCoreCatalogConfigExtenderFromModule() {
    // Arguments are evaluated left to right: first the default extender with its own settings,
    // then a second, separate settings object, then the shared bundle.
    return XCoreAndroidUiModule_XCoreDefaultCatalogConfigExtenderFactory
        .proxyXCoreDefaultCatalogConfigExtender(
            getXCoreDefaultCatalogConfigExtender(), getXCoreAppSettings(), xCoreDataBundle);
  }

  private Set<XCoreDelegateListenerHook> getSetOfXCoreDelegateListenerHook() {
    // Returns a one-element set holding a new XCoreDelegateListenerCleanHook on each call.
    return Collections.singleton(new XCoreDelegateListenerCleanHook());
  }

  private XCoreAppSettings getXCoreAppSettings() {
    // Builds new settings around a new translator on every call. Settings objects are never shared
    // between injected fields.
    return new XCoreAppSettings(xCoreDataBundle, getXCoreTranslator(), context);
  }

  private XCoreDefaultCatalogConfigExtender getXCoreDefaultCatalogConfigExtender() {
    // The extender gets its own settings instance, distinct from the one that
    // getSetOfXCoreCatalogConfigExtenderFromModule passes alongside it.
    return new XCoreDefaultCatalogConfigExtender(context, getXCoreAppSettings());
  }

  private XCoreDelegateListener getXCoreDelegateListener() {
    // Constructs two translators per call: one passed directly, and one inside the settings
    // object.
    return new XCoreDelegateListener(getXCoreTranslator(), context, getXCoreAppSettings());
  }

  private XCoreTranslator getXCoreTranslator() {
    // Constructs a new translator from the context and bundle fields on every call.
    return new XCoreTranslator(context, xCoreDataBundle);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters in this method. Every provider must exist before a factory that takes it is
    // created, because a factory that receives a still-null field keeps that null.
    this.context = builder.context;
    this.xCoreDataBundle = builder.xCoreDataBundle;
    // The bus is created lazily on the first get, not here.
    this.provideBusProvider =
        DoubleCheck.provider(Providers.asDaggerProvider(XCoreAndroidUiModule_ProvideBusFactory.create()));
    // Must precede bookmarkProvider, xCoreTranslatorProvider, cartHandlerProvider and
    // searchControllerProvider, which all take it as an input.
    this.contextProvider = InstanceFactory.create(builder.context);
    // Needs contextProvider and provideBusProvider already set. The two preference-identifier
    // factories supply the remaining constructor inputs.
    this.bookmarkProvider =
        DoubleCheck.provider(
            Providers.asDaggerProvider(
                new BookmarkProvider_Factory(
                    contextProvider,
                    XCoreAndroidUiModule_ProvideBookmarkPreferencesIdFactory.create(),
                    XCoreAndroidUiModule_ProvideBookmarkPreferencesNameFactory.create(),
                    provideBusProvider)));
    // Has no inputs, so its position in this sequence does not matter.
    this.add2CartListProvider =
        DoubleCheck.provider(Providers.asDaggerProvider(Add2CartListProvider_Factory.create()));
    // Must be set before the translator and settings factories below, which read it.
    this.xCoreDataBundleProvider = InstanceFactory.create(builder.xCoreDataBundle);
    this.xCoreTranslatorProvider =
        XCoreTranslator_Factory.create(contextProvider, xCoreDataBundleProvider);
    this.xCoreAppSettingsProvider =
        XCoreAppSettings_Factory.create(
            xCoreDataBundleProvider, xCoreTranslatorProvider, contextProvider);
    this.cartHandlerProvider =
        DoubleCheck.provider(
            Providers.asDaggerProvider(
                XCoreAndroidUiModule_CartHandlerFactory.create(
                    contextProvider, xCoreAppSettingsProvider, xCoreTranslatorProvider)));
    this.searchControllerProvider =
        DoubleCheck.provider(
            Providers.asDaggerProvider(
                SearchController_Factory.create(
                    contextProvider, xCoreAppSettingsProvider, xCoreTranslatorProvider)));
    // None of these thirteen providers cache. Each get returns a new builder, so every fragment
    // injection starts from an unseeded builder and a new Impl.
    this.annotationsFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeAnnotationsFragment.AnnotationsFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeAnnotationsFragment.AnnotationsFragmentSubcomponent.Builder get() {
            return new AnnotationsFragmentSubcomponentBuilder();
          }
        };
    this.add2CartListFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent.Builder get() {
            return new Add2CartListFragmentSubcomponentBuilder();
          }
        };
    this.additionalContentFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeAdditionalContentFragment.AdditionalContentFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeAdditionalContentFragment.AdditionalContentFragmentSubcomponent.Builder get() {
            return new AdditionalContentFragmentSubcomponentBuilder();
          }
        };
    this.bookmarkListFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeBookmarkListFragment.BookmarkListFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeBookmarkListFragment.BookmarkListFragmentSubcomponent.Builder get() {
            return new BookmarkListFragmentSubcomponentBuilder();
          }
        };
    this.overviewFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent.Builder get() {
            return new OverviewFragmentSubcomponentBuilder();
          }
        };
    this.searchResultErrorFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributSearchResultErrorFragment.SearchResultErrorFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributSearchResultErrorFragment.SearchResultErrorFragmentSubcomponent.Builder get() {
            return new SearchResultErrorFragmentSubcomponentBuilder();
          }
        };
    this.searchResultFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeSearchResultFragment.SearchResultFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeSearchResultFragment.SearchResultFragmentSubcomponent.Builder get() {
            return new SearchResultFragmentSubcomponentBuilder();
          }
        };
    this.searchSidePanelFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeSearchSidePanelFragment.SearchSidePanelFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeSearchSidePanelFragment.SearchSidePanelFragmentSubcomponent.Builder get() {
            return new SearchSidePanelFragmentSubcomponentBuilder();
          }
        };
    this.catalogSettingContainerFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment.CatalogSettingContainerFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment.CatalogSettingContainerFragmentSubcomponent.Builder get() {
            return new CatalogSettingContainerFragmentSubcomponentBuilder();
          }
        };
    this.shareFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeShareFragment.ShareFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeShareFragment.ShareFragmentSubcomponent.Builder get() {
            return new ShareFragmentSubcomponentBuilder();
          }
        };
    this.tocFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent.Builder get() {
            return new TocFragmentSubcomponentBuilder();
          }
        };
    this.catalogSettingsFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeCatalogSettingsFragment.CatalogSettingsFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeCatalogSettingsFragment.CatalogSettingsFragmentSubcomponent.Builder get() {
            return new CatalogSettingsFragmentSubcomponentBuilder();
          }
        };
    this.cartFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeCartFragment.CartFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeCartFragment.CartFragmentSubcomponent.Builder get() {
            return new CartFragmentSubcomponentBuilder();
          }
        };
    // Assigned last; the listener helpers read seedInstance only when inject runs, which is after
    // construction completes.
    this.seedInstance = builder.seedInstance;
  }

  @Override
  public void inject(XCoreAndroidUi xCoreAndroidUi) {
    injectXCoreAndroidUi(xCoreAndroidUi);
  }

  /**
   * Each unscoped dependency is built separately for each field. Example: one call constructs six
   * XCoreTranslator objects (one direct, one in settings, two for the delegate listener, two for
   * the extenders) and four XCoreAppSettings objects. The bus, bookmark provider, add-to-cart
   * list, cart handler and search controller are the cached shared instances.
   */
  private XCoreAndroidUi injectXCoreAndroidUi(XCoreAndroidUi instance) {
    XCoreAndroidUi_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
    XCoreAndroidUi_MembersInjector.injectXCoreAppSettings(instance, getXCoreAppSettings());
    XCoreAndroidUi_MembersInjector.injectXCoreDelegateListener(
        instance, getXCoreDelegateListener());
    XCoreAndroidUi_MembersInjector.injectXCoreCatalogConfigExtenders(
        instance, getSetOfXCoreCatalogConfigExtender());
    XCoreAndroidUi_MembersInjector.injectXCoreDelegateListenerHooks(
        instance, getSetOfXCoreDelegateListenerHook());
    // The first inject call may be the one that creates the bus and the other cached objects
    // below.
    XCoreAndroidUi_MembersInjector.injectBus(instance, provideBusProvider.get());
    XCoreAndroidUi_MembersInjector.injectBookmarkProvider(instance, bookmarkProvider.get());
    XCoreAndroidUi_MembersInjector.injectAdd2CartListProvider(
        instance, add2CartListProvider.get());
    // A new display configuration is created per injection; ShareFragment receives a different
    // object.
    XCoreAndroidUi_MembersInjector.injectDisplayConfiguration(
        instance, new CatalogDisplayConfiguration());
    XCoreAndroidUi_MembersInjector.injectCartHandler(instance, cartHandlerProvider.get());
    XCoreAndroidUi_MembersInjector.injectSearchController(instance, searchControllerProvider.get());
    // The manager built here and the one each AnnotationsFragment receives are separate objects
    // over the same derived location.
    XCoreAndroidUi_MembersInjector.injectManager(instance, getAnnotationManager());
    // Receives the dispatcher that has no activity entries.
    XCoreAndroidUi_MembersInjector.injectCatalogActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    // This is how fragments reach the nested builders: the UI object holds a dispatcher over the
    // thirteen-entry map.
    XCoreAndroidUi_MembersInjector.injectCatalogFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * An inner class, so the Impl it builds can read the enclosing component's providers and helper
   * methods. One is created per injection by annotationsFragmentSubcomponentBuilderProvider.
   */
  public final class AnnotationsFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeAnnotationsFragment.AnnotationsFragmentSubcomponent
          .Builder {
    private AnnotationsFragment seedInstance;

    private AnnotationsFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(AnnotationsFragment instance) {
      // Dagger's create calls this with the fragment being injected before calling build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeAnnotationsFragment.AnnotationsFragmentSubcomponent
        build() {
      // Reached only if build is called without seedInstance. The message then names
      // AnnotationsFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(
            new StringBuilder().append(AnnotationsFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new AnnotationsFragmentSubcomponentImpl(this);
    }
  }

  public final class AnnotationsFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeAnnotationsFragment.AnnotationsFragmentSubcomponent {
    /**
     * Keeps no state from the builder; every dependency comes from the enclosing component when
     * inject runs.
     */
    private AnnotationsFragmentSubcomponentImpl(AnnotationsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(AnnotationsFragment instance) {
      injectAnnotationsFragment(instance);
    }

    /**
     * The storage directory and the manager each derive the catalog location independently, so two
     * File objects are computed for one injection.
     */
    private AnnotationsFragment injectAnnotationsFragment(AnnotationsFragment instance) {
      // The fragment gets its own dispatcher over the same map, so fragments nested inside it are
      // dispatched through this component too.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      AnnotationsFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      AnnotationsFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
      AnnotationsFragment_MembersInjector.injectCatalogStorageDirectory(
          instance, getCatalogStorageFile());
      AnnotationsFragment_MembersInjector.injectManager(instance, getAnnotationManager());
      // The listener reports to the seed UI object, not to the fragment.
      AnnotationsFragment_MembersInjector.injectListener(
          instance, getOnAnnotationItemSelectedListener());
      return instance;
    }
  }

  /**
   * Same builder pattern as AnnotationsFragmentSubcomponentBuilder, for Add2CartListFragment.
   */
  public final class Add2CartListFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent
          .Builder {
    private Add2CartListFragment seedInstance;

    private Add2CartListFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(Add2CartListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            new StringBuilder().append(Add2CartListFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new Add2CartListFragmentSubcomponentImpl(this);
    }
  }

  public final class Add2CartListFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent {
    /**
     * Like every Impl here, it reads everything from the enclosing component at inject time.
     */
    private Add2CartListFragmentSubcomponentImpl(
        Add2CartListFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(Add2CartListFragment instance) {
      injectAdd2CartListFragment(instance);
    }

    /**
     * The add-to-cart list and the cart handler inside the listener are the component's cached
     * instances; settings and translator are new.
     */
    private Add2CartListFragment injectAdd2CartListFragment(Add2CartListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      Add2CartListFragment_MembersInjector.injectXCoreAppSettings(
          instance, getXCoreAppSettings());
      Add2CartListFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      // The bundle object itself is passed, the same one held by the UI object.
      Add2CartListFragment_MembersInjector.injectXCoreDataBundle(instance, xCoreDataBundle);
      Add2CartListFragment_MembersInjector.injectAdd2CartListProvider(
          instance, add2CartListProvider.get());
      Add2CartListFragment_MembersInjector.injectListener(
          instance, getOnAdd2CartListItemSelectedListener());
      return instance;
    }
  }

  /**
   * Same builder pattern, for AdditionalContentFragment.
   */
  public final class AdditionalContentFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeAdditionalContentFragment
          .AdditionalContentFragmentSubcomponent.Builder {
    private AdditionalContentFragment seedInstance;

    private AdditionalContentFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(AdditionalContentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeAdditionalContentFragment
        .AdditionalContentFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            new StringBuilder().append(AdditionalContentFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new AdditionalContentFragmentSubcomponentImpl(this);
    }
  }

  public final class AdditionalContentFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeAdditionalContentFragment
          .AdditionalContentFragmentSubcomponent {
    private AdditionalContentFragmentSubcomponentImpl(
        AdditionalContentFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(AdditionalContentFragment instance) {
      injectAdditionalContentFragment(instance);
    }

    /**
     * Besides the child fragment injector, this fragment receives only a new translator.
     */
    private AdditionalContentFragment injectAdditionalContentFragment(
        AdditionalContentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      AdditionalContentFragment_MembersInjector.injectXCoreTranslator(
          instance, getXCoreTranslator());
      return instance;
    }
  }

  /**
   * Same builder pattern, for BookmarkListFragment.
   */
  public final class BookmarkListFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeBookmarkListFragment
          .BookmarkListFragmentSubcomponent.Builder {
    private BookmarkListFragment seedInstance;

    private BookmarkListFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(BookmarkListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeBookmarkListFragment.BookmarkListFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            new StringBuilder().append(BookmarkListFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new BookmarkListFragmentSubcomponentImpl(this);
    }
  }

  public final class BookmarkListFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeBookmarkListFragment
          .BookmarkListFragmentSubcomponent {
    private BookmarkListFragmentSubcomponentImpl(
        BookmarkListFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(BookmarkListFragment instance) {
      injectBookmarkListFragment(instance);
    }

    /**
     * Shares the cached BookmarkProvider with the UI object. Settings, translator and listener are
     * new for this injection.
     */
    private BookmarkListFragment injectBookmarkListFragment(BookmarkListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BookmarkListFragment_MembersInjector.injectXCoreAppSettings(
          instance, getXCoreAppSettings());
      BookmarkListFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      BookmarkListFragment_MembersInjector.injectXCoreDataBundle(instance, xCoreDataBundle);
      BookmarkListFragment_MembersInjector.injectBookmarkProvider(
          instance, bookmarkProvider.get());
      BookmarkListFragment_MembersInjector.injectListener(
          instance, getOnBookmarkItemSelectedListener());
      return instance;
    }
  }

  /**
   * Same builder pattern, for CartFragment.
   */
  public final class CartFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeCartFragment.CartFragmentSubcomponent.Builder {
    private CartFragment seedInstance;

    private CartFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(CartFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeCartFragment.CartFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(new StringBuilder().append(CartFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new CartFragmentSubcomponentImpl(this);
    }
  }

  public final class CartFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeCartFragment.CartFragmentSubcomponent {
    private CartFragmentSubcomponentImpl(CartFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(CartFragment instance) {
      injectCartFragment(instance);
    }

    /**
     * Receives only cached objects, the cart handler and the bus, both shared with the UI object.
     */
    private CartFragment injectCartFragment(CartFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      CartFragment_MembersInjector.injectCartHandler(instance, cartHandlerProvider.get());
      CartFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
      return instance;
    }
  }

  /**
   * Same builder pattern, for CatalogSettingContainerFragment.
   */
  public final class CatalogSettingContainerFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment
          .CatalogSettingContainerFragmentSubcomponent.Builder {
    private CatalogSettingContainerFragment seedInstance;

    private CatalogSettingContainerFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(CatalogSettingContainerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment
        .CatalogSettingContainerFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            new StringBuilder().append(CatalogSettingContainerFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new CatalogSettingContainerFragmentSubcomponentImpl(this);
    }
  }

  public final class CatalogSettingContainerFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment
          .CatalogSettingContainerFragmentSubcomponent {
    private CatalogSettingContainerFragmentSubcomponentImpl(
        CatalogSettingContainerFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(CatalogSettingContainerFragment instance) {
      injectCatalogSettingContainerFragment(instance);
    }

    /**
     * Besides the child fragment injector, it receives a new translator.
     */
    private CatalogSettingContainerFragment injectCatalogSettingContainerFragment(
        CatalogSettingContainerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      CatalogSettingContainerFragment_MembersInjector.injectXCoreTranslator(
          instance, getXCoreTranslator());
      return instance;
    }
  }

  /**
   * Same builder pattern, for CatalogSettingsFragment.
   */
  public final class CatalogSettingsFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeCatalogSettingsFragment
          .CatalogSettingsFragmentSubcomponent.Builder {
    private CatalogSettingsFragment seedInstance;

    private CatalogSettingsFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(CatalogSettingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeCatalogSettingsFragment
        .CatalogSettingsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            new StringBuilder().append(CatalogSettingsFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new CatalogSettingsFragmentSubcomponentImpl(this);
    }
  }

  public final class CatalogSettingsFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeCatalogSettingsFragment
          .CatalogSettingsFragmentSubcomponent {
    private CatalogSettingsFragmentSubcomponentImpl(
        CatalogSettingsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(CatalogSettingsFragment instance) {
      injectCatalogSettingsFragment(instance);
    }

    /**
     * Sets only the app settings. Unlike the other fragments here, no child fragment injector is
     * passed to this fragment.
     */
    private CatalogSettingsFragment injectCatalogSettingsFragment(
        CatalogSettingsFragment instance) {
      CatalogSettingsFragment_MembersInjector.injectXCoreAppSettings(
          instance, getXCoreAppSettings());
      return instance;
    }
  }

  /**
   * Same builder pattern, for OverviewFragment.
   */
  public final class OverviewFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent
          .Builder {
    private OverviewFragment seedInstance;

    private OverviewFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(OverviewFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            new StringBuilder().append(OverviewFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new OverviewFragmentSubcomponentImpl(this);
    }
  }

  public final class OverviewFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent {
    private OverviewFragmentSubcomponentImpl(OverviewFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(OverviewFragment instance) {
      injectOverviewFragment(instance);
    }

    /**
     * Receives the child fragment injector and a new translator.
     */
    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      OverviewFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      return instance;
    }
  }

  /**
   * Same builder pattern, for SearchResultErrorFragment.
   */
  public final class SearchResultErrorFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributSearchResultErrorFragment
          .SearchResultErrorFragmentSubcomponent.Builder {
    private SearchResultErrorFragment seedInstance;

    private SearchResultErrorFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(SearchResultErrorFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributSearchResultErrorFragment
        .SearchResultErrorFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            new StringBuilder().append(SearchResultErrorFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new SearchResultErrorFragmentSubcomponentImpl(this);
    }
  }

  public final class SearchResultErrorFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributSearchResultErrorFragment
          .SearchResultErrorFragmentSubcomponent {
    private SearchResultErrorFragmentSubcomponentImpl(
        SearchResultErrorFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SearchResultErrorFragment instance) {
      injectSearchResultErrorFragment(instance);
    }

    /**
     * Receives the child fragment injector and a new translator.
     */
    private SearchResultErrorFragment injectSearchResultErrorFragment(
        SearchResultErrorFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SearchResultErrorFragment_MembersInjector.injectXCoreTranslator(
          instance, getXCoreTranslator());
      return instance;
    }
  }

  /**
   * Same builder pattern, for SearchResultFragment.
   */
  public final class SearchResultFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeSearchResultFragment
          .SearchResultFragmentSubcomponent.Builder {
    private SearchResultFragment seedInstance;

    private SearchResultFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(SearchResultFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeSearchResultFragment.SearchResultFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            new StringBuilder().append(SearchResultFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new SearchResultFragmentSubcomponentImpl(this);
    }
  }

  public final class SearchResultFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeSearchResultFragment
          .SearchResultFragmentSubcomponent {
    private SearchResultFragmentSubcomponentImpl(
        SearchResultFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SearchResultFragment instance) {
      injectSearchResultFragment(instance);
    }

    /**
     * The listener is set before the translator here, the reverse of the other fragments; both are
     * newly built for this injection.
     */
    private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SearchResultFragment_MembersInjector.injectListener(
          instance, getOnSearchResultSelectedListener());
      SearchResultFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      return instance;
    }
  }

  /**
   * Same builder pattern, for SearchSidePanelFragment.
   */
  public final class SearchSidePanelFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeSearchSidePanelFragment
          .SearchSidePanelFragmentSubcomponent.Builder {
    private SearchSidePanelFragment seedInstance;

    private SearchSidePanelFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(SearchSidePanelFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeSearchSidePanelFragment
        .SearchSidePanelFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            new StringBuilder().append(SearchSidePanelFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new SearchSidePanelFragmentSubcomponentImpl(this);
    }
  }

  public final class SearchSidePanelFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeSearchSidePanelFragment
          .SearchSidePanelFragmentSubcomponent {
    private SearchSidePanelFragmentSubcomponentImpl(
        SearchSidePanelFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SearchSidePanelFragment instance) {
      injectSearchSidePanelFragment(instance);
    }

    /**
     * The search controller is the cached one the UI object also holds; the translator is new.
     */
    private SearchSidePanelFragment injectSearchSidePanelFragment(
        SearchSidePanelFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SearchSidePanelFragment_MembersInjector.injectXCoreTranslator(
          instance, getXCoreTranslator());
      SearchSidePanelFragment_MembersInjector.injectSearchController(
          instance, searchControllerProvider.get());
      return instance;
    }
  }

  /**
   * Same builder pattern, for ShareFragment.
   */
  public final class ShareFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeShareFragment.ShareFragmentSubcomponent.Builder {
    private ShareFragment seedInstance;

    private ShareFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(ShareFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeShareFragment.ShareFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            new StringBuilder().append(ShareFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new ShareFragmentSubcomponentImpl(this);
    }
  }

  public final class ShareFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeShareFragment.ShareFragmentSubcomponent {
    private ShareFragmentSubcomponentImpl(ShareFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ShareFragment instance) {
      injectShareFragment(instance);
    }

    /**
     * Gets its own display configuration and its own settings. The storage place comes from the
     * same derivation used for annotations, recomputed for this injection.
     */
    private ShareFragment injectShareFragment(ShareFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ShareFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      ShareFragment_MembersInjector.injectXCoreAppSettings(instance, getXCoreAppSettings());
      ShareFragment_MembersInjector.injectDisplayConfiguration(
          instance, new CatalogDisplayConfiguration());
      ShareFragment_MembersInjector.injectCatalogStoragePlace(instance, getCatalogStorageFile());
      return instance;
    }
  }

  /**
   * Same builder pattern, for TocFragment.
   */
  public final class TocFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent.Builder {
    private TocFragment seedInstance;

    private TocFragmentSubcomponentBuilder() {}

    @Override
    public void seedInstance(TocFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            new StringBuilder().append(TocFragment.class.getCanonicalName()).append(" must be set").toString());
      }
      return new TocFragmentSubcomponentImpl(this);
    }
  }

  public final class TocFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent {
    private TocFragmentSubcomponentImpl(TocFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(TocFragment instance) {
      injectTocFragment(instance);
    }

    /**
     * Receives the child fragment injector plus new settings and a new translator. The settings
     * build a further translator internally, so two translators are made per injection.
     */
    private TocFragment injectTocFragment(TocFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      TocFragment_MembersInjector.injectXCoreAppSettings(instance, getXCoreAppSettings());
      TocFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      return instance;
    }
  }
}
